/*
 * Carries a pregnancy weight summary: the weight before pregnancy, latest-value and suggestion
 * texts, the list of weighings, and two reference lists. In the shown code PregnantWeightChartUtil
 * reads only the records and the two standard lists. It plots each record by its pregnancy day and
 * draws two reference lines from the standard values. The other fields are plain values with
 * getters and setters.
 */
package com.elrivia.help.activity.external.hospital.function.weight.impl;

import java.util.List;

public class PregnantWeightBean {

    /**
     * The only numeric scalar here; the other summary values, weekly increase speed included, are
     * text, whereas PregnantWeightRecordBean keeps weekIncreaseSpeed as a Double.
     */
    private Double beforePregWeight;
    private String lastDesc;
    private String lastIncreaseValue;
    private String lastValue;
    private String pregIncreaseScope;
    private String pregWeek;
    /**
     * Each record is plotted at its pregDays value. Records outside day 0 to 280 are left off the
     * chart, and a null or empty list clears the chart.
     */
    private List<PregnantWeightRecordBean> records;
    /**
     * When non-null, this list must hold at least two values. Element 0 sets the day-84 point of
     * the line built from index 0 values, and element 1 sets the day-84 point of the other line.
     */
    private List<Double> standard12;
    /**
     * Same layout as standard12, but for day 280. Reference lines are built only when both lists
     * are non-null.
     */
    private List<Double> standard40;
    private String suggest;
    private String suggestCurrentValue;
    private String weekIncreaseSpeed;
    private String weightCompare;

    public Double getBeforePregWeight() {
        return beforePregWeight;
    }

    public void setBeforePregWeight(Double beforePregWeight) {
        this.beforePregWeight = beforePregWeight;
    }

    public String getLastDesc() {
        return lastDesc;
    }

    public void setLastDesc(String lastDesc) {
        this.lastDesc = lastDesc;
    }

    public String getLastIncreaseValue() {
        return lastIncreaseValue;
    }

    public void setLastIncreaseValue(String lastIncreaseValue) {
        this.lastIncreaseValue = lastIncreaseValue;
    }

    public String getLastValue() {
        return lastValue;
    }

    public void setLastValue(String lastValue) {
        this.lastValue = lastValue;
    }

    public String getPregIncreaseScope() {
        return pregIncreaseScope;
    }

    public void setPregIncreaseScope(String pregIncreaseScope) {
        this.pregIncreaseScope = pregIncreaseScope;
    }

    public String getPregWeek() {
        return pregWeek;
    }

    public void setPregWeek(String pregWeek) {
        this.pregWeek = pregWeek;
    }

    public List<PregnantWeightRecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<PregnantWeightRecordBean> records) {
        this.records = records;
    }

    public List<Double> getStandard12() {
        return standard12;
    }

    public void setStandard12(List<Double> standard12) {
        this.standard12 = standard12;
    }

    public List<Double> getStandard40() {
        return standard40;
    }

    public void setStandard40(List<Double> standard40) {
        this.standard40 = standard40;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getSuggestCurrentValue() {
        return suggestCurrentValue;
    }

    public void setSuggestCurrentValue(String suggestCurrentValue) {
        this.suggestCurrentValue = suggestCurrentValue;
    }

    public String getWeekIncreaseSpeed() {
        return weekIncreaseSpeed;
    }

    public void setWeekIncreaseSpeed(String weekIncreaseSpeed) {
        this.weekIncreaseSpeed = weekIncreaseSpeed;
    }

    public String getWeightCompare() {
        return weightCompare;
    }

    public void setWeightCompare(String weightCompare) {
        this.weightCompare = weightCompare;
    }

}
