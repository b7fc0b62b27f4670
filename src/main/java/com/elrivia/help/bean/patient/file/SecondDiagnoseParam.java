/*
 * Carries a patient identifier and an identifier named fconDoctorId as a mutable parameter holder;
 * values pass through the setters and getters unchanged and default to null.
 */
package com.elrivia.help.bean.patient.file;

public class SecondDiagnoseParam {


    /**
     * fconDoctorId : string
     * patientId : string
     */

    private String fconDoctorId;
    private String patientId;

    public String getFconDoctorId() {
        return fconDoctorId;
    }

    public void setFconDoctorId(String fconDoctorId) {
        this.fconDoctorId = fconDoctorId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
