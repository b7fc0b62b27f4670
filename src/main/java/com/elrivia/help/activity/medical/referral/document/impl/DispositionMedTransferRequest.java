/*
 * Holds the body of a referral disposition: the referral id, the receiving doctor's id and
 * signature, the reception opinion and the new reception state.
 * ReferralDocumentPresenterImpl.dispositionMedTransfer passes an instance unchanged to the
 * service's dispositionMedTransfer call.
 */
package com.elrivia.help.activity.medical.referral.document.impl;

/**
 * 处置转诊实体类
 */
public class DispositionMedTransferRequest {
    /**
     * 转诊id
     */
    private String transferId; //String true 转诊
    /**
     * 接诊医生id
     */
    private String transferReceptionDoctorId; //String true 接诊医生id
    /**
     * 医生签名
     */
    private String transferReceptionDoctorSignature; //String true 医生签名
    /**
     * 接诊意见
     */
    private String transferReceptionIdea; //String true 接诊意见
    /**
     * 接诊状态：1待接诊，2已接诊，3已拒绝
     */
    private int transferState; //Int true 接诊状态：1待接诊，2已接诊，3已拒绝

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getTransferReceptionDoctorId() {
        return transferReceptionDoctorId;
    }

    public void setTransferReceptionDoctorId(String transferReceptionDoctorId) {
        this.transferReceptionDoctorId = transferReceptionDoctorId;
    }

    public String getTransferReceptionDoctorSignature() {
        return transferReceptionDoctorSignature;
    }

    public void setTransferReceptionDoctorSignature(String transferReceptionDoctorSignature) {
        this.transferReceptionDoctorSignature = transferReceptionDoctorSignature;
    }

    public String getTransferReceptionIdea() {
        return transferReceptionIdea;
    }

    public void setTransferReceptionIdea(String transferReceptionIdea) {
        this.transferReceptionIdea = transferReceptionIdea;
    }

    public int getTransferState() {
        return transferState;
    }

    /**
     * Takes any int, and nothing here checks it against the 1, 2 and 3 listed on the field. A
     * state that is never set stays 0.
     */
    public void setTransferState(int transferState) {
        this.transferState = transferState;
    }
}
