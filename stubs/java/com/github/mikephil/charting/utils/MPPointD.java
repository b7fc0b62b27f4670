/*
 * Replaces MPAndroidChart's MPPointD (a pixel position). A stand-in written for this project: only
 * the members the health-record screens call.
 */
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
