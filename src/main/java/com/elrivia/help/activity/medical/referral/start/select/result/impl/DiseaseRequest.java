/*
 * Filter sent as the value of a PagingParam when requesting the diagnosis page: the medical
 * record, customer and doctor ids plus a diagnosis type. diagnosisName is left unset by the
 * fragment, and the class is plain getters and setters with no checks.
 */
package com.elrivia.help.activity.medical.referral.start.select.result.impl;

public class DiseaseRequest {

    /**
     * 就诊关联id
     */
    private String medicalId;

    /**
     * Boxed, so it stays null unless it is set; the fragment always sets it to 1.
     */
    private Integer diagnosisType;
    /**
     * 诊断名称
     */
    private String diagnosisName;

    private String custId;

    private String doctorId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDiagnosisName() {
        return diagnosisName;
    }

    public void setDiagnosisName(String diagnosisName) {
        this.diagnosisName = diagnosisName;
    }

    public Integer getDiagnosisType() {
        return diagnosisType;
    }

    public void setDiagnosisType(Integer diagnosisType) {
        this.diagnosisType = diagnosisType;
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
