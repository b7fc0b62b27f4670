/*
 * Requests the patients of one group using a doctor id, a group id and a customer-name value, all
 * Strings that stay null until set.
 */
package com.elrivia.help.bean.patient;

public class GroupPatientRequest {
    private String doctorId;
    private String groupId;
    private String custName;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }
}
