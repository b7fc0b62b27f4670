/*
 * Write-only holder of five ids used to look up a patient's details within a project. None of them
 * is checked, and any id never set stays null, since the class has only setters and no
 * constructor.
 */
package com.elrivia.help.bean.work.task;

public class GetPatientInfoInProjectParam {
    private String custId;
    private String doctorId;
    private String prescriptionId;
    private String serviceId;
    private String servicePersonnelId;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServicePersonnelId(String servicePersonnelId) {
        this.servicePersonnelId = servicePersonnelId;
    }
}
