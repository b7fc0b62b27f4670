/*
 * Describes one horizontal band for BackgroundLineChart, given as bgLow and bgHigh in left-axis
 * units with a color. Only the first two bands in a list are drawn.
 */
package com.elrivia.help.activity.external.hospital.function.pressure.impl;

public class LineChartWarnBean {
    private float bgHigh;
    private float bgLow;
    /**
     * A color resource id that the chart passes to getColor, not a packed ARGB value.
     */
    private int bgColor;

    public float getBgHigh() {
        return bgHigh;
    }

    public void setBgHigh(float bgHigh) {
        this.bgHigh = bgHigh;
    }

    public float getBgLow() {
        return bgLow;
    }

    public void setBgLow(float bgLow) {
        this.bgLow = bgLow;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
}
