/*
 * Holds one weight record as it arrives in the lists returned by the weight chart and record
 * calls, with a plain getter and setter for every field. Besides the measured value, it carries
 * pregnancy context (target weight, expected date, pre-pregnancy weight), a BMI and a standard
 * weight range. It also exposes the measured value through IWeight, so the record can be handled
 * as an IWeight without knowing the concrete bean.
 */
package com.elrivia.help.activity.external.hospital.function.weight.impl;

/**
 * Every numeric field is boxed, so a value missing from the response stays null rather than 0.
 * Unboxing one without a null check throws NullPointerException.
 */
public class WeightRecordBean implements IWeight{
    // 体重ID
    private String weightId;
    // 就诊人Id
    private String custId;
    // 存储类型(对应字典RECORD_TYPE)
    private Integer weightType;
    // 记录时间年月日
    private String weightDate;
    // 记录时分
    private String weightTime;
    // 体重值
    private Double weightValue;
    // 体重变化对比
    private String weightCompare;
    // 备注
    private String weightRemark;
    // BMI值
    private Double weightBmi;
    //孕期目标体重
    private Double weightTargetValue;
    //预计生产日期
    private String weightExpectDate;
    //孕前体重
    private Double weightPregBefore;
    //标准BMI
    private String standardBmi;
    //标准体重最小值
    private Double standWeightMin;
    //标准体重最大值
    private Double standWeightMax;

    public String getWeightId() {
        return weightId;
    }

    public void setWeightId(String weightId) {
        this.weightId = weightId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Integer getWeightType() {
        return weightType;
    }

    public void setWeightType(Integer weightType) {
        this.weightType = weightType;
    }

    public String getWeightDate() {
        return weightDate;
    }

    public void setWeightDate(String weightDate) {
        this.weightDate = weightDate;
    }

    public String getWeightTime() {
        return weightTime;
    }

    public void setWeightTime(String weightTime) {
        this.weightTime = weightTime;
    }

    /**
     * Raw measured weight; getActualWeightValue returns this same field.
     */
    public Double getWeightValue() {
        return weightValue;
    }

    public void setWeightValue(Double weightValue) {
        this.weightValue = weightValue;
    }

    /**
     * The change comparison is a String, so it comes as ready-made text rather than a number to
     * compute with.
     */
    public String getWeightCompare() {
        return weightCompare;
    }

    public void setWeightCompare(String weightCompare) {
        this.weightCompare = weightCompare;
    }

    public String getWeightRemark() {
        return weightRemark;
    }

    public void setWeightRemark(String weightRemark) {
        this.weightRemark = weightRemark;
    }

    public Double getWeightBmi() {
        return weightBmi;
    }

    public void setWeightBmi(Double weightBmi) {
        this.weightBmi = weightBmi;
    }

    public Double getWeightTargetValue() {
        return weightTargetValue;
    }

    public void setWeightTargetValue(Double weightTargetValue) {
        this.weightTargetValue = weightTargetValue;
    }

    public String getWeightExpectDate() {
        return weightExpectDate;
    }

    public void setWeightExpectDate(String weightExpectDate) {
        this.weightExpectDate = weightExpectDate;
    }

    public Double getWeightPregBefore() {
        return weightPregBefore;
    }

    public void setWeightPregBefore(Double weightPregBefore) {
        this.weightPregBefore = weightPregBefore;
    }

    /**
     * Unlike weightBmi, which is a Double, the standard BMI is kept as a String, so it is not
     * comparable as a number without parsing.
     */
    public String getStandardBmi() {
        return standardBmi;
    }

    public void setStandardBmi(String standardBmi) {
        this.standardBmi = standardBmi;
    }

    /**
     * The lower and upper standard bounds are separate boxed values; either one can be null on its
     * own, so a range check has to allow for a missing end.
     */
    public Double getStandWeightMin() {
        return standWeightMin;
    }

    public void setStandWeightMin(Double standWeightMin) {
        this.standWeightMin = standWeightMin;
    }

    public Double getStandWeightMax() {
        return standWeightMax;
    }

    public void setStandWeightMax(Double standWeightMax) {
        this.standWeightMax = standWeightMax;
    }

    /**
     * IWeight accessor: returns weightValue as it is, null included, so it always matches
     * getWeightValue.
     */
    @Override
    public Double getActualWeightValue() {
        return weightValue;
    }
}
