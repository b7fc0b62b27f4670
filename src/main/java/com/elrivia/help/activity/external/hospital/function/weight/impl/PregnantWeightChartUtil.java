/*
 * Draws a pregnancy weight chart on a BackgroundLineChart, with pregnancy day on the x axis and
 * weight on the y axis. initWeightChart must run first: it caches the chart, its axes and the
 * application context, then applies fixed styling, and every later method relies on those fields.
 * processingDataChart turns records into day and weight points and builds two three-point
 * reference lines. setChartLine then replaces the chart data with the three lines and scrolls an
 * 84-day window towards the last record. With no records the chart is cleared to its no-data
 * background, even when the standard lists are present.
 */
package com.elrivia.help.activity.external.hospital.function.weight.impl;

import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.Utils;
import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.BackgroundLineChart;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.MyMarkerView;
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
import java.util.List;

public class PregnantWeightChartUtil {
    /**
     * Set by initWeightChart and null until then, so every other method needs that call first.
     */
    private Context context;
    private BackgroundLineChart lineChart;
    private XAxis xAxis;
    private YAxis leftAxis;

    public PregnantWeightChartUtil() {
    }

    public void initWeightChart(BackgroundLineChart lineChart) {
        xAxis = lineChart.getXAxis();
        leftAxis = lineChart.getAxisLeft();
        this.lineChart = lineChart;
        context = Utils.getApp();
        initLineChart();
    }

    /**
     * Both reference lines start at (0, 0) and pass through day 84 and day 280. Every record's
     * weightValue must be non-null. The first record's originWeightValue may be null.
     */
    public void processingDataChart(PregnantWeightBean data) {
        List<PregnantWeightRecordBean> list = data.getRecords();
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> entriesH = new ArrayList<>(); //最大限制线
        ArrayList<Entry> entriesL = new ArrayList<>(); //最小限制线

        //标准线数据
        List<Double> standard12 = data.getStandard12();
        List<Double> standard40 = data.getStandard40();
        // If either list is null, both reference lines stay empty, yet setChartLine still adds
        // them as empty datasets.
        if (standard12 != null && standard40 != null) {
            // Example: index 0 values 1.5 and 12.5 give this line the points (0, 0), (84, 1.5) and
            // (280, 12.5). The other line uses the index 1 values the same way.
            entriesL.add(new Entry(0, 0));
            entriesL.add(new Entry(84, standard12.get(0).floatValue()));
            entriesL.add(new Entry(280, standard40.get(0).floatValue()));

            entriesH.add(new Entry(0, 0));
            entriesH.add(new Entry(84, standard12.get(1).floatValue()));
            entriesH.add(new Entry(280, standard40.get(1).floatValue()));
        }
        //孕期数据
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // pregDays is parsed as an int up to three times per record, and null or
                // non-numeric text throws NumberFormatException. Days below 0 or above 280 are
                // skipped, so every point lies inside the fixed x range. Points keep list order.
                if (Integer.parseInt(list.get(i).getPregDays()) <= 280 && Integer.parseInt(list.get(i).getPregDays()) >= 0) {
                    entries.add(new Entry(Integer.parseInt(list.get(i).getPregDays()), list.get(i).getWeightValue().floatValue()));
                }
            }
            if (list.get(0).getOriginWeightValue() != null) {
                list.get(0).getOriginWeightValue().doubleValue();
            }
            list.get(0).getWeightValue().doubleValue();

