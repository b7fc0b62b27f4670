/*
 * Holds a date string with an integer record flag through plain getters and setters, with no
 * checks; isRecord starts at 0.
 */
package com.elrivia.help.view.mcalendar;

public class WeightPointBean {
    private int isRecord;
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }
}
