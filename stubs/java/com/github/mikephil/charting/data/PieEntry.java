/*
 * Replaces MPAndroidChart's PieEntry (one slice). A stand-in written for this project: only the
 * members the health-record screens call.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;
    private final Object data;

    public PieEntry(float value, String label, Object data) {
        super(0, value);
        this.label = label;
        this.data = data;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public Object getData() {
        return data;
    }
}
