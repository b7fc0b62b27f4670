/*
 * Page request whose payload ValueBean names a doctor and a patient by id, following the same
 * pageNum, pageSize, value layout as PagingParam.
 */
package com.elrivia.help.bean.patient;

public class GetPatientFileListParam {
    private int pageNum;
    private int pageSize;
    private ValueBean value;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Static nested payload; both ids stay null unless their setters are called.
     */
    public static class ValueBean {
        private String doctorId;
        private String patientId;

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }
    }
}