            // The argument order puts entriesL into the parameter named valuesH and entriesH into
            // valuesL. The date argument 0 only reaches the marker.
            setChartLine(entries, entriesL, entriesH, 0);
        } else {
            clearChartView();
        }
    }

    public void initLineChart() {
        Description description = new Description();
        description.setText("单位：kg");
        description.setTextSize(10);
        description.setTextColor(context.getResources().getColor(R.color.colorText66));//颜色
        lineChart.setDescription(description);
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_w);
        lineChart.setNoDataText("");
        lineChart.setScaleXEnabled(false);
        lineChart.setDrawGridBackground(false);
        Legend legend = lineChart.getLegend();
        List<LegendEntry> mLegendEntry = new ArrayList<>();
        mLegendEntry.add(new LegendEntry("孕期体重增长值", Legend.LegendForm.LINE, 12f,
                4f, null, context.getResources().getColor(R.color.colorF785B0)));
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        // A custom legend replaces the generated one, so only the measured-weight entry is listed
        // and the two unlabeled reference sets get none.
        legend.setCustom(mLegendEntry);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        xAxis.setGridColor(context.getResources().getColor(R.color.color_line));
        xAxis.setLabelCount(28,false);
        // The x range is fixed at days 0 to 280 whatever the data, matching the day filter in
        // processingDataChart.
        xAxis.setAxisMaximum(280);
        xAxis.setAxisMinimum(0);
        // x values are pregnancy days; label every 14 days as a week number
        IndexAxisValueFormatter iAL = new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Example: value 28 gives index 28; 28 % 14 is 0 and 28 / 14 * 2 is 4, so the
                // label reads week 4. Value 30 gets an empty label.
                int index = (int) value;
                if (index % 14 == 0) {
                    return "第" + index / 14 * 2 + "周";
                } else {
                    return "";
                }
            }
        };
        xAxis.setValueFormatter(iAL);

        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        leftAxis.setGridColor(context.getResources().getColor(R.color.color_line));

        // The right axis is styled but then disabled, so only the left axis shows weights, and
        // every dataset depends on it.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setLabelCount(5, true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisLineWidth(1f);
        rightAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        rightAxis.setGridColor(context.getResources().getColor(R.color.color_line));
        rightAxis.setEnabled(false);
    }

    private void setChartLine(ArrayList<Entry> valuesSlow, ArrayList<Entry> valuesH, ArrayList<Entry> valuesL, double date) {
        // The double date goes through a string and back to float, so 0 becomes "0.0" and then 0f.
        MyMarkerView mv = new MyMarkerView(context, Float.parseFloat(date+""));
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
        WeightChartUtil.setupDescriptionPosition(lineChart);
        // Built from the second argument, which processingDataChart fills from index 0 of each
        // standard list. highSet below takes the third argument, filled from index 1. Both lines
        // use the same color.
        LineDataSet lowSet = new LineDataSet(valuesH, "");
        lowSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        // Set Highlight for this DataSet
        lowSet.setHighlightEnabled(false);
        lowSet.setDrawValues(false);
        lowSet.setMode(LineDataSet.Mode.LINEAR);
        // Option: draw circle
        lowSet.setDrawCircles(false);
        lowSet.setLineWidth(1f);
        lowSet.setColor(context.getResources().getColor(R.color.limit_color));
        lowSet.setCircleRadius(.5f);
        // Option: whether pure color fill
        lowSet.setDrawFilled(false);
        lowSet.setDrawCircleHole(false);
        lowSet.setFillFormatter((dataSet, dataProvider) -> lineChart.getAxisLeft().getAxisMaximum());

        LineDataSet highSet = new LineDataSet(valuesL, "");
        highSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        highSet.setHighlightEnabled(false);
        highSet.setDrawValues(false);
        highSet.setMode(LineDataSet.Mode.LINEAR);
        highSet.setDrawCircles(false);
        highSet.setLineWidth(1f);
        highSet.setColor(context.getResources().getColor(R.color.limit_color));
        highSet.setCircleRadius(.5f);
        highSet.setDrawFilled(false);
        highSet.setDrawCircleHole(false);
        highSet.setFillFormatter((dataSet, dataProvider) -> lineChart.getAxisLeft().getAxisMinimum());

        LineDataSet lineDataSet2 = new LineDataSet(valuesSlow, "体重增长值");
        lineDataSet2.setValueTextSize(12f);
        lineDataSet2.setLineWidth(2.5f);
        lineDataSet2.setCircleRadius(4.5f);
        // Highlighting lines to make lines clear
        lineDataSet2.setHighLightColor(Color.rgb(75, 75, 75));
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet2.setColor(context.getResources().getColor(R.color.colorF785B0));

        // These later calls override the width and radius set above, so the measured line ends up
        // 2 wide with radius-3 circles.
        lineDataSet2.setLineWidth(2f);
        lineDataSet2.setCircleRadius(3f);
        lineDataSet2.setCircleColor(context.getResources().getColor(R.color.colorF3679C));
        // The measured line is added first, so it is dataset index 0 in the chart data, ahead of
        // the two reference lines.
        ArrayList<ILineDataSet> dataSets2 = new ArrayList<>();
        dataSets2.add(lineDataSet2);
        dataSets2.add(lowSet);
        dataSets2.add(highSet);
        // Clearing first drops the previous data. The white background then replaces the no-data
        // drawable for as long as data is shown.
        lineChart.clear();
        lineChart.setBackgroundColor(context.getResources().getColor(R.color.white));
        LineData data2 = new LineData(dataSets2);
        data2.setDrawValues(false);
        lineChart.setData(data2);

        // At most 84 days, twelve weeks, are visible at once; the rest is reached by scrolling.
        lineChart.setVisibleXRangeMaximum(84);
        if (valuesSlow.size() > 0) {
            // Puts the view's left edge 4 days before the last point, so a last record at day 200
            // gives a window starting at day 196. It uses the last entry in list order, which is
            // the latest day only when records are sorted by day.
            lineChart.moveViewToX(valuesSlow.get(valuesSlow.size() - 1).getX() - 4);
        }
        lineChart.animateX(600);
    }

    /**
     * Removes all datasets and restores the no-data drawable that setChartLine replaced with
     * white.
     */
    public void clearChartView() {
        lineChart.clear();
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_w);
    }

}
