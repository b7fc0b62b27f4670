package com.elrivia.help.activity.medical.referral.state.impl;

import com.elrivia.help.activity.medical.referral.impl.TransferInfoUnitParam;

import java.io.Serializable;

public class TransferVoiceBean implements Serializable {
    private String duration;
    private String url;

    public String getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The duration is in seconds, possibly with decimals ("2.14"); the length shown is whole
     * seconds, at least 1.
     */
    public int calculateVoiceLength(String duration) {
        try {
            return Math.max(1, (int) Math.round(Double.parseDouble(duration.trim())));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    /**
     * A voice already on the server: its file path is the URL (so it is not uploaded again) and
     * its key is the URL's last path segment.
     */
    public TransferInfoUnitParam.VoiceBean toVoiceBean() {
        TransferInfoUnitParam.VoiceBean bean = new TransferInfoUnitParam.VoiceBean();
        bean.setFilePath(url);
        bean.setLength(duration == null ? 1 : calculateVoiceLength(duration));
        bean.setVoiceKey(url == null ? null : url.substring(url.lastIndexOf('/') + 1));
        return bean;
    }
}
