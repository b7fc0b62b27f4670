/*
 * Holds one blood pressure record with its systolic and diastolic values, heart rate, date and
 * time strings, comparison text, remark, type and a state code for each of the two pressure
 * values. Most members are plain getters and setters over nullable boxed fields. getSColor and
 * getDColor turn the systolic and diastolic state codes into color resource ids for display.
 * Because the color is computed on each call, calling a state setter changes the color the next
 * getter call returns.
 */
package com.elrivia.help.activity.external.hospital.function.pressure.impl;

import com.elrivia.help.R;

public class BPRecordBean {

    private String custId;
    private String pressureCompare;
    private String pressureCompareDetail;
    /**
     * Boxed like the other numeric fields, so an absent value stays null rather than becoming 0.
     */
    private Integer pressureCompareDiff;
    private String pressureCompareDiffRemark;
    private String pressureDate;
    private Integer pressureDiastolic;
    /**
     * Read by getDColor, where only -1, 0 and 1 get their own colors.
     */
    private Integer pressureDiastolicState;
    private Integer pressureHeartRate;
    private String pressureId;
    private String pressureRemark;
    private Integer pressureSystolic;
    /**
     * Read by getSColor, which uses the same -1, 0 and 1 codes as the diastolic state.
     */
    private Integer pressureSystolicState;
    private String pressureTime;
    private Integer pressureType;


    public String getPressureId() {
        return pressureId;
    }

    public void setPressureId(String pressureId) {
        this.pressureId = pressureId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Integer getPressureType() {
        return pressureType;
    }

    public void setPressureType(Integer pressureType) {
        this.pressureType = pressureType;
    }

    public String getPressureDate() {
        return pressureDate;
    }

    public void setPressureDate(String pressureDate) {
        this.pressureDate = pressureDate;
    }

    public String getPressureTime() {
        return pressureTime;
    }

    public void setPressureTime(String pressureTime) {
        this.pressureTime = pressureTime;
    }

    public Integer getPressureDiastolic() {
        return pressureDiastolic;
    }

    public void setPressureDiastolic(Integer pressureDiastolic) {
        this.pressureDiastolic = pressureDiastolic;
    }

    public Integer getPressureSystolic() {
        return pressureSystolic;
    }

    public void setPressureSystolic(Integer pressureSystolic) {
        this.pressureSystolic = pressureSystolic;
    }

    public Integer getPressureHeartRate() {
        return pressureHeartRate;
    }

    public void setPressureHeartRate(Integer pressureHeartRate) {
        this.pressureHeartRate = pressureHeartRate;
    }

    public String getPressureCompare() {
        return pressureCompare;
    }

    public void setPressureCompare(String pressureCompare) {
        this.pressureCompare = pressureCompare;
    }

    public String getPressureCompareDetail() {
        return pressureCompareDetail;
    }

    public void setPressureCompareDetail(String pressureCompareDetail) {
        this.pressureCompareDetail = pressureCompareDetail;
    }

    public Integer getPressureCompareDiff() {
        return pressureCompareDiff;
    }

    public void setPressureCompareDiff(Integer pressureCompareDiff) {
        this.pressureCompareDiff = pressureCompareDiff;
    }

    public String getPressureCompareDiffRemark() {
        return pressureCompareDiffRemark;
    }

    public void setPressureCompareDiffRemark(String pressureCompareDiffRemark) {
        this.pressureCompareDiffRemark = pressureCompareDiffRemark;
    }

    public Integer getPressureSystolicState() {
        return pressureSystolicState;
    }

    /**
     * Starts from color4fc771 and overrides it only for codes -1 and 1. A null state, code 0 and
     * any other code such as 2 all give color4fc771. For example, state 1 gives colorFF1B1B and -1
     * gives colorFB9119. The result is a resource id, so callers must resolve it through resources
     * before painting.
     */
    public int getSColor() {
        int SColor = R.color.color4fc771;
        // Switching on an Integer unboxes it, so this null check is what keeps an unset state from
        // throwing.
        if (pressureSystolicState != null) {
            switch (pressureSystolicState) {
                case -1:
                    SColor = R.color.colorFB9119;
                    break;
                case 0:
                    SColor = R.color.color4fc771;
                    break;
                case 1:
                    SColor = R.color.colorFF1B1B;
                    break;
            }
        }
        return SColor;
    }

    /**
     * Uses the same mapping as getSColor for the diastolic state, so both values share one
     * palette: -1 gives colorFB9119, 1 gives colorFF1B1B, and null or anything else gives
     * color4fc771.
     */
    public int getDColor() {
        int dColor = R.color.color4fc771;
        // Guards the unboxing in the switch, as in getSColor.
        if (pressureDiastolicState != null) {
            switch (pressureDiastolicState) {
                case -1:
                    dColor = R.color.colorFB9119;
                    break;
                case 0:
                    dColor = R.color.color4fc771;
                    break;
                case 1:
                    dColor = R.color.colorFF1B1B;
                    break;
            }
        }
        return dColor;
    }

    public void setPressureSystolicState(Integer pressureSystolicState) {
        this.pressureSystolicState = pressureSystolicState;
    }

    public Integer getPressureDiastolicState() {
        return pressureDiastolicState;
    }

    public void setPressureDiastolicState(Integer pressureDiastolicState) {
        this.pressureDiastolicState = pressureDiastolicState;
    }

    public String getPressureRemark() {
        return pressureRemark;
    }

    public void setPressureRemark(String pressureRemark) {
        this.pressureRemark = pressureRemark;
    }


}
