/*
 * Holds a response payload as a list of groups, each made of a heaType/heaTypeView pair and the
 * JkfwData entries filed under it. The outer class carries the list in value. Both nested classes
 * are non-static inner classes, so creating one directly requires an enclosing ResJkfwYesData
 * instance. Every field is a String or a list with plain getters and setters and no checks, so the
 * counts stay as text that callers must parse.
 */
package com.veltaren.jkfw.data;

import com.gallenix.base.BaseDataBean;

import java.io.Serializable;
import java.util.List;

public class ResJkfwYesData extends BaseDataBean {

    /**
     * Null until setValue is called; the getter hands back the same list reference it was given,
     * not a copy.
     */
    private List<ListJkfw> value;

    public List<ListJkfw> getValue() {
        return value;
    }

    public void setValue(List<ListJkfw> value) {
        this.value = value;
    }

    /**
     * One group: a heaType and heaTypeView pair plus the entries listed under it in list.
     */
    public class ListJkfw implements Serializable{
        private String heaType;
        private String heaTypeView;
        private List<JkfwData> list;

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

        public List<JkfwData> getList() {
            return list;
        }

        public void setList(List<JkfwData> list) {
            this.list = list;
        }
    }

    /**
     * One entry. It carries its own heaType and heaTypeView, and nothing here ties them to the
     * values of the group that holds it.
     */
    public class JkfwData implements Serializable {
        private String userId;
        private String heaId;
        private String heaType;
        private String heaTypeView;
        private String heaPeriod;//服务周期
        private String heaName;//服务名
        /**
         * These three counts are strings, so any arithmetic on them needs parsing and fails on
         * empty or non-numeric text.
         */
        private String curHeaNum;//服务人数
        private String closeHeaNum;//结束服务人数
        private String totalHeaNum;//总服务人数

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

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

        public String getCurHeaNum() {
            return curHeaNum;
        }

        public void setCurHeaNum(String curHeaNum) {
            this.curHeaNum = curHeaNum;
        }

        public String getCloseHeaNum() {
            return closeHeaNum;
        }

        public void setCloseHeaNum(String closeHeaNum) {
            this.closeHeaNum = closeHeaNum;
        }

        public String getTotalHeaNum() {
            return totalHeaNum;
        }

        public void setTotalHeaNum(String totalHeaNum) {
            this.totalHeaNum = totalHeaNum;
        }
    }
}
