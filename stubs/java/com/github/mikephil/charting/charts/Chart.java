/*
 * Replaces MPAndroidChart's Chart (the base of the line and pie charts: caption, legend, marker,
 * selection). A stand-in written for this project: only the members the health-record screens
 * call.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public abstract class Chart extends View {
    private static final float LEGEND_TEXT = 11f;

    protected Description description = new Description();
    protected final Legend legend = new Legend();
    protected MarkerView marker;
    protected String noDataText = "No chart data available.";
    protected OnChartValueSelectedListener selectionListener;
    protected Highlight highlighted;
    protected float extraLeft, extraTop, extraRight, extraBottom;
    protected float phaseX = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Extra space in dp around the drawing. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    /** Reveals the entries from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Selects e (or clears the selection when e is null or already selected) and tells the listener. */
    protected void select(Entry e, Highlight h) {
        boolean same = h != null && highlighted != null && highlighted.getX() == h.getX()
                && highlighted.getDataSetIndex() == h.getDataSetIndex();
        highlighted = e == null || same ? null : h;
        if (selectionListener != null) {
            if (highlighted == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    protected void drawNoData(Canvas canvas) {
        if (!TextUtils.isEmpty(noDataText)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    protected abstract List<LegendEntry> legendEntries();

    /** Height the legend takes at the given edge. */
    protected float legendHeight(Legend.LegendVerticalAlignment at) {
        if (!legend.isEnabled() || legend.getVerticalAlignment() != at || legendEntries().isEmpty()) {
            return 0;
        }
        return dp(LEGEND_TEXT + 10);
    }

    protected void drawLegend(Canvas canvas) {
        List<LegendEntry> entries = legendEntries();
        if (!legend.isEnabled() || entries.isEmpty()) {
            return;
        }
        // Legend text is fixed at 11 dp and black, whereas MPAndroidChart takes the text size and
        // colour from the Legend, with 10 dp as its default size.
        paint.setTextSize(dp(LEGEND_TEXT));
        paint.setTextAlign(Paint.Align.LEFT);
        float gap = dp(6);
        float total = 0;
        for (LegendEntry e : entries) {
            total += dp(e.formSize) + gap + paint.measureText(e.label == null ? "" : e.label) + gap * 2;
        }
        float x = dp(5);
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x = (getWidth() - total) / 2f;
        } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - total - dp(5);
        }
        float mid = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? dp(LEGEND_TEXT / 2 + 5)
                : legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM ? getHeight() - dp(LEGEND_TEXT / 2 + 5)
                : getHeight() / 2f;
        for (LegendEntry e : entries) {
            float size = dp(e.formSize);
            paint.setColor(e.formColor);
            if (e.form == Legend.LegendForm.LINE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(e.formLineWidth));
                paint.setPathEffect(e.formLineDashEffect);
                canvas.drawLine(x, mid, x + size, mid, paint);
                paint.setPathEffect(null);
            } else if (e.form == Legend.LegendForm.CIRCLE) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x + size / 2, mid, size / 2, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, mid - size / 2, x + size, mid + size / 2, paint);
            }
            x += size + gap;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            String label = e.label == null ? "" : e.label;
            canvas.drawText(label, x, mid + dp(LEGEND_TEXT) / 3, paint);
            x += paint.measureText(label) + gap * 2;
        }
    }

    protected void drawDescription(Canvas canvas, RectF content) {
        if (description == null || !description.isEnabled() || TextUtils.isEmpty(description.getText())) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(description.getTextColor());
        paint.setTextSize(dp(description.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        float x = description.isPositioned() ? description.getX() : content.right - dp(description.getXOffset());
        // Without a set position, the text sits 5 dp above the content bottom whatever y offset
        // the description carries; MPAndroidChart applies the description's y offset there.
        float y = description.isPositioned() ? description.getY() : content.bottom - dp(5);
        canvas.drawText(description.getText(), x, y, paint);
    }
}
