/*
 * One row of the blood glucose record table, keyed by a date string and carrying a reading and a
 * state for each of eight time slots across the day. Every slot is a pair of fields, a String
 * value and an int state. Their getters and setters neither parse, check nor link the two halves.
 */
package com.elrivia.help.activity.external.hospital.function.sugar.impl;

public class GlucoseRecordBean {

    /**
     * State fields are primitives, so a slot whose state was never set reads as 0 rather than as
     * absent. Code that treats 0 as a real state cannot tell it apart from a missing one.
     */
    private int beforeSleepState;
    /**
     * Readings are Strings rather than numbers, so they are kept exactly as received and stay null
     * when unset. Any arithmetic on them needs a null check and parsing first.
     */
    private String beforeSleepValue;
    private int breakfastAfterState;
    private String breakfastAfterValue;
    private int breakfastLimosisState;
    private String breakfastLimosisValue;
    /**
     * The date is a free-form String and this class imposes no format. Matching rows against a
     * calendar day therefore depends on whatever format the producer used.
     */
    private String date;
    private int dinnerAfterState;
    private String dinnerAfterValue;
    private int dinnerBeforeState;
    private String dinnerBeforeValue;
    private int lunchAfterState;
    private String lunchAfterValue;
    private int lunchBeforeState;
    private String lunchBeforeValue;
    private int weeHoursState;
    private String weeHoursValue;

    /**
     * Getter and setter names follow the field names in the bean property pattern. Renaming a
     * field without its accessors, or the reverse, changes the property name seen under bean
     * conventions.
     */
    public int getBeforeSleepState() {
        return beforeSleepState;
    }

    public void setBeforeSleepState(int beforeSleepState) {
        this.beforeSleepState = beforeSleepState;
    }

    public String getBeforeSleepValue() {
        return beforeSleepValue;
    }

    public void setBeforeSleepValue(String beforeSleepValue) {
        this.beforeSleepValue = beforeSleepValue;
    }

    public int getBreakfastAfterState() {
        return breakfastAfterState;
    }

    public void setBreakfastAfterState(int breakfastAfterState) {
        this.breakfastAfterState = breakfastAfterState;
    }

    public String getBreakfastAfterValue() {
        return breakfastAfterValue;
    }

    public void setBreakfastAfterValue(String breakfastAfterValue) {
        this.breakfastAfterValue = breakfastAfterValue;
    }

    public int getBreakfastLimosisState() {
        return breakfastLimosisState;
    }

    public void setBreakfastLimosisState(int breakfastLimosisState) {
        this.breakfastLimosisState = breakfastLimosisState;
    }

    public String getBreakfastLimosisValue() {
        return breakfastLimosisValue;
    }

    public void setBreakfastLimosisValue(String breakfastLimosisValue) {
        this.breakfastLimosisValue = breakfastLimosisValue;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDinnerAfterState() {
        return dinnerAfterState;
    }

    public void setDinnerAfterState(int dinnerAfterState) {
        this.dinnerAfterState = dinnerAfterState;
    }

    public String getDinnerAfterValue() {
        return dinnerAfterValue;
    }

    public void setDinnerAfterValue(String dinnerAfterValue) {
        this.dinnerAfterValue = dinnerAfterValue;
    }

    public int getDinnerBeforeState() {
        return dinnerBeforeState;
    }

    public void setDinnerBeforeState(int dinnerBeforeState) {
        this.dinnerBeforeState = dinnerBeforeState;
    }

    public String getDinnerBeforeValue() {
        return dinnerBeforeValue;
    }

    public void setDinnerBeforeValue(String dinnerBeforeValue) {
        this.dinnerBeforeValue = dinnerBeforeValue;
    }

    public int getLunchAfterState() {
        return lunchAfterState;
    }

    public void setLunchAfterState(int lunchAfterState) {
        this.lunchAfterState = lunchAfterState;
    }

    public String getLunchAfterValue() {
        return lunchAfterValue;
    }

    public void setLunchAfterValue(String lunchAfterValue) {
        this.lunchAfterValue = lunchAfterValue;
    }

    public int getLunchBeforeState() {
        return lunchBeforeState;
    }

    public void setLunchBeforeState(int lunchBeforeState) {
        this.lunchBeforeState = lunchBeforeState;
    }

    public String getLunchBeforeValue() {
        return lunchBeforeValue;
    }

    public void setLunchBeforeValue(String lunchBeforeValue) {
        this.lunchBeforeValue = lunchBeforeValue;
    }

    public int getWeeHoursState() {
        return weeHoursState;
    }

    public void setWeeHoursState(int weeHoursState) {
        this.weeHoursState = weeHoursState;
    }

    public String getWeeHoursValue() {
        return weeHoursValue;
    }

    public void setWeeHoursValue(String weeHoursValue) {
        this.weeHoursValue = weeHoursValue;
    }
}
