/*
 * Paged response for the service-member tab: value is a ListJkfwTabData that extends BasePageData
 * and adds total and a list of JkfwTabData rows. Each row links a member (gmeId, name, age, phone,
 * photo) to a health service (heaId), its doctor and its start and end dates. ListJkfwTabData is
 * an inner class needing an enclosing ResJkfwTabData, while JkfwTabData is static. All row fields
 * are strings, so dates and progress are read as text.
 */
package com.veltaren.jkfw.data;

import com.gallenix.base.BaseDataBean;
import com.gallenix.common.data.BasePageData;

import java.io.Serializable;
import java.util.List;

public class ResJkfwTabData extends BaseDataBean {
    /**
     * Null when the body carried no page; guard before calling getList.
     */
    private ListJkfwTabData value;

    public ListJkfwTabData getValue() {
        return value;
    }

    public void setValue(ListJkfwTabData value) {
        this.value = value;
    }

    public class ListJkfwTabData extends BasePageData {
        private List<JkfwTabData> list;
        /**
         * total is text; with total "30" and 20 rows loaded, a caller must parse it to know 10
         * remain.
         */
        private String total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<JkfwTabData> getList() {
            return list;
        }

        public void setList(List<JkfwTabData> list) {
            this.list = list;
        }
    }

    public static class JkfwTabData implements Serializable {
        //健康服务Id
        private String heaId;
        private String gmeId;
        /**
         * Start and end dates are strings, so any comparison, such as checking whether a service
         * has ended, needs parsing in the format the data uses.
         */
        private String serStartDate;//服务开始日期
        private String serEndDate;//服务结束日期
        private String gmeName;//名字
        private String gmePatientid;//关爱码
        // 图片
        private String gmePhotohead;

        private String gmeAge;
        private String gmeTelphone;
        /**
         * curTask is free text and is not derived from the dates here.
         */
        private String curTask;//进度
        private String doctorId;

        public String getGmePhotohead() {
            return gmePhotohead;
        }

        public void setGmePhotohead(String gmePhotohead) {
            this.gmePhotohead = gmePhotohead;
        }

        public String getSerEndDate() {
            return serEndDate;
        }

        public void setSerEndDate(String serEndDate) {
            this.serEndDate = serEndDate;
        }

        public String getGmeAge() {
            return gmeAge;
        }

        public void setGmeAge(String gmeAge) {
            this.gmeAge = gmeAge;
        }

        public String getGmeId() {
            return gmeId;
        }

        public void setGmeId(String gmeId) {
            this.gmeId = gmeId;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getGmeTelphone() {
            return gmeTelphone;
        }

        public void setGmeTelphone(String gmeTelphone) {
            this.gmeTelphone = gmeTelphone;
        }

        public String getHeaId() {
            return heaId;
        }

        public void setHeaId(String heaId) {
            this.heaId = heaId;
        }

        public String getCurTask() {
            return curTask;
        }

        public void setCurTask(String curTask) {
            this.curTask = curTask;
        }

        public String getGmePatientid() {
            return gmePatientid;
        }

        public void setGmePatientid(String gmePatientid) {
            this.gmePatientid = gmePatientid;
        }

        public String getGmeName() {
            return gmeName;
        }

        public void setGmeName(String gmeName) {
            this.gmeName = gmeName;
        }

        public String getSerStartDate() {
            return serStartDate;
        }

        public void setSerStartDate(String serStartDate) {
            this.serStartDate = serStartDate;
        }
    }
}
