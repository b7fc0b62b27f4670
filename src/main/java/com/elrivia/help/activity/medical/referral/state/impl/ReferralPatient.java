/*
 * One row of the referral patient list. It records who was referred (name, sex, age, gestational
 * week), the referring doctor and hospital, the receiving doctor and hospital with its opinion,
 * and the time stamps. Fields are read only through getters, and ReferralStatePresenterImpl hands
 * a page of these rows to the view.
 */
package com.elrivia.help.activity.medical.referral.state.impl;

public class ReferralPatient {
    /**
     * All times are kept as the strings received; nothing here parses or orders them.
     */
    private String transferReceptionTime;
    private String transferTime;
    private String gestationalWeek;
    /**
     * A single string here, unlike TransferInfo, which holds diagnoses as a list of
     * TransferDiagnosisBean.
     */
    private String transferDiagnosis;
    private String transferDisposeTime;
    private String transferId;
    private String cusAge;
    private String cusHeadSculpture;
    private String cusName;
    private String cusSex;
    private String transferDoctorId;
    private String transferDoctorName;
    private String transferHospitalName;
    private String transferReceptionDoctorId;
    private String transferReceptionDoctorName;
    private String transferReceptionHospitalName;
    private String transferReceptionIdea;
    /**
     * Numeric here, while ReferralPatientRequest sends the state filter as a String, so comparing
     * the two needs a conversion.
     */
    private int transferState;

    public String getTransferReceptionTime() {
        return transferReceptionTime;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public String getGestationalWeek() {
        return gestationalWeek;
    }

    public String getTransferDiagnosis() {
        return transferDiagnosis;
    }

    public String getTransferDisposeTime() {
        return transferDisposeTime;
    }

    public String getTransferId() {
        return transferId;
    }

    public String getCusAge() {
        return cusAge;
    }

    public String getCusHeadSculpture() {
        return cusHeadSculpture;
    }

    public String getCusName() {
        return cusName;
    }

    public String getCusSex() {
        return cusSex;
    }

    public String getTransferDoctorId() {
        return transferDoctorId;
    }

    public String getTransferDoctorName() {
        return transferDoctorName;
    }

    public String getTransferHospitalName() {
        return transferHospitalName;
    }

    public String getTransferReceptionDoctorId() {
        return transferReceptionDoctorId;
    }

    public String getTransferReceptionDoctorName() {
        return transferReceptionDoctorName;
    }

    public String getTransferReceptionHospitalName() {
        return transferReceptionHospitalName;
    }

    public String getTransferReceptionIdea() {
        return transferReceptionIdea;
    }

    public int getTransferState() {
        return transferState;
    }
}
