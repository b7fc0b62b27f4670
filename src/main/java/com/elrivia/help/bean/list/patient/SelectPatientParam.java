/*
 * Patient lookup request combining a doctor id, a customer-name value and a group id, all Strings
 * left null when not set.
 */
package com.elrivia.help.bean.list.patient;

public class SelectPatientParam {
    private String doctorId;
    private String custName;
    private String groupId;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
