/*
 * One calendar day in the month list returned by getWeightByMonth, pairing a date string with a
 * boxed isRecord flag that may be null.
 */
package com.elrivia.help.activity.external.hospital.impl;

public class OutsetCalendarDateBean {
    private String date;
    private Integer isRecord;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(Integer isRecord) {
        this.isRecord = isRecord;
    }
}
