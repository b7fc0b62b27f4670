/*
 * Holds one response of monthly blood glucose statistics together with the per-day record rows and
 * the months on offer. SugarPresenterImpl hands it unchanged to SugarContract.View.onDataResult
 * after getRestBloodGlucoseRecord succeeds. The class only stores values: no setter validates or
 * recomputes anything, so counts, rate and lists stay exactly as assigned.
 */
package com.elrivia.help.activity.external.hospital.function.sugar.impl;

import java.util.List;

public class GlucoseBean {

    /**
     * highNumber              血糖指标超高
     * lowNumber               血糖指标过低
     * monitorTotal            检测总次数
     * normalNumber            血糖指标正常
     * nowMonth                当前月份
     * percentageReaching      达标率
     */

    private Integer highNumber;
    private Integer lowNumber;
    private Integer monitorTotal;
    private Integer normalNumber;
    private String nowMonth;
    private Double percentageReaching;
    /**
     * Holds one GlucoseRecordBean per row of the record table. The setter stores the given list
     * and the getter returns that same reference, so changes made through either side show on the
     * other.
     */
    private List<GlucoseRecordBean> bloodGlucoseRecordTable;
    private List<String> serviceMonthList;


    public List<GlucoseRecordBean> getBloodGlucoseRecordTable() {
        return bloodGlucoseRecordTable;
    }

    public void setBloodGlucoseRecordTable(List<GlucoseRecordBean> bloodGlucoseRecordTable) {
        this.bloodGlucoseRecordTable = bloodGlucoseRecordTable;
    }

    public Integer getHighNumber() {
        return highNumber;
    }

    public void setHighNumber(Integer highNumber) {
        this.highNumber = highNumber;
    }

    public Integer getLowNumber() {
        return lowNumber;
    }

    public void setLowNumber(Integer lowNumber) {
        this.lowNumber = lowNumber;
    }

    public Integer getMonitorTotal() {
        return monitorTotal;
    }

    public void setMonitorTotal(Integer monitorTotal) {
        this.monitorTotal = monitorTotal;
    }

    public Integer getNormalNumber() {
        return normalNumber;
    }

    public void setNormalNumber(Integer normalNumber) {
        this.normalNumber = normalNumber;
    }

    public String getNowMonth() {
        return nowMonth;
    }

    public void setNowMonth(String nowMonth) {
        this.nowMonth = nowMonth;
    }

    public Double getPercentageReaching() {
        return percentageReaching;
    }

    public void setPercentageReaching(Double percentageReaching) {
        this.percentageReaching = percentageReaching;
    }

    public List<String> getServiceMonthList() {
        return serviceMonthList;
    }

    public void setServiceMonthList(List<String> serviceMonthList) {
        this.serviceMonthList = serviceMonthList;
    }
}
