/*
 * Holds the response for one day's ketone query: a canAdd flag and the KetoneRecordBean list that
 * the presenter copies into a pager bean when it is not null.
 */
package com.elrivia.help.activity.external.hospital.function.ketone.impl;

import java.util.List;

public class KetoneBean {
    private Integer canAdd;
    private List<KetoneRecordBean> messageVoList;

    public Integer getCanAdd() {
        return canAdd;
    }

    public void setCanAdd(Integer canAdd) {
        this.canAdd = canAdd;
    }

    public List<KetoneRecordBean> getMessageVoList() {
        return messageVoList;
    }

    public void setMessageVoList(List<KetoneRecordBean> messageVoList) {
        this.messageVoList = messageVoList;
    }
}
