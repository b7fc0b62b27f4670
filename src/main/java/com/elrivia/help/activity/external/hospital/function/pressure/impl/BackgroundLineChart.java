/*
 * Extends the MPAndroidChart line chart to paint shaded bands under the plotted data. setBgValue
 * supplies up to two horizontal bands, each given as a low and high left-axis value with a color
 * resource. setXBgValue supplies meal time spans, which are drawn as vertical stripes. onDraw
 * paints these through drawBgColor before the library draws, so callers set the values first and
 * the bands appear on the next redraw. The view also asks its parent not to intercept touches, so
 * chart gestures stay with the chart.
 */
package com.elrivia.help.activity.external.hospital.function.pressure.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.elrivia.help.R;
import com.elrivia.help.util.DateUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLineChart extends LineChart {
    /**
     * Kept to resolve color resource ids into colors while drawing.
     */
    private Context context;
    private boolean enableDrawBgColor = false;
    private boolean enableDrawXBgColor = false;
    /**
     * Chooses the stripe width: true spans each meal from its start time to its end time, false
     * draws a thin stripe at the start time.
     */
    private boolean isFull = false;
    /**
     * Starts empty so drawBgColor can call size() before setBgValue runs. Because size() is called
     * without a null check, setBgValue needs a non-null list whenever it is enabled.
     */
    private List<LineChartWarnBean> list;
    /**
     * Null until setXBgValue runs; drawBgColor checks for both null and empty.
     */
    private List<GluLineChartBean.MealTimeListBean> timeList;

    public BackgroundLineChart(Context context) {
        this(context, null);
    }

    public BackgroundLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Sent on every event, including the first down, so a scrolling parent never takes over a
        // drag that begins on the chart.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Painting before super.onDraw puts the bands beneath the grid, lines and dots.
        drawBgColor(canvas);
        super.onDraw(canvas);
    }

    private void drawBgColor(Canvas canvas) {
        // One Paint is reused for every rectangle and recolored before each draw.
        Paint p = new Paint();
        // 按预警范围填充Y方向的背景区域（最多两段）
        if (enableDrawBgColor) {
            // Only entries 0 and 1 are drawn and any later entries are ignored. Each band runs
            // across the whole X range and between bgLow and bgHigh on the left axis, converted to
            // pixels.
            if (list.size() > 0) {
                YAxis axis = this.getAxisLeft();
                MPPointD p1 = this.getPixelForValues(getXChartMin(), list.get(0).getBgLow(), axis.getAxisDependency());
                MPPointD p2 = this.getPixelForValues(getXChartMax(), list.get(0).getBgHigh(), axis.getAxisDependency());
                // bgColor must be a color resource id, because it is passed to getColor rather
                // than used as an ARGB value.
                p.setColor(context.getResources().getColor(list.get(0).getBgColor()));
                RectF rectF = new RectF((float) p1.x, (float) p1.y, (float) p2.x, (float) p2.y);
                canvas.drawRect(rectF, p);


                if (list.size() > 1) {
                    YAxis axis2 = this.getAxisLeft();
                    MPPointD p3 = this.getPixelForValues(getXChartMin(), list.get(1).getBgLow(), axis2.getAxisDependency());
                    MPPointD p4 = this.getPixelForValues(getXChartMax(), list.get(1).getBgHigh(), axis2.getAxisDependency());

                    p.setColor(context.getResources().getColor(list.get(1).getBgColor()));
                    RectF rectF2 = new RectF((float) p3.x, (float) p3.y, (float) p4.x, (float) p4.y);
                    canvas.drawRect(rectF2, p);
                }
            }
        }

        // 按用餐时间段填充X方向的背景区域
        if (enableDrawXBgColor) {
            // This return ends the whole method, but the Y bands have already been drawn, so the
            // two kinds of band are independent.
            if (timeList == null || timeList.size() == 0) {
                return;
            }
            for (GluLineChartBean.MealTimeListBean bean : timeList) {
                // X positions are the values returned by DateUtil.getMinutes, so the chart's X
                // entries must use the same units for the stripes to line up.
                float startX = (float) DateUtil.getMinutes(bean.getStartTime());

                float endX;
                if (isFull) {
                    endX = (float) DateUtil.getMinutes(bean.getEndTime());
                } else {
                    // Thin-marker mode: a start value of 480 gives a stripe from 480 to 480.1 on
                    // the X axis.
                    endX = (float) (DateUtil.getMinutes(bean.getStartTime()) + 0.1);
                }

                YAxis axis = this.getAxisLeft();
                // Each stripe spans the full Y range, from the chart's minimum to its maximum.
                MPPointD start = this.getPixelForValues
                        (startX, getYChartMin(), axis.getAxisDependency());
                MPPointD end = this.getPixelForValues
                        (endX, getYChartMax(), axis.getAxisDependency());
                // Every meal stripe shares this one fixed color.
                p.setColor(ContextCompat.getColor(context, R.color.color309DCAE9));
                canvas.drawRect(new RectF((float) start.x, (float) start.y, (float) end.x, (float) end.y), p);
            }

        }

    }

    /**
     * Only stores the flag and keeps the list by reference. Nothing is redrawn until the view is
     * next drawn.
     */
    public void setBgValue(boolean enable, List<LineChartWarnBean> list) {
        enableDrawBgColor = enable;
        this.list = list;
    }

    /**
     * isBreak is stored as isFull, so true draws each meal across its full start-to-end span.
     */
    public void setXBgValue(boolean enable, List<GluLineChartBean.MealTimeListBean> list, boolean isBreak) {
        enableDrawXBgColor = enable;
        timeList = list;
        isFull = isBreak;
    }

}
