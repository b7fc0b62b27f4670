/*
 * Carries the body for saving a reception opinion: the doctor id, the referral id and the opinion
 * text. Unlike DispositionMedTransferRequest it has no state field.
 * ReferralDocumentPresenterImpl.saveDisposal sends it unchanged.
 */
package com.elrivia.help.activity.medical.referral.document.impl;

/**
 * 保存处置实体
 */
public class SaveDisposalRequest {
    /**
     * 医生Id
     */
    private String doctorId; //String true 医生Id
    /**
     * 转诊Id
     */
    private String transferId; //String true 转诊id
    /**
     * 接诊意见
     */
    private String transferReceptionIdea; //String true 接诊意见

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getTransferReceptionIdea() {
        return transferReceptionIdea;
    }

    public void setTransferReceptionIdea(String transferReceptionIdea) {
        this.transferReceptionIdea = transferReceptionIdea;
    }
}
