/*
 * Holds a picker's title, the start of an allowed range as year, month and day, and the end of
 * that range as year, month and day. It also holds the currently selected year, month and day. All
 * of these are plain ints with getters and setters and no range checks.
 */
package com.elrivia.help.util;

public class DateBean {
    private String title;
    private int yearStart;
    private int monthStart;
    private int dayStart;
    private int yearEnd;
    /**
     * monthEnd and dayEnd start at 12 and 31, so setting only yearEnd makes the range end on the
     * last day of that year. Every other int, including yearEnd, starts at 0.
     */
    private int monthEnd = 12;
    private int dayEnd = 31;
    /**
     * The selected fields are not tied to the range here; keeping them inside it is up to the
     * caller.
     */
    private int yearSelected;
    private int monthSelected;
    private int daySelected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYearStart() {
        return yearStart;
    }

    public void setYearStart(int yearStart) {
        this.yearStart = yearStart;
    }

    public int getMonthStart() {
        return monthStart;
    }

    public void setMonthStart(int monthStart) {
        this.monthStart = monthStart;
    }

    public int getDayStart() {
        return dayStart;
    }

    public void setDayStart(int dayStart) {
        this.dayStart = dayStart;
    }

    public int getYearEnd() {
        return yearEnd;
    }

    public void setYearEnd(int yearEnd) {
        this.yearEnd = yearEnd;
    }

    public int getMonthEnd() {
        return monthEnd;
    }

    public void setMonthEnd(int monthEnd) {
        this.monthEnd = monthEnd;
    }

    public int getDayEnd() {
        return dayEnd;
    }

    public void setDayEnd(int dayEnd) {
        this.dayEnd = dayEnd;
    }

    public int getYearSelected() {
        return yearSelected;
    }

    public void setYearSelected(int yearSelected) {
        this.yearSelected = yearSelected;
    }

    public int getMonthSelected() {
        return monthSelected;
    }

    public void setMonthSelected(int monthSelected) {
        this.monthSelected = monthSelected;
    }

    public int getDaySelected() {
        return daySelected;
    }

    public void setDaySelected(int daySelected) {
        this.daySelected = daySelected;
    }
}
