/*
 * Serializable reference to one uploaded report file, holding its full url and its storage key,
 * and convertible to the referral form's photo entry.
 */
package com.elrivia.help.activity.medical.referral.state.impl;

import com.elrivia.help.activity.medical.referral.impl.TransferInfoUnitParam;

import java.io.Serializable;

public class TransferReportFile implements Serializable {
    private String fullUrl;
    private String key;

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Copies fullUrl into url and key into imgKey of a new PhotographBean; null values pass
     * through as null.
     */
    public TransferInfoUnitParam.PhotographBean toPhotographBean() {
        TransferInfoUnitParam.PhotographBean bean = new TransferInfoUnitParam.PhotographBean();
        bean.setUrl(fullUrl);
        bean.setImgKey(key);
        return bean;
    }
}
