/*
 * Replaces MPAndroidChart's LineDataSet (one line: entries and how they are drawn). A stand-in
 * written for this project: only the members the health-record screens call.
 */
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one line's entries and drawing settings as plain fields for the chart code to read back;
 * unlike MPAndroidChart, the setters store sizes exactly as given, with no dp-to-pixel conversion
 * or clamping.
 */
public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private final String label;
    int color = Color.rgb(140, 234, 255);
    float lineWidth = 1f;
    float circleRadius = 4f;
    final List<Integer> circleColors = new ArrayList<>();
    boolean drawCircles = true;
    boolean drawCircleHole = true;
    boolean drawValues = true;
    float valueTextSize = 9f;
    final List<Integer> valueTextColors = new ArrayList<>();
    int highLightColor = Color.rgb(255, 187, 115);
    boolean highlightEnabled = true;
    Mode mode = Mode.LINEAR;
    boolean drawFilled;
    IFillFormatter fillFormatter;
    YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
        circleColors.add(color);
        valueTextColors.add(Color.BLACK);
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Any radius is kept here, while MPAndroidChart ignores a radius below 1 and logs an error.
     */
    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void resetCircleColors() {
        circleColors.clear();
    }

    public void setCircleColor(int color) {
        circleColors.clear();
        circleColors.add(color);
    }

    /** Colours given as resource ids, resolved through the context. */
    public void setCircleColors(int[] colorIds, Context context) {
        circleColors.clear();
        for (int id : colorIds) {
            circleColors.add(ContextCompat.getColor(context, id));
        }
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setValueTextColors(List<Integer> colors) {
        valueTextColors.clear();
        valueTextColors.addAll(colors);
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    /**
     * A null formatter stays null here, while MPAndroidChart puts its default fill formatter in
     * place of null.
     */
    public void setFillFormatter(IFillFormatter fillFormatter) {
        this.fillFormatter = fillFormatter;
    }

    public void setAxisDependency(YAxis.AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public int circleColor(int i) {
        return circleColors.isEmpty() ? color : circleColors.get(i % circleColors.size());
    }

    public int valueTextColor(int i) {
        return valueTextColors.isEmpty() ? Color.BLACK : valueTextColors.get(i % valueTextColors.size());
    }

    public boolean isDrawCircles() {
        return drawCircles;
    }

    public boolean isDrawCircleHole() {
        return drawCircleHole;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public boolean isDrawFilled() {
        return drawFilled;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public Mode getMode() {
        return mode;
    }

    public IFillFormatter getFillFormatter() {
        return fillFormatter;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }
}
