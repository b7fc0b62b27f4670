/*
 * Carries one week value with its list of time strings; the setter stores the given list reference
 * as passed.
 */
package com.elrivia.help.activity.remote.consultation.setting.impl;

import java.util.List;

public class AdvisoryTimeDtoListBean {
    private List<String> timeList;
    private String week;

    public void setTimeList(List<String> timeList) {
        this.timeList = timeList;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
