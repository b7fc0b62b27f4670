/*
 * Filter for the paged referral patient list, built by ReferralStatePresenterImpl.load from a
 * doctor id, a medical id and a state, with the state sent as text.
 */
package com.elrivia.help.activity.medical.referral.state.impl;

public class ReferralPatientRequest {
    private String doctorId;
    private String medicalId;
    private String transferState;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setMedicalId(String medicalId) {
        this.medicalId = medicalId;
    }

    public void setTransferState(String transferState) {
        this.transferState = transferState;
    }
}
