/*
 * Draws a non-pregnancy weight chart on a BackgroundLineChart; initWeightChart must run first to
 * cache the chart, its axes and the application context and to apply styling. processingDataChart
 * maps each record to a point at its list index with an MM/dd date label and works out the highest
 * and lowest weight. It then hands the points to setChartLine, which sizes the x axis, shows at
 * most six index units at once, installs the date formatter and scrolls towards the newest
 * records. A null or empty list clears the chart instead. PregnantWeightChartUtil also calls the
 * static setupDescriptionPosition to place its unit text.
 */
package com.elrivia.help.activity.external.hospital.function.weight.impl;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.BackgroundLineChart;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.NormalPersonWeightBean;
import com.elrivia.help.util.DateUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeightChartUtil {
    private Context context;
    private BackgroundLineChart lineChart;
    private XAxis xAxis;
    private YAxis leftAxis;
    /**
     * Width of the visible window in x units, which are record indexes; longer lists scroll.
     */
    private static final int MAX_SHOW_POINTS = 6;

    public WeightChartUtil() {
    }

    public void initWeightChart(BackgroundLineChart lineChart) {
        xAxis = lineChart.getXAxis();
        leftAxis = lineChart.getAxisLeft();
        this.lineChart = lineChart;
        context = Utils.getApp();
        initLineChart();
    }

    /**
     * 设置描述位置
     *
     * @param lineChart 线
     */
    public static void setupDescriptionPosition(LineChart lineChart) {
        // Any exception while placing the description is printed and not rethrown.
        try {
            Description description = lineChart.getDescription();
            if (description != null) {
                // Anchors the text in pixels, 15dp plus its x offset in from the right edge and
                // 15dp down. The width is read at call time, so the position follows the chart's
                // current size.
                description.setPosition(
                        lineChart.getWidth() - description.getXOffset() - SizeUtils.dp2px(15)
                        , SizeUtils.dp2px(15));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * X values are list indexes, not dates, so points are evenly spaced whatever the gaps between
     * weighings, and list order sets left to right.
     */
    public void processingDataChart(List<WeightRecordBean> list) {
        ArrayList<Entry> entries = new ArrayList<>();
        if (list != null && list.size() > 0) {
            setupDescriptionPosition(lineChart);
            Map<Integer, String> arg = new HashMap<>();
            // Example of the scan below: weights 60, 58 and 62 give max 60 and min 60 after the
            // first record, min 58 after the second, and max 62 after the third. Because min
            // starts at 0, the min == 0 check seeds it from the first maximum.
            float max = 0;
            float min = 0;

            for (int i = 0; i < list.size(); i++) {
                WeightRecordBean bean = list.get(i);
                // Each weight is unboxed here, so a null value throws NullPointerException.
                if (bean.getWeightValue() >= max) {
                    max = bean.getWeightValue().floatValue();
                    if (min == 0) {
                        min = max;
                    }
                }
                if (bean.getWeightValue() <= min) {
                    min = bean.getWeightValue().floatValue();
                }
                entries.add(new Entry(i, bean.getWeightValue().floatValue()));
                // Labels are keyed 0 to size-1 in step with the entries, which the formatter
                // relies on. DateUtil converts each date from the yyyy-MM-dd pattern to MM/dd.
                String date = DateUtil.changeFormat(bean.getWeightDate(), "yyyy-MM-dd", "MM/dd");
                arg.put(i, date);
            }
            NormalPersonWeightBean bean = new NormalPersonWeightBean();
            bean.setMaxWeight(max);
            bean.setMinWeight(min);
            setChartLine(entries, arg, bean);
        } else {
            clearChartView();
        }
    }

    public void initLineChart() {
        lineChart.getDescription().setEnabled(false);
        Description description = new Description();
        description.setText("单位：kg");
        description.setTextSize(10);
        description.setTextColor(context.getResources().getColor(R.color.colorText66));//颜色
        lineChart.setDescription(description);
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_w);
        lineChart.setNoDataText("");
        // Zoom is off and dragging is on, so the fixed-width window set in setChartLine can be
        // scrolled but not resized.
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setDragEnabled(true);
        Legend legend = lineChart.getLegend();
        List<LegendEntry> mLegendEntry = new ArrayList<>();
        mLegendEntry.add(new LegendEntry("非孕期体重值", Legend.LegendForm.LINE, 12f,
                4f, null, context.getResources().getColor(R.color.tv_common_blue_190)));

        legend.setCustom(mLegendEntry);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(context.getResources().getColor(R.color.color_line));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        xAxis.setGranularity(1f);

        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(context.getResources().getColor(R.color.color_line));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        leftAxis.setGranularity(1f);
        leftAxis.setXOffset(20f);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    private void setChartLine(ArrayList<Entry> entries, Map<Integer, String> label, NormalPersonWeightBean bean) {
        // Example with 10 entries: the axis runs 0 to 9 with six labels and a 6-unit window. With
        // 4 entries it runs 0 to 3 with three labels and a 3-unit window, so all points fit. A
        // single entry gives 0 for all three.
        if (entries.size() > MAX_SHOW_POINTS) {
            xAxis.setLabelCount(MAX_SHOW_POINTS);
            xAxis.setAxisMaximum(entries.size() - 1);
            lineChart.setVisibleXRangeMaximum(MAX_SHOW_POINTS);
        } else {
            xAxis.setLabelCount(entries.size() - 1);
            xAxis.setAxisMaximum(entries.size() - 1);
            lineChart.setVisibleXRangeMaximum(entries.size() - 1);
        }

        xAxis.setAxisMinimum(0);
        // x axis shows the record date; out-of-range indexes use the first or last label
        IndexAxisValueFormatter iAL = new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index < 1) {
                    return label.get(0);
                } else if (index < label.size()) {
                    return label.get(index);
                } else {
                    return label.get(label.size() - 1);
                }
            }
        };
        xAxis.setValueFormatter(iAL);
        LineDataSet lineData1 = new LineDataSet(entries, "体重曲线图");
        lineData1.setValueTextSize(12f);
        lineData1.setLineWidth(2.5f);
        lineData1.setCircleRadius(4.5f);
        // Highlighting lines to make lines clear
        lineData1.setHighLightColor(context.getResources().getColor(R.color.tv_common_blue_190));
        lineData1.setDrawValues(true);
        // Later calls win: the line ends 2 wide with radius-4 circles and highlighting off, and
        // point values are drawn.
        lineData1.setLineWidth(2f);
        lineData1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineData1.setHighlightEnabled(true);
        lineData1.setColor(context.getResources().getColor(R.color.tv_common_blue_190));
        lineData1.setCircleRadius(4f);
        lineData1.setCircleColor(context.getResources().getColor(R.color.tv_common_blue_190));
        lineData1.setHighlightEnabled(false);
        lineData1.setDrawFilled(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineData1);
        // Clearing drops the previous data before the new set goes in. The white background then
        // replaces the no-data drawable.
        lineChart.clear();
        lineChart.setBackgroundColor(context.getResources().getColor(R.color.white));
        LineData data2 = new LineData(dataSets);
        data2.setDrawValues(true);
        lineChart.setData(data2);

        // With 10 entries the left edge goes to 10 - 1 - 6 = 3, so indexes 3 to 9, the last
        // records, are in view. Shorter lists move the left edge to -1, before index 0.
        if (entries.size() > MAX_SHOW_POINTS) {
            lineChart.moveViewToX(entries.size() - 1 - MAX_SHOW_POINTS);
        } else {
            lineChart.moveViewToX(-1);
        }
        lineChart.animateX(600);
    }

    /**
     * Removes the data and restores the no-data drawable that setChartLine swapped for white.
     */
    public void clearChartView() {
        lineChart.clear();
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_w);
    }

}
