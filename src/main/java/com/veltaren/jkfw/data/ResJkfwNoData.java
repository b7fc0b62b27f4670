/*
 * Response listing health services grouped by type: value is a list of ListJkfw groups, each with
 * a heaTypeView label and its own list of JkfwData items. JkfwData also carries heaType and
 * heaTypeView, so an item can hold its own type label in addition to the group's; nothing here
 * checks that they match. ListJkfw is an inner class needing an enclosing ResJkfwNoData, while
 * JkfwData is static and can be built alone.
 */
package com.veltaren.jkfw.data;

import com.gallenix.base.BaseDataBean;

import java.io.Serializable;
import java.util.List;

public class ResJkfwNoData extends BaseDataBean {
    /**
     * May be null or empty; each element is one group, kept in the order given.
     */
    private List<ListJkfw> value;

    public List<ListJkfw> getValue() {
        return value;
    }

    public void setValue(List<ListJkfw> value) {
        this.value = value;
    }

    public class ListJkfw implements Serializable{
        private String heaTypeView;
        private List<JkfwData> list;

        public String getHeaTypeView() {
            return heaTypeView;
        }

        public void setHeaTypeView(String heaTypeView) {
            this.heaTypeView = heaTypeView;
        }

        public List<JkfwData> getList() {
            return list;
        }

        public void setList(List<JkfwData> list) {
            this.list = list;
        }
    }

    public static class JkfwData implements Serializable {
        private String heaId;//健康服务id
        /**
         * isOpen is a string flag; its open and closed values are not defined here, so compare
         * with the exact text the data carries.
         */
        private String isOpen;//是否开通
        private String heaType;//服务类型
        private String heaTypeView;//服务类型 Str
        private String heaPeriod;//服务期限
        /**
         * heaPrice and heaPeriod are strings, so a price like "99.00" must be parsed before any
         * sum, and no unit is stated by this class.
         */
        private String heaPrice;//服务费用
        private String heaName;//健康服务名称
        private String heaAbstract;//健康服务摘要

        public String getHeaId() {
            return heaId;
        }

        public void setHeaId(String heaId) {
            this.heaId = heaId;
        }

        public String getHeaType() {
            return heaType;
        }

        public void setHeaType(String heaType) {
            this.heaType = heaType;
        }

        public String getHeaTypeView() {
            return heaTypeView;
        }

        public void setHeaTypeView(String heaTypeView) {
            this.heaTypeView = heaTypeView;
        }

        public String getHeaPeriod() {
            return heaPeriod;
        }

        public void setHeaPeriod(String heaPeriod) {
            this.heaPeriod = heaPeriod;
        }

        public String getHeaName() {
            return heaName;
        }

        public void setHeaName(String heaName) {
            this.heaName = heaName;
        }

        public String getHeaAbstract() {
            return heaAbstract;
        }

        public void setHeaAbstract(String heaAbstract) {
            this.heaAbstract = heaAbstract;
        }

        public String getHeaPrice() {
            return heaPrice;
        }

        public void setHeaPrice(String heaPrice) {
            this.heaPrice = heaPrice;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }
    }
}
