/*
 * Carries one day's blood pressure data, returned by the by-date request and handed unchanged to
 * the view's onDateResult: a nullable Integer canAdd value and that day's record list.
 */
package com.elrivia.help.activity.external.hospital.function.pressure.impl;

import java.util.List;

/**
 * 血压某一天简要信息
 */
public class PressureInfoBean {

    private Integer canAdd;
    private List<BPRecordBean> pressureList;

    public Integer getCanAdd() {
        return canAdd;
    }

    public void setCanAdd(Integer canAdd) {
        this.canAdd = canAdd;
    }

    public List<BPRecordBean> getPressureList() {
        return pressureList;
    }

    public void setPressureList(List<BPRecordBean> pressureList) {
        this.pressureList = pressureList;
    }


}
