/*
 * Holds a glucose chart payload: a summary table, an exam id, a flag, a list of readings and a
 * list of meal time spans. Each part is a nested static class, and every member in it is a plain
 * get and set pair with no logic, so any value may be null when absent.
 * BackgroundLineChart.setXBgValue takes a list of MealTimeListBean, and its drawing code reads
 * only startTime and endTime to place stripes. All measured values are kept as Strings, so any
 * arithmetic or comparison needs parsing by the caller.
 */
package com.elrivia.help.activity.external.hospital.function.pressure.impl;

import java.util.List;

public class GluLineChartBean {

    /**
     * A single summary object, not a list, so it may be null when the payload has no table.
     */
    private DiaryBloodSugarDynamicTableBean diaryBloodSugarDynamicTable;
    private String examId;
    /**
     * Its accessors are named isIsLook and setIsLook, so callers must use those names.
     */
    private boolean isLook;
    /**
     * One entry per reading, with the value, type, date, time and timestamp all as strings.
     */
    private List<BloodGlucoseDataListBean> bloodGlucoseDataList;
    /**
     * The list handed to BackgroundLineChart for its vertical meal stripes.
     */
    private List<MealTimeListBean> mealTimeList;

    public DiaryBloodSugarDynamicTableBean getDiaryBloodSugarDynamicTable() {
        return diaryBloodSugarDynamicTable;
    }

    public void setDiaryBloodSugarDynamicTable(DiaryBloodSugarDynamicTableBean diaryBloodSugarDynamicTable) {
        this.diaryBloodSugarDynamicTable = diaryBloodSugarDynamicTable;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public boolean isIsLook() {
        return isLook;
    }

    public void setIsLook(boolean isLook) {
        this.isLook = isLook;
    }

    public List<BloodGlucoseDataListBean> getBloodGlucoseDataList() {
        return bloodGlucoseDataList;
    }

    public void setBloodGlucoseDataList(List<BloodGlucoseDataListBean> bloodGlucoseDataList) {
        this.bloodGlucoseDataList = bloodGlucoseDataList;
    }

    public List<MealTimeListBean> getMealTimeList() {
        return mealTimeList;
    }

    public void setMealTimeList(List<MealTimeListBean> mealTimeList) {
        this.mealTimeList = mealTimeList;
    }

    /**
     * Groups its fields by three prefixes: beforeHalfHour, afterOneHour and afterTwoHour. Each
     * group has Ave, Max and Min values, each of those with a matching State string, plus a
     * Standard string. Every field is a String, so numbers and state codes arrive as text and must
     * be parsed before use.
     */
    public static class DiaryBloodSugarDynamicTableBean {

        private String afterOneHourAve;
        private String afterOneHourAveState;
        private String afterOneHourMax;
        private String afterOneHourMaxState;
        private String afterOneHourMin;
        /**
         * Unlike the other two groups, whose standard fields are beforeHalfHourStandard and
         * afterTwoHourStandard, this group's standard is named afterOneHourMinStandard. Code that
         * builds field names from a pattern must special-case it.
         */
        private String afterOneHourMinStandard;
        private String afterOneHourMinState;
        private String afterTwoHourAve;
        private String afterTwoHourAveState;
        private String afterTwoHourMax;
        private String afterTwoHourMaxState;
        private String afterTwoHourMin;
        private String afterTwoHourMinState;
        private String afterTwoHourStandard;
        private String beforeHalfHourAve;
        private String beforeHalfHourAveState;
        private String beforeHalfHourMax;
        private String beforeHalfHourMaxState;
        private String beforeHalfHourMin;
        private String beforeHalfHourMinState;
        private String beforeHalfHourStandard;
        /**
         * Kept alongside the table values. Nothing in this class links it to examId in the outer
         * class.
         */
        private String reportId;

        public String getAfterOneHourAve() {
            return afterOneHourAve;
        }

        public void setAfterOneHourAve(String afterOneHourAve) {
            this.afterOneHourAve = afterOneHourAve;
        }

        public String getAfterOneHourAveState() {
            return afterOneHourAveState;
        }

        public void setAfterOneHourAveState(String afterOneHourAveState) {
            this.afterOneHourAveState = afterOneHourAveState;
        }

        public String getAfterOneHourMax() {
            return afterOneHourMax;
        }

        public void setAfterOneHourMax(String afterOneHourMax) {
            this.afterOneHourMax = afterOneHourMax;
        }

        public String getAfterOneHourMaxState() {
            return afterOneHourMaxState;
        }

        public void setAfterOneHourMaxState(String afterOneHourMaxState) {
            this.afterOneHourMaxState = afterOneHourMaxState;
        }

        public String getAfterOneHourMin() {
            return afterOneHourMin;
        }

        public void setAfterOneHourMin(String afterOneHourMin) {
            this.afterOneHourMin = afterOneHourMin;
        }

        /**
         * Accessor for the differently named standard field of the after-one-hour group.
         */
        public String getAfterOneHourMinStandard() {
            return afterOneHourMinStandard;
        }

        public void setAfterOneHourMinStandard(String afterOneHourMinStandard) {
            this.afterOneHourMinStandard = afterOneHourMinStandard;
        }

        public String getAfterOneHourMinState() {
            return afterOneHourMinState;
        }

        public void setAfterOneHourMinState(String afterOneHourMinState) {
            this.afterOneHourMinState = afterOneHourMinState;
        }

        public String getAfterTwoHourAve() {
            return afterTwoHourAve;
        }

        public void setAfterTwoHourAve(String afterTwoHourAve) {
            this.afterTwoHourAve = afterTwoHourAve;
        }

        public String getAfterTwoHourAveState() {
            return afterTwoHourAveState;
        }

        public void setAfterTwoHourAveState(String afterTwoHourAveState) {
            this.afterTwoHourAveState = afterTwoHourAveState;
        }

        public String getAfterTwoHourMax() {
            return afterTwoHourMax;
        }

        public void setAfterTwoHourMax(String afterTwoHourMax) {
            this.afterTwoHourMax = afterTwoHourMax;
        }

        public String getAfterTwoHourMaxState() {
            return afterTwoHourMaxState;
        }

        public void setAfterTwoHourMaxState(String afterTwoHourMaxState) {
            this.afterTwoHourMaxState = afterTwoHourMaxState;
        }

        public String getAfterTwoHourMin() {
            return afterTwoHourMin;
        }

        public void setAfterTwoHourMin(String afterTwoHourMin) {
            this.afterTwoHourMin = afterTwoHourMin;
        }

        public String getAfterTwoHourMinState() {
            return afterTwoHourMinState;
        }

        public void setAfterTwoHourMinState(String afterTwoHourMinState) {
            this.afterTwoHourMinState = afterTwoHourMinState;
        }

        /**
         * Standard for the after-two-hour group, which has no Min in its name, unlike the
         * after-one-hour group.
         */
        public String getAfterTwoHourStandard() {
            return afterTwoHourStandard;
        }

        public void setAfterTwoHourStandard(String afterTwoHourStandard) {
            this.afterTwoHourStandard = afterTwoHourStandard;
        }

        public String getBeforeHalfHourAve() {
            return beforeHalfHourAve;
        }

        public void setBeforeHalfHourAve(String beforeHalfHourAve) {
            this.beforeHalfHourAve = beforeHalfHourAve;
        }

        public String getBeforeHalfHourAveState() {
            return beforeHalfHourAveState;
        }

        public void setBeforeHalfHourAveState(String beforeHalfHourAveState) {
            this.beforeHalfHourAveState = beforeHalfHourAveState;
        }

        public String getBeforeHalfHourMax() {
            return beforeHalfHourMax;
        }

        public void setBeforeHalfHourMax(String beforeHalfHourMax) {
            this.beforeHalfHourMax = beforeHalfHourMax;
        }

        public String getBeforeHalfHourMaxState() {
            return beforeHalfHourMaxState;
        }

        public void setBeforeHalfHourMaxState(String beforeHalfHourMaxState) {
            this.beforeHalfHourMaxState = beforeHalfHourMaxState;
        }

        public String getBeforeHalfHourMin() {
            return beforeHalfHourMin;
        }

        public void setBeforeHalfHourMin(String beforeHalfHourMin) {
            this.beforeHalfHourMin = beforeHalfHourMin;
        }

        public String getBeforeHalfHourMinState() {
            return beforeHalfHourMinState;
        }

        public void setBeforeHalfHourMinState(String beforeHalfHourMinState) {
            this.beforeHalfHourMinState = beforeHalfHourMinState;
        }

        /**
         * Standard for the before-half-hour group.
         */
        public String getBeforeHalfHourStandard() {
            return beforeHalfHourStandard;
        }

        public void setBeforeHalfHourStandard(String beforeHalfHourStandard) {
            this.beforeHalfHourStandard = beforeHalfHourStandard;
        }

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }
    }

