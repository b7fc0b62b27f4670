/*
 * Replaces MPAndroidChart's Entry (one point of a data set). A stand-in written for this project:
 * only the members the health-record screens call.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
