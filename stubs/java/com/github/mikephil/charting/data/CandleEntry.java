/*
 * Replaces MPAndroidChart's CandleEntry (a point with a high value). A stand-in written for this
 * project: only the members the health-record screens call.
 */
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float high;

    public CandleEntry(float x, float high, float low) {
        super(x, (high + low) / 2f);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
