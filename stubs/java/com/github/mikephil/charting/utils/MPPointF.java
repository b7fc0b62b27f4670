/*
 * Replaces MPAndroidChart's MPPointF (a marker offset). A stand-in written for this project: only
 * the members the health-record screens call.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
