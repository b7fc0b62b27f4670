/*
 * Mutable holder for one history entry: a data string, three integer picture status values and a
 * value string, each reached through a plain getter and setter with no checks.
 */
package com.elrivia.help.view.mcalendar.bean;

/**
 * 历史数据Bean
 */

public class HistoryData {

    /**
     * An entry never given a value returns null for the strings and 0 for the status ints.
     */
    private String data;
    private int picStatus1;
    private int picStatus2;
    private int picStatus3;

    private String value;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getPicStatus1() {
        return picStatus1;
    }

    public void setPicStatus1(int picStatus1) {
        this.picStatus1 = picStatus1;
    }

    public int getPicStatus2() {
        return picStatus2;
    }

    public void setPicStatus2(int picStatus2) {
        this.picStatus2 = picStatus2;
    }

    public int getPicStatus3() {
        return picStatus3;
    }

    public void setPicStatus3(int picStatus3) {
        this.picStatus3 = picStatus3;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
