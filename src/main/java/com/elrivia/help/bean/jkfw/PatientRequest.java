/*
 * Carries a doctor id, patient name and service id, plus int codes for service state and service
 * type, all set by the caller.
 */
package com.elrivia.help.bean.jkfw;

public class PatientRequest {
    /**
     * The int fields read as 0 if never set, so unlike the Strings they can't be null.
     */
    private int serviceState;
    private String doctorId;
    private String patientName;
    private String serviceId;
    private int serviceType;

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
