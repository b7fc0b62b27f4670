/*
 * Replaces MPAndroidChart's LineChart: draws the lines, points, values, fills, grid, axes, legend
 * and marker as configured; drag scrolls a limited visible range, a tap selects the nearest entry.
 * A stand-in written for this project: only the members the health-record screens call.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart implements LineDataProvider {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ValueFormatter defaultFormatter = new ValueFormatter() {
    };
    private final RectF content = new RectF();
    private LineData data;
    private boolean dragEnabled = true;
    private boolean drawGridBackground;
    private float visibleXRangeMaximum;
    private float viewMinX = Float.NaN;
    private float visibleRange = 1;
    private float downX, lastX;
    private boolean dragging;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        calculate();
        invalidate();
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** This chart has no pinch zoom, so scaling is always off. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This chart has no pinch zoom, so scaling is always off. */
    public void setScaleXEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    /** At most this much of the x range is shown at once; drag scrolls the rest. */
    public void setVisibleXRangeMaximum(float range) {
        // The limit is read again on every draw by calculate, so it works whether it is set before
        // or after setData; MPAndroidChart applies it only to data that is already set.
        visibleXRangeMaximum = range;
        invalidate();
    }

    /** Puts the left edge of the view at x (kept within the axis). */
    public void moveViewToX(float x) {
        viewMinX = x;
        invalidate();
    }

    public float getXChartMin() {
        calculate();
        return xAxis.getAxisMinimum();
    }

    public float getXChartMax() {
        calculate();
        return xAxis.getAxisMaximum();
    }

    public float getYChartMin() {
        calculate();
        return axisLeft.getAxisMinimum();
    }

    public float getYChartMax() {
        calculate();
        return axisLeft.getAxisMaximum();
    }

    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency dependency) {
        calculate();
        return new MPPointD(px(x), py(y, dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft));
    }

    private float px(float x) {
        return content.left + (x - viewMinX) / visibleRange * content.width();
    }

    private float py(float y, YAxis axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return content.bottom - (y - axis.getAxisMinimum()) / range * content.height();
    }

    private YAxis axisOf(LineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    private List<LineDataSet> sets() {
        List<LineDataSet> out = new ArrayList<>();
        if (data != null) {
            for (ILineDataSet s : data.getDataSets()) {
                out.add((LineDataSet) s);
            }
        }
        return out;
    }

    /** Axis ranges from the data, the visible window and the content rectangle. */
    private void calculate() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float[] left = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] right = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for (LineDataSet set : sets()) {
            float[] r = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? right : left;
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                r[0] = Math.min(r[0], e.getY());
                r[1] = Math.max(r[1], e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 1;
        }
        if (left[0] > left[1]) {
            left = right[0] > right[1] ? new float[]{0, 1} : right;
        }
        xAxis.calculate(xMin, xMax, 0);
        axisLeft.calculate(left[0], left[1], 0.1f);
        if (right[0] > right[1]) {
            axisRight.calculate(axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum(), 0);
        } else {
            axisRight.calculate(right[0], right[1], 0.1f);
        }

        float full = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        visibleRange = visibleXRangeMaximum > 0 && visibleXRangeMaximum < full ? visibleXRangeMaximum : full;
        float start = Float.isNaN(viewMinX) ? xAxis.getAxisMinimum() : viewMinX;
        viewMinX = Math.max(xAxis.getAxisMinimum(), Math.min(start, xAxis.getAxisMaximum() - visibleRange));

        float l = dp(extraLeft) + dp(10), r = dp(extraRight) + dp(10);
        if (axisLeft.isEnabled()) {
            l = Math.max(l, labelWidth(axisLeft) + dp(axisLeft.getXOffset()) + dp(4));
        }
        if (axisRight.isEnabled()) {
            r = Math.max(r, labelWidth(axisRight) + dp(axisRight.getXOffset()) + dp(4));
        }
        float xLabels = xAxis.isEnabled() ? dp(xAxis.getTextSize() + 8) : 0;
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float t = dp(extraTop) + dp(10) + legendHeight(Legend.LegendVerticalAlignment.TOP) + (xTop ? xLabels : 0);
        float b = dp(extraBottom) + dp(4) + legendHeight(Legend.LegendVerticalAlignment.BOTTOM) + (xTop ? 0 : xLabels);
        content.set(l, t, Math.max(l + 1, getWidth() - r), Math.max(t + 1, getHeight() - b));
    }

    private float labelWidth(YAxis axis) {
        paint.setTextSize(dp(axis.getTextSize()));
        float w = 0;
        for (float v : axis.labels(axis.getAxisMinimum(), axis.getAxisMaximum())) {
            w = Math.max(w, paint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return w;
    }

    @Override
    protected List<LegendEntry> legendEntries() {
        if (legend.getCustom() != null) {
            return legend.getCustom();
        }
        List<LegendEntry> out = new ArrayList<>();
        for (LineDataSet set : sets()) {
            if (!TextUtils.isEmpty(set.getLabel())) {
                out.add(new LegendEntry(set.getLabel(), Legend.LegendForm.SQUARE, 8f, 3f, null, set.getColor()));
            }
        }
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            drawNoData(canvas);
            return;
        }
        calculate();
        paint.setPathEffect(null);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        List<Float> xLabels = xAxis.labels(viewMinX, viewMinX + visibleRange);
        drawGridAndAxes(canvas, xLabels);

        int save = canvas.save();
        canvas.clipRect(content.left - dp(6), 0, content.right + dp(6), getHeight());
        List<LineDataSet> sets = sets();
        for (LineDataSet set : sets) {
            drawSet(canvas, set);
        }
        drawHighlight(canvas, sets);
        canvas.restoreToCount(save);

        drawAxisLabels(canvas, xLabels);
        drawLegend(canvas);
        drawDescription(canvas, content);
    }

    private void drawGridAndAxes(Canvas canvas, List<Float> xLabels) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.7f));
        if (xAxis.isEnabled() && xAxis.isDrawGridLines()) {
            paint.setColor(xAxis.getGridColor());
            for (float v : xLabels) {
                float x = px(v);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLines()) {
                paint.setColor(axis.getGridColor());
                for (float v : axis.labels(axis.getAxisMinimum(), axis.getAxisMaximum())) {
                    float y = py(v, axis);
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLine()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (axis.isEnabled() && axis.isDrawAxisLine()) {
                paint.setColor(axis.getAxisLineColor());
                paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
                float x = axis == axisLeft ? content.left : content.right;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        int count = (int) Math.ceil(entries.size() * phaseX);
        if (count == 0) {
            return;
        }
        YAxis axis = axisOf(set);
        Path path = new Path();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < count; i++) {
            float x = px(entries.get(i).getX());
            float y = py(entries.get(i).getY(), axis);
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = prevX + (x - prevX) / 2;
                path.cubicTo(mid, prevY, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilled()) {
            float fill = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : axis.getAxisMinimum();
            Path area = new Path(path);
            area.lineTo(prevX, py(fill, axis));
            area.lineTo(px(entries.get(0).getX()), py(fill, axis));
            area.close();
            paint.setStyle(Paint.Style.FILL);
            // The fill takes the line colour at alpha 85, whereas MPAndroidChart fills with the
            // data set's separate fill colour, whose default is not the line colour.
            paint.setColor(set.getColor());
            paint.setAlpha(85);
            canvas.drawPath(area, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        float radius = dp(set.getCircleRadius());
        for (int i = 0; i < count; i++) {
            float x = px(entries.get(i).getX());
            float y = py(entries.get(i).getY(), axis);
            if (set.isDrawCircles()) {
                paint.setColor(set.circleColor(i));
                canvas.drawCircle(x, y, radius, paint);
                // The hole is always white and half the circle radius here; MPAndroidChart takes
                // the hole colour and the hole radius from the data set.
                if (set.isDrawCircleHole()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2, paint);
                }
            }
            if (set.isDrawValues()) {
                paint.setColor(set.valueTextColor(i));
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                // Values always go through a plain ValueFormatter, so the data set's own formatter
                // plays no part here, unlike MPAndroidChart, which formats drawn values with the
                // data set's value formatter.
                canvas.drawText(defaultFormatter.getFormattedValue(entries.get(i).getY()), x, y - radius - dp(3), paint);
            }
        }
    }

    private void drawHighlight(Canvas canvas, List<LineDataSet> sets) {
        if (highlighted == null || highlighted.getDataSetIndex() >= sets.size()) {
            return;
        }
        LineDataSet set = sets.get(highlighted.getDataSetIndex());
        Entry e = find(set, highlighted.getX());
        if (e == null || !set.isHighlightEnabled()) {
            return;
        }
        float x = px(e.getX());
        float y = py(e.getY(), axisOf(set));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(set.getHighLightColor());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        canvas.drawLine(content.left, y, content.right, y, paint);
        if (marker != null) {
            marker.refreshContent(e, highlighted);
            marker.draw(canvas, x, y);
        }
    }

    private static Entry find(LineDataSet set, float x) {
        for (Entry e : set.getEntries()) {
            if (e.getX() == x) {
                return e;
            }
        }
        return null;
    }

    private void drawAxisLabels(Canvas canvas, List<Float> xLabels) {
        paint.setStyle(Paint.Style.FILL);
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top - dp(4) : content.bottom + dp(xAxis.getTextSize() + 4);
            for (float v : xLabels) {
                String text = xAxis.getValueFormatter().getFormattedValue(v);
                if (text != null) {
                    canvas.drawText(text, px(v), y, paint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            paint.setColor(axis.getTextColor());
            paint.setTextSize(dp(axis.getTextSize()));
            boolean isLeft = axis == axisLeft;
            paint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = isLeft ? content.left - dp(axis.getXOffset()) : content.right + dp(axis.getXOffset());
            for (float v : axis.labels(axis.getAxisMinimum(), axis.getAxisMaximum())) {
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v), x, py(v, axis) + dp(axis.getTextSize()) / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging && dragEnabled) {
                    // The view moves only while the finger moves and stops as soon as it lifts;
                    // MPAndroidChart keeps scrolling with drag deceleration, which is on by
                    // default.
                    viewMinX -= (event.getX() - lastX) / content.width() * visibleRange;
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    tap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the entry nearest to the touch among the sets that allow highlighting. */
    private void tap(float tx, float ty) {
        calculate();
        List<LineDataSet> sets = sets();
        Entry best = null;
        int bestSet = -1;
        // Only entries within 40 dp of the touch, by straight-line distance, can be picked;
        // MPAndroidChart first takes the entry with the closest x value and by default accepts it
        // up to 500 dp away.
        double bestDistance = dp(40);
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                double d = Math.hypot(px(e.getX()) - tx, py(e.getY(), axisOf(set)) - ty);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                    bestSet = s;
                }
            }
        }
        select(best, best == null ? null : new Highlight(best.getX(), bestSet));
    }
}