    /**
     * One glucose reading. The value, type, date, time and timestamp are each held as independent
     * strings, and this class does nothing to keep them consistent.
     */
    public static class BloodGlucoseDataListBean {

        private String sugarDate;
        private String sugarTime;
        private String sugarType;
        /**
         * A String, so a reading such as "6.1" must be parsed before it is plotted or compared.
         */
        private String sugarValue;
        /**
         * Kept separate from sugarDate and sugarTime. Nothing here derives one from the other.
         */
        private String timestamp;

        public String getSugarDate() {
            return sugarDate;
        }

        public void setSugarDate(String sugarDate) {
            this.sugarDate = sugarDate;
        }

        public String getSugarTime() {
            return sugarTime;
        }

        public void setSugarTime(String sugarTime) {
            this.sugarTime = sugarTime;
        }

        public String getSugarType() {
            return sugarType;
        }

        public void setSugarType(String sugarType) {
            this.sugarType = sugarType;
        }

        public String getSugarValue() {
            return sugarValue;
        }

        public void setSugarValue(String sugarValue) {
            this.sugarValue = sugarValue;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * One meal's time span. BackgroundLineChart converts startTime, and in full mode endTime, with
     * DateUtil.getMinutes to get X positions. The timestamp fields, mealDate, mealName and
     * mealType are not read by that chart.
     */
    public static class MealTimeListBean {

        /**
         * Read by the chart only when full spans are enabled. Otherwise the stripe uses startTime
         * alone.
         */
        private String endTime;
        private String endTimestamp;
        private String mealDate;
        private String mealName;
        private String mealType;
        /**
         * Always read when meal stripes are drawn, so it must be in a form DateUtil.getMinutes
         * accepts.
         */
        private String startTime;
        private String startTimestamp;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTimestamp() {
            return endTimestamp;
        }

        public void setEndTimestamp(String endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public String getMealDate() {
            return mealDate;
        }

        public void setMealDate(String mealDate) {
            this.mealDate = mealDate;
        }

        public String getMealName() {
            return mealName;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public String getMealType() {
            return mealType;
        }

        public void setMealType(String mealType) {
            this.mealType = mealType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTimestamp() {
            return startTimestamp;
        }

        public void setStartTimestamp(String startTimestamp) {
            this.startTimestamp = startTimestamp;
        }
    }
}
