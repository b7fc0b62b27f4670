/*
 * Carries one ketone reading (its time, value and id) and exposes it through IHealthDetectBean so
 * generic health-diary code can display it: getValue1 returns the value and getRecordTime returns
 * the time.
 */
package com.elrivia.help.activity.external.hospital.function.ketone.impl;

import com.elrivia.help.activity.external.hospital.function.health.diary.impl.IHealthDetectBean;

public class KetoneRecordBean implements IHealthDetectBean {
    private String ketoneTime;
    private String ketoneValue; //酮
    private String ketoneId;

    public String getKetoneTime() {
        return ketoneTime;
    }

    public void setKetoneTime(String ketoneTime) {
        this.ketoneTime = ketoneTime;
    }

    public String getKetoneValue() {
        return ketoneValue;
    }

    public void setKetoneValue(String ketoneValue) {
        this.ketoneValue = ketoneValue;
    }

    public String getKetoneId() {
        return ketoneId;
    }

    public void setKetoneId(String ketoneId) {
        this.ketoneId = ketoneId;
    }


    @Override
    public String getValue1() {
        return ketoneValue;
    }

    @Override
    public String getRecordTime() {
        return ketoneTime;
    }

    /**
     * A ketone reading has only one measured value, so the second slot returns an empty string
     * rather than null.
     */
    @Override
    public String getValue2() {
        return "";
    }
}
