/*
 * Serializable request body for starting a medical referral. It carries the doctor, medical
 * record, treatment and target hospital and department identifiers, plus attached diagnoses, voice
 * keys and report-file entries. StartReferralPresenterImpl hands one instance, unchanged, to
 * either the createMedTransferInitiate or the referralRotary service call. It holds only plain
 * fields with getters and setters and does no validation, so any field may still be null when it
 * is sent.
 */
package com.elrivia.help.activity.medical.referral.start.impl;

import com.elrivia.help.activity.medical.referral.state.impl.TransferDiagnosisBean;

import java.io.Serializable;
import java.util.List;

public class MedTransferInitiateRequest implements Serializable {

    private String doctorId;
    private String medicalId;
    /**
     * The target department has two independent id/name pairs (transferDepartmentId/Name and
     * transferDeptId/Name). Setting one pair leaves the other untouched, and both are serialized
     * with whatever each holds.
     */
    private String transferDepartmentId;
    private String transferDepartmentName;
    private String transferDeptId;
    private String transferDeptName;
    private String transferDiseaseDescription;
    private String transferHospitalId;
    private String transferHospitalName;
    private String treatmentCusId;
    private String treatmentId;
    /**
     * The list setters store the caller's list reference as is, so later changes to that list show
     * up in this request.
     */
    private List<TransferDiagnosisBean> transferDiagnosis;
    private List<String> transferVoice;
    /**
     * Report-file entries are typed as strings here. Their getter below exposes them only through
     * a wildcard type.
     */
    private List<String> transferReportFile;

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

    public String getTransferDepartmentId() {
        return transferDepartmentId;
    }

    public void setTransferDepartmentId(String transferDepartmentId) {
        this.transferDepartmentId = transferDepartmentId;
    }

    public String getTransferDepartmentName() {
        return transferDepartmentName;
    }

    public void setTransferDepartmentName(String transferDepartmentName) {
        this.transferDepartmentName = transferDepartmentName;
    }

    public String getTransferDeptId() {
        return transferDeptId;
    }

    public void setTransferDeptId(String transferDeptId) {
        this.transferDeptId = transferDeptId;
    }

    public String getTransferDeptName() {
        return transferDeptName;
    }

    public void setTransferDeptName(String transferDeptName) {
        this.transferDeptName = transferDeptName;
    }

    public String getTransferDiseaseDescription() {
        return transferDiseaseDescription;
    }

    public void setTransferDiseaseDescription(String transferDiseaseDescription) {
        this.transferDiseaseDescription = transferDiseaseDescription;
    }

    public String getTransferHospitalId() {
        return transferHospitalId;
    }

    public void setTransferHospitalId(String transferHospitalId) {
        this.transferHospitalId = transferHospitalId;
    }

    public String getTransferHospitalName() {
        return transferHospitalName;
    }

    public void setTransferHospitalName(String transferHospitalName) {
        this.transferHospitalName = transferHospitalName;
    }

    public String getTreatmentCusId() {
        return treatmentCusId;
    }

    public void setTreatmentCusId(String treatmentCusId) {
        this.treatmentCusId = treatmentCusId;
    }

    public String getTreatmentId() {
        return treatmentId;
    }

    public void setTreatmentId(String treatmentId) {
        this.treatmentId = treatmentId;
    }

    public List<TransferDiagnosisBean> getTransferDiagnosis() {
        return transferDiagnosis;
    }

    public void setTransferDiagnosis(List<TransferDiagnosisBean> transferDiagnosis) {
        this.transferDiagnosis = transferDiagnosis;
    }

    /**
     * The getter widens the type to List<?>, so callers read elements as Object even though the
     * setter accepts only List<String>.
     */
    public List<?> getTransferReportFile() {
        return transferReportFile;
    }

    public void setTransferReportFile(List<String> transferReportFile) {
        this.transferReportFile = transferReportFile;
    }

    public List<String> getTransferVoice() {
        return transferVoice;
    }

    public void setTransferVoice(List<String> transferVoice) {
        this.transferVoice = transferVoice;
    }
}
