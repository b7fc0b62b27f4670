/*
 * Holds three string values, a customer id, a doctor id and a group list, as plain get/set
 * properties with no checks; groupList is one String, so any list inside it must be encoded by
 * whoever sets it.
 */
package com.elrivia.help.bean.patient;

public class SetPatientGroupParam {
    private String custId;
    private String doctorId;
    private String groupList;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getGroupList() {
        return groupList;
    }

    public void setGroupList(String groupList) {
        this.groupList = groupList;
    }
}
