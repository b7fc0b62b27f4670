/*
 * Holds the filter fields sent inside the paging parameter when requesting screened patients; each
 * is a plain property with a getter and setter and can stay null.
 */
package com.elrivia.help.activity.medical.referral.screened.impl;

public class ScreeningRequest {

    private String custName;
    /**
     * A boxed Integer, so the state can be left unset as null instead of defaulting to zero.
     */
    private Integer docDealState;
    private String doctorId;
    private String medicalId;

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public Integer getDocDealState() {
        return docDealState;
    }

    public void setDocDealState(Integer docDealState) {
        this.docDealState = docDealState;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getMedicalId() {
        return medicalId;
    }

    public void setMedicalId(String medicalId) {
        this.medicalId = medicalId;
    }
}
