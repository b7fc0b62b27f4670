/*
 * Replaces MPAndroidChart's Description (the chart's caption). A stand-in written for this
 * project: only the members the health-record screens call.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Description {
    private boolean enabled = true;
    private String text = "Description Label";
    private float textSize = 8f;
    private int textColor = Color.BLACK;
    private float xOffset = 5f;
    private boolean positioned;
    private float x;
    private float y;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getXOffset() {
        return xOffset;
    }

    /** Pixel position of the text's right end and baseline. */
    public void setPosition(float x, float y) {
        positioned = true;
        this.x = x;
        this.y = y;
    }

    public boolean isPositioned() {
        return positioned;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
