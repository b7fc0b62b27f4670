/*
 * One earlier referral in TransferInfo's history list, giving the hospital name, the referral id
 * and the time; it is read-only and serializable.
 */
package com.elrivia.help.activity.medical.referral.state.impl;

import java.io.Serializable;

public class TransferHistoryListBean implements Serializable {
    private String transferHospitalName;
    private String transferId;
    private String transferTime;

    public String getTransferHospitalName() {
        return transferHospitalName;
    }

    public String getTransferId() {
        return transferId;
    }

    public String getTransferTime() {
        return transferTime;
    }
}
