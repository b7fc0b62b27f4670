/*
 * Pairs a doctor id with a patient id, both Strings set by the caller and null until set.
 */
package com.elrivia.help.bean.jkfw;

public class UrgeRequest {
    private String doctorId;
    private String patientId;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
