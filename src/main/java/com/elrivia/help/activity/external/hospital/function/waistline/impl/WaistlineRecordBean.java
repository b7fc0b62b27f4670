/*
 * Holds one waistline reading: its time as a string and its value as a nullable Double, so a
 * missing value stays null rather than becoming zero.
 */
package com.elrivia.help.activity.external.hospital.function.waistline.impl;

/**
 * 腰围
 */
public class WaistlineRecordBean {
    private String waistlineTime;
    private Double waistlineValue;

    public String getWaistlineTime() {
        return waistlineTime;
    }

    public void setWaistlineTime(String waistlineTime) {
        this.waistlineTime = waistlineTime;
    }

    public Double getWaistlineValue() {
        return waistlineValue;
    }

    public void setWaistlineValue(Double waistlineValue) {
        this.waistlineValue = waistlineValue;
    }
}
