/*
 * Holds one hip-circumference reading: the time it was recorded, as a string, and the measured
 * value.
 */
package com.elrivia.help.activity.external.hospital.function.hipline.impl;

public class HiplineRecordBean {

    //记录时间
    private String hiplineTime;

    //臀围
    private Double hiplineValue;

    public String getHiplineTime() {
        return hiplineTime;
    }

    public void setHiplineTime(String hiplineTime) {
        this.hiplineTime = hiplineTime;
    }

    /**
     * The value is a nullable Double; the list adapter shows a blank cell when it is null.
     */
    public Double getHiplineValue() {
        return hiplineValue;
    }

    public void setHiplineValue(Double hiplineValue) {
        this.hiplineValue = hiplineValue;
    }

}
