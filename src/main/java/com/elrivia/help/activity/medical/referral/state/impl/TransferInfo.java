/*
 * Serializable detail of one referral. It holds the patient's data, the referring side, the
 * receiving side with its opinion and times, and the treatment hospital, department and doctor. It
 * also holds lists of diagnoses, history entries, report files and voice records. Two booleans
 * tell the screen whether the reject and rotation buttons are shown. Fields are filled from
 * outside and read through getters; the report files and voices can be turned into the form's own
 * photo and voice entries.
 */
package com.elrivia.help.activity.medical.referral.state.impl;

import java.io.Serializable;
import java.util.List;

public class TransferInfo implements Serializable {
    /**
     * A list here, while ReferralPatient carries the diagnosis as one string; like every list
     * field here it is null unless filled.
     */
    private List<TransferDiagnosisBean> transferDiagnosis;
    private String transferDoctorId;
    private String transferHospitalName;
    private String transferReceptionDoctorName;
    private String treatmentHospitalName;
    private String cusAge;
    private String cusName;
    private String cusSex;
    private String gestationalWeek;
    private String medicalId;
    private String transferDiseaseDescription;
    /**
     * Each entry is a TransferHistoryListBean: an earlier referral's hospital, id and time.
     */
    private List<TransferHistoryListBean> transferHistoryList;
    private String transferId;
    private String transferReceptionIdea;
    /**
     * Each file converts to a PhotographBean through toPhotographBean, carrying its full url and
     * key.
     */
    private List<TransferReportFile> transferReportFile;
    /**
     * Voice records with a url and a duration string; each converts to the form's VoiceBean.
     */
    private List<TransferVoiceBean> transferVoice;
    private String treatmentDoctorName;
    private String treatmentId;
    private String cusHeadSculpture;
    /**
     * Primitive, so it reads false when the source leaves it out, which hides the button.
     */
    private boolean rejectButtonIsShow;
    private String transferDisposeTime;
    private String transferReceptionDoctorId;
    private String transferReceptionTime;
    /**
     * Int state code, the same kind as ReferralPatient's.
     */
    private int transferState;
    private String transferTime;
    private String treatmentCusId;
    /**
     * The department appears twice, as department and as dept pairs, like
     * ReferralHospitalDepartmentBean; the two pairs are stored independently and need not match.
     */
    private String treatmentDepartmentId;
    private String treatmentDepartmentName;
    private String treatmentDeptId;
    private String treatmentDeptName;
    private String treatmentHospitalCover;
    private String treatmentHospitalId;
    private boolean rotationButtonIsShow;

    public List<TransferDiagnosisBean> getTransferDiagnosis() {
        return transferDiagnosis;
    }

    public String getTransferDoctorId() {
        return transferDoctorId;
    }

    public String getTransferHospitalName() {
        return transferHospitalName;
    }

    public String getTransferReceptionDoctorName() {
        return transferReceptionDoctorName;
    }

    public String getTreatmentHospitalName() {
        return treatmentHospitalName;
    }

    public String getCusAge() {
        return cusAge;
    }

    public String getCusName() {
        return cusName;
    }

    public String getCusSex() {
        return cusSex;
    }

    public String getGestationalWeek() {
        return gestationalWeek;
    }

    public String getMedicalId() {
        return medicalId;
    }

    public String getTransferDiseaseDescription() {
        return transferDiseaseDescription;
    }

    public List<TransferHistoryListBean> getTransferHistoryList() {
        return transferHistoryList;
    }

    public String getTransferId() {
        return transferId;
    }

    public String getTransferReceptionIdea() {
        return transferReceptionIdea;
    }

    public List<TransferReportFile> getTransferReportFile() {
        return transferReportFile;
    }

    public List<TransferVoiceBean> getTransferVoice() {
        return transferVoice;
    }

    public String getTreatmentDoctorName() {
        return treatmentDoctorName;
    }

    public String getTreatmentId() {
        return treatmentId;
    }

    public String getCusHeadSculpture() {
        return cusHeadSculpture;
    }

    /**
     * This boolean getter uses the get prefix while rotationButtonIsShow uses is, so each must be
     * called by its own name.
     */
    public boolean getRejectButtonIsShow() {
        return rejectButtonIsShow;
    }

    public String getTransferDisposeTime() {
        return transferDisposeTime;
    }

    public String getTransferReceptionDoctorId() {
        return transferReceptionDoctorId;
    }

    public String getTransferReceptionTime() {
        return transferReceptionTime;
    }

    public int getTransferState() {
        return transferState;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public String getTreatmentCusId() {
        return treatmentCusId;
    }

    public String getTreatmentDepartmentId() {
        return treatmentDepartmentId;
    }

    public String getTreatmentDepartmentName() {
        return treatmentDepartmentName;
    }

    public String getTreatmentDeptId() {
        return treatmentDeptId;
    }

    public String getTreatmentDeptName() {
        return treatmentDeptName;
    }

    public String getTreatmentHospitalCover() {
        return treatmentHospitalCover;
    }

    public String getTreatmentHospitalId() {
        return treatmentHospitalId;
    }

    /**
     * Like rejectButtonIsShow, it is false unless the source sets it.
     */
    public boolean isRotationButtonIsShow() {
        return rotationButtonIsShow;
    }
}
