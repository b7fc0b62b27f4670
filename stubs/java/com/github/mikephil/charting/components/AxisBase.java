/*
 * Replaces MPAndroidChart's AxisBase (range, labels, grid and axis line of an axis). A stand-in
 * written for this project: only the members the health-record screens call.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an axis's display settings and range; calculate pads the data range by a share at each
 * end, except where a minimum or maximum was set, and labels yields evenly spaced or rounded-step
 * label values.
 */
public abstract class AxisBase {
    boolean enabled = true;
    boolean drawGridLines = true;
    boolean drawAxisLine = true;
    float axisLineWidth = 1f;
    int axisLineColor = Color.GRAY;
    int gridColor = Color.rgb(220, 220, 220);
    int textColor = Color.rgb(102, 102, 102);
    float textSize = 10f;
    float xOffset = 5f;
    int labelCount = 6;
    boolean forceLabels;
    float granularity;
    boolean customMin;
    boolean customMax;
    float min;
    float max;
    ValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /** Space in dp between the labels and the chart's content. */
    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force the labels are exactly count, evenly spread from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        // Only negatives are clamped here, to zero; MPAndroidChart's AxisBase keeps the count
        // between 2 and 25.
        labelCount = Math.max(count, 0);
        forceLabels = force;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        this.min = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        this.max = max;
    }

    public float getAxisMinimum() {
        return min;
    }

    public float getAxisMaximum() {
        return max;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }

    /** Sets the range from the data where no minimum or maximum was given; space is a share of the range added at each end. */
    public void calculate(float dataMin, float dataMax, float space) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0) {
            range = Math.max(1f, Math.abs(dataMax) / 10f);
        }
        if (!customMin) {
            min = dataMin - range * space;
        }
        if (!customMax) {
            max = dataMax + range * space;
        }
        if (max <= min) {
            if (customMin) {
                max = min + 1;
            } else {
                min = max - 1;
            }
        }
    }

    /** The label values between from and to. */
    public List<Float> labels(float from, float to) {
        List<Float> out = new ArrayList<>();
        if (labelCount == 0 || to <= from) {
            return out;
        }
        if (forceLabels) {
            float step = labelCount == 1 ? 0 : (to - from) / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) {
                out.add(from + step * i);
            }
            return out;
        }
        double step = niceStep((to - from) / labelCount);
        if (granularity > 0 && step < granularity) {
            step = granularity;
        }
        for (double v = Math.ceil(from / step) * step; v <= to + step * 1e-4; v += step) {
            out.add((float) v);
        }
        return out;
    }

    private static double niceStep(double raw) {
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double[] steps = {1, 2, 3, 5, 10};
        for (double s : steps) {
            if (raw <= s * mag * 1.0001) {
                return s * mag;
            }
        }
        return 10 * mag;
    }
}
