/*
 * Holds one pregnancy weighing with its pregnancy day, weights and per-record summary texts, and
 * exposes it through IWeight. getWeightValue returns weightValue, the value
 * PregnantWeightChartUtil plots. getActualWeightValue returns originWeightValue instead, so the
 * two IWeight weight getters can differ. The date and time come straight from their fields, and
 * the remaining fields are plain getters and setters.
 */
package com.elrivia.help.activity.external.hospital.function.weight.impl;

public class PregnantWeightRecordBean implements IWeight {

    private Integer canAdd;
    private String custId;
    private Integer increaseValue;
    /**
     * May be null; it is the value getActualWeightValue reports.
     */
    private Double originWeightValue;
    private Double pregBeforeWeight;
    /**
     * Held as text, but PregnantWeightChartUtil reads it as an int day count. It must therefore be
     * numeric, and it is plotted only from day 0 to 280.
     */
    private String pregDays;
    private String pregIncreaseScope;
    private String suggest;
    private String suggestIncreaseVal;
    /**
     * A Double here, whereas PregnantWeightBean keeps weekIncreaseSpeed as text.
     */
    private Double weekIncreaseSpeed;
    private String weightCompare;
    private String weightDate;
    private String weightId;
    private String weightRemark;
    private String weightTime;
    /**
     * An Integer here, though WeightContract.getWeightByMonth takes the weight type as a String.
     */
    private Integer weightType;
    /**
     * Must be non-null for charting. PregnantWeightChartUtil unboxes it for each record in the day
     * range and always for the first record.
     */
    private Double weightValue;

    public Integer getCanAdd() {
        return canAdd;
    }

    public void setCanAdd(Integer canAdd) {
        this.canAdd = canAdd;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Integer getIncreaseValue() {
        return increaseValue;
    }

    public void setIncreaseValue(Integer increaseValue) {
        this.increaseValue = increaseValue;
    }

    public Double getOriginWeightValue() {
        return originWeightValue;
    }

    public void setOriginWeightValue(Double originWeightValue) {
        this.originWeightValue = originWeightValue;
    }

    public Double getPregBeforeWeight() {
        return pregBeforeWeight;
    }

    public void setPregBeforeWeight(Double pregBeforeWeight) {
        this.pregBeforeWeight = pregBeforeWeight;
    }

    public String getPregDays() {
        return pregDays;
    }

    public void setPregDays(String pregDays) {
        this.pregDays = pregDays;
    }

    public String getPregIncreaseScope() {
        return pregIncreaseScope;
    }

    public void setPregIncreaseScope(String pregIncreaseScope) {
        this.pregIncreaseScope = pregIncreaseScope;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getSuggestIncreaseVal() {
        return suggestIncreaseVal;
    }

    public void setSuggestIncreaseVal(String suggestIncreaseVal) {
        this.suggestIncreaseVal = suggestIncreaseVal;
    }

    public Double getWeekIncreaseSpeed() {
        return weekIncreaseSpeed;
    }

    public void setWeekIncreaseSpeed(Double weekIncreaseSpeed) {
        this.weekIncreaseSpeed = weekIncreaseSpeed;
    }

    public String getWeightCompare() {
        return weightCompare;
    }

    public void setWeightCompare(String weightCompare) {
        this.weightCompare = weightCompare;
    }

    public String getWeightDate() {
        return weightDate;
    }

    public void setWeightDate(String weightDate) {
        this.weightDate = weightDate;
    }

    public String getWeightId() {
        return weightId;
    }

    public void setWeightId(String weightId) {
        this.weightId = weightId;
    }

    public String getWeightRemark() {
        return weightRemark;
    }

    public void setWeightRemark(String weightRemark) {
        this.weightRemark = weightRemark;
    }

    public String getWeightTime() {
        return weightTime;
    }

    public void setWeightTime(String weightTime) {
        this.weightTime = weightTime;
    }

    public Integer getWeightType() {
        return weightType;
    }

    public void setWeightType(Integer weightType) {
        this.weightType = weightType;
    }

    public Double getWeightValue() {
        return weightValue;
    }

    public void setWeightValue(Double weightValue) {
        this.weightValue = weightValue;
    }

    /**
     * Reports originWeightValue, not weightValue, so an IWeight caller gets the origin reading
     * here.
     */
    @Override
    public Double getActualWeightValue() {
        return originWeightValue;
    }
}
