/*
 * Replaces MPAndroidChart's PieChart: draws the slices, hole, value lines, values and entry labels
 * as configured; a tap selects a slice. A stand-in written for this project: only the members the
 * health-record screens call.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out a circle inside the view minus the offsets and top or bottom legends, and shrinks it
 * when values sit outside the slices. It then draws slices clockwise from twelve o'clock, sized by
 * each entry's absolute value, with the tapped slice pushed outward, then the rings, values,
 * legend and description. A tap runs the same layout again and finds the slice by angle.
 */
public class PieChart extends Chart {
    private PieData data;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** No centre text is ever set, so its size changes nothing. */
    public void setCenterTextSize(float size) {
    }

    /** Values are shown (and given to the formatter) as percent of the total. */
    public void setUsePercentValues(boolean use) {
        usePercentValues = use;
    }

    public void setDrawEntryLabels(boolean draw) {
        drawEntryLabels = draw;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    private List<PieEntry> entries() {
        return data == null || data.getDataSet() == null ? new ArrayList<PieEntry>() : data.getDataSet().getEntries();
    }

    private float total() {
        float total = 0;
        for (PieEntry e : entries()) {
            total += Math.abs(e.getValue());
        }
        return total;
    }

    @Override
    protected List<LegendEntry> legendEntries() {
        List<LegendEntry> out = new ArrayList<>();
        List<PieEntry> entries = entries();
        for (int i = 0; i < entries.size(); i++) {
            out.add(new LegendEntry(entries.get(i).getLabel(), Legend.LegendForm.SQUARE, 8f, 3f, null, data.getDataSet().getColor(i)));
        }
        return out;
    }

    private void layoutCircle() {
        PieDataSet set = data.getDataSet();
        boolean outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float top = dp(extraTop) + legendHeight(Legend.LegendVerticalAlignment.TOP);
        float bottom = getHeight() - dp(extraBottom) - legendHeight(Legend.LegendVerticalAlignment.BOTTOM);
        float left = dp(extraLeft), right = getWidth() - dp(extraRight);
        float radius = Math.max(1, Math.min(right - left, bottom - top) / 2f);
        if (outside) {
            radius = Math.max(1, (radius - dp(entryLabelTextSize) * 2) / (1 + set.getValueLinePart1Length() * 0.5f));
        }
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = total();
        if (data == null || total == 0) {
            drawNoData(canvas);
            return;
        }
        layoutCircle();
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float radius = circle.width() / 2, cx = circle.centerX(), cy = circle.centerY();
        float angle = -90f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * phaseX;
            float shift = highlighted != null && (int) highlighted.getX() == i ? dp(6) : 0;
            paint.setColor(set.getColor(i));
            RectF r = new RectF(circle.left - shift, circle.top - shift, circle.right + shift, circle.bottom + shift);
            float space = Math.min(set.getSliceSpace(), sweep / 2);
            canvas.drawArc(r, angle + space / 2, sweep - space, true, paint);
            angle += sweep;
        }
        paint.setColor(Color.WHITE);
        if (transparentCircleRadius > holeRadius) {
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
        }
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        drawValues(canvas, set, total);
        drawLegend(canvas);
        drawDescription(canvas, circle);
    }

    private void drawValues(Canvas canvas, PieDataSet set, float total) {
        List<PieEntry> entries = set.getEntries();
        ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : new ValueFormatter() {
        };
        float radius = circle.width() / 2, cx = circle.centerX(), cy = circle.centerY();
        float angle = -90f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
            String valueText = formatter.getPieLabel(value, e);
            String label = drawEntryLabels ? e.getLabel() : null;
            boolean valueOut = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean labelOut = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            if (valueOut || labelOut) {
                float bend = radius * (1 + set.getValueLinePart1Length() * 0.5f);
                float part2 = radius * set.getValueLinePart2Length() * 0.5f * (set.isValueLineVariableLength() ? Math.abs(cos) : 1f);
                float x1 = cx + cos * bend, y1 = cy + sin * bend;
                float x2 = x1 + (cos >= 0 ? part2 : -part2);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : Color.BLACK);
                canvas.drawLine(cx + cos * radius, cy + sin * radius, x1, y1, paint);
                canvas.drawLine(x1, y1, x2, y1, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float tx = x2 + (cos >= 0 ? dp(3) : -dp(3));
                float line = y1;
                if (valueOut && valueText != null) {
                    paint.setColor(set.getValueTextColor(i));
                    paint.setTextSize(dp(entryLabelTextSize));
                    canvas.drawText(valueText, tx, line, paint);
                    line += dp(entryLabelTextSize) + dp(2);
                }
                if (labelOut && label != null) {
                    paint.setColor(entryLabelColor);
                    paint.setTextSize(dp(entryLabelTextSize));
                    canvas.drawText(label, tx, line, paint);
                }
            }
            float inner = radius * (1 + holeRadius / 100f) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(entryLabelTextSize));
            if (!valueOut && valueText != null) {
                paint.setColor(set.getValueTextColor(i));
                canvas.drawText(valueText, cx + cos * inner, cy + sin * inner, paint);
            }
            if (!labelOut && label != null) {
                paint.setColor(entryLabelColor);
                canvas.drawText(label, cx + cos * inner, cy + sin * inner + dp(entryLabelTextSize), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        // Only a lifted finger is handled, as a tap. MPAndroidChart's PieChart also turns with a
        // drag while rotation is enabled, which is its default; this stub never rotates.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            tap(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the slice under the touch, or clears the selection outside the ring. */
    private void tap(float x, float y) {
        layoutCircle();
        float total = total();
        float radius = circle.width() / 2;
        double distance = Math.hypot(x - circle.centerX(), y - circle.centerY());
        if (total == 0 || distance > radius || distance < radius * holeRadius / 100f) {
            select(null, null);
            return;
        }
        double touch = (Math.toDegrees(Math.atan2(y - circle.centerY(), x - circle.centerX())) + 90 + 360) % 360;
        float angle = 0;
        List<PieEntry> entries = entries();
        for (int i = 0; i < entries.size(); i++) {
            angle += Math.abs(entries.get(i).getValue()) / total * 360f;
            if (touch <= angle) {
                select(entries.get(i), new Highlight(i, 0));
                return;
            }
        }
    }
}
