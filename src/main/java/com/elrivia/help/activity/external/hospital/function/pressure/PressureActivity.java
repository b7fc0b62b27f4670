/*
 * Shows one patient's blood pressure readings in three parts: a calendar of days that have
 * records, the readings of the chosen day, and a line chart of the chart records. initialize reads
 * the patient id, sets up the list, calendar and chart, then asks the presenter for this month's
 * markers, today's readings and the chart records. The presenter answers through onMonthResult,
 * onDateResult and onChartRecordResult. The day's first record fills the three large values and
 * the rest go into monthList, which the adapter reads directly and trims to three rows unless the
 * show/hide toggle is open. Calendar taps and month changes send new presenter requests for the
 * same patient.
 */
package com.elrivia.help.activity.external.hospital.function.pressure;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.food.analyze.impl.ShowHideView;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.BPRecordBean;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.BackgroundLineChart;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.LineChartWarnBean;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.MyMarkerView;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.PressureContract;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.PressureInfoBean;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.PressurePresenterImpl;
import com.elrivia.help.activity.external.hospital.function.weight.impl.WeightChartUtil;
import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.DateUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.mcalendar.DateUtils;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PressureActivity extends MvpActivity<PressurePresenterImpl> implements PressureContract.View {
    private static final String TAG = PressureActivity.class.getSimpleName();

    private List<OutsetCalendarDateBean> calendarDateBeanList;

    /**
     * The "patientId" extra key must match the key initialize reads, or getStringExtra returns
     * null and every presenter request is sent with null.
     */
    public static void launch(Context context, String patientId) {
        Intent intent = new Intent(context, PressureActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_external_hospital_pressure;
    }

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mntCalendar)
    MntCalendarPopup mntCalendar;
    @BindView(R.id.tv_big_pressure)
    TextView tvBigPressure;
    @BindView(R.id.tv_small_pressure)
    TextView tvSmallPressure;
    @BindView(R.id.tv_heart_beat)
    TextView tvHeartBeat;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.showHideView)
    ShowHideView showHideView;

    @BindView(R.id.line_chart)
    BackgroundLineChart lineChart;
    private YAxis leftAxis;  //左侧Y轴
    private XAxis xAxis; //X轴

    private String patientId;

    /**
     * Raw-typed and built once in initRv over monthList, so the rows are refreshed by changing
     * monthList in place and calling notifyDataSetChanged, not by assigning a new list.
     */
    private BaseQuickAdapter adapter;
    /**
     * Row count shown while the toggle is closed; onDateResult compares against this plus one
     * because a day's first record is not put in the list.
     */
    private static final int BASIC_SHOW_LIST_COUNT = 3; // 基础显示数目
    /**
     * Rows of the selected day after its first record; shared with the adapter and read by its
     * getItemCount.
     */
    private List<BPRecordBean> monthList = new ArrayList<>();
    /**
     * Holds the last non-null chart record list, replaced as a whole on each chart result.
     */
    private List<BPRecordBean> allList = new ArrayList<>();

    /**
     * The views and the adapter are set up before the presenter requests because the answers
     * update them, and onDateResult calls adapter.notifyDataSetChanged without a null check; the
     * same yyyy-MM-dd string sets the calendar's day and keys both the month and day requests.
     */
    @Override
    public void initialize() {
        tvTitle.setText("血压记录情况");

        patientId = getIntent().getStringExtra("patientId");
        initShowHideView();
        initRv();
        initMntCalendar();
        initLineChart();

        String yearMonthDay = DateUtils.getUserDate("yyyy-MM-dd");
        mntCalendar.setTextYearMonthDay(yearMonthDay);
        mPresenter.getBloodPressureByMonth(patientId, yearMonthDay);
        mPresenter.getBloodPressureInfoByDate(patientId, yearMonthDay);
        mPresenter.getBloodPressureChartRecords(patientId);
    }

    /**
     * Opening or closing the toggle makes notifyDataSetChanged call getItemCount again, which
     * switches between three rows and all rows; the null check covers a toggle event before initRv
     * has run.
     */
    private void initShowHideView() {
        showHideView.setListener(new ShowHideView.Listener() {
            @Override
            public void onStatusChange(boolean isOpen) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public PressurePresenterImpl initPresenter() {
        return new PressurePresenterImpl(this);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this view id the click is ignored, before
        // the switch is reached.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Null and zero both count as no heart rate, so a row shows an empty heart rate field rather
     * than "nullbpm" or "0bpm".
     */
    private boolean hasBpm(Integer pressureHeartRate) {
        if (pressureHeartRate == null) return false;
        return pressureHeartRate != 0;
    }

    /**
     * monthList itself is given to the adapter, so the clear and addAll in onDateResult, followed
     * by notifyDataSetChanged, are what refresh the rows.
     */
    private void initRv() {
        adapter = new BaseQuickAdapter<BPRecordBean, BaseViewHolder>(R.layout.item_sugar_pressure, monthList) {
            @Override
            protected void convert(BaseViewHolder helper, BPRecordBean item) {
                helper.setText(R.id.tvTime, item.getPressureTime());
                helper.setText(R.id.tvPressure, item.getPressureSystolic() + "/" + item.getPressureDiastolic() + "mmHg");
                helper.setText(R.id.tvHeartbeat, hasBpm(item.getPressureHeartRate()) ? item.getPressureHeartRate() + "bpm" : "");

                // Rows are recycled, so all three status icons are hidden first; otherwise an icon
                // from an earlier item could stay visible beside the new one. setGone(id, false)
                // hides a view and setGone(id, true) shows it.
                helper.setGone(R.id.statusNormal, false);
                helper.setGone(R.id.statusLow, false);
                helper.setGone(R.id.statusHigh, false);

                TextView tvStatus = helper.itemView.findViewById(R.id.tvStatus);
                String status;
                // pressureCompare is a string: "0" is normal, "1" high and "-1" low; any other
                // value shows the 异常 text in the default dark color with no icon.
                switch (item.getPressureCompare()) {
                    case "0":
                        helper.setGone(R.id.statusNormal, true);
                        status = "正常";
                        tvStatus.setTextColor(getResources().getColor(R.color.color4fc771));
                        break;
                    case "1":
                        helper.setGone(R.id.statusHigh, true);
                        tvStatus.setTextColor(getResources().getColor(R.color.colorFF1B1B));
                        status = "偏高";
                        break;
                    case "-1":
                        helper.setGone(R.id.statusLow, true);
                        tvStatus.setTextColor(getResources().getColor(R.color.colorFB9119));
                        status = "偏低";
                        break;
                    default:
                        tvStatus.setTextColor(getResources().getColor(R.color.color141D2A));
                        status = "异常";
                }
                tvStatus.setText(status);
            }

            @Override
            public int getItemCount() {
                // Example: a day with five records leaves four in monthList, so a closed toggle
                // shows three rows and an open one shows four; with three or fewer rows the toggle
                // state does not matter.
                if (monthList.size() > BASIC_SHOW_LIST_COUNT) {
                    if (showHideView.isOpen()) {
                        return super.getItemCount();
                    } else {
                        return BASIC_SHOW_LIST_COUNT;
                    }
                } else {
                    return super.getItemCount();
                }
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
    }

    @Override
    public void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeanList) {
        // The month's day list is kept in a field and handed to the calendar, which marks days
        // from it.
        this.calendarDateBeanList = calendarDateBeanList;
        mntCalendar.showDateByMonthResult2(calendarDateBeanList);
    }

    @Override
    public void onDateResult(PressureInfoBean bean) {
        // The toggle is hidden and the list emptied before each result, so a day with fewer
        // records does not keep the previous day's rows or toggle.
        showHideView.setVisibility(View.GONE);
        monthList.clear();

        // With no readings, all three values show "+" in gray.
        if (bean == null || bean.getPressureList() == null || bean.getPressureList().size() <= 0) {
            tvBigPressure.setText("+");
            tvBigPressure.setTextColor(getResources().getColor(R.color.colorText66));
            tvSmallPressure.setText("+");
            tvSmallPressure.setTextColor(getResources().getColor(R.color.colorText66));
            tvHeartBeat.setText("+");
            tvHeartBeat.setTextColor(getResources().getColor(R.color.colorText66));
        } else {
            // More than four records means more than three rows once the first is taken out, which
            // is the point where getItemCount starts trimming, so the toggle is shown.
            if (bean.getPressureList().size() > (BASIC_SHOW_LIST_COUNT + 1)) {
                showHideView.setVisibility(View.VISIBLE);
            }

            // Record 0 fills the large values. If a state is null or outside -1, 0 and 1, its text
            // keeps the color it already had, which may be the gray from an empty day.
            BPRecordBean latestRecord = bean.getPressureList().get(0);
            // 收缩压
            if (latestRecord.getPressureSystolicState() != null) {
                switch (latestRecord.getPressureSystolicState()) {
                    case 1://偏高
                        tvBigPressure.setTextColor(getResources().getColor(R.color.colorFF1B1B));
                        break;
                    case 0://正常
                        tvBigPressure.setTextColor(getResources().getColor(R.color.color4fc771));
                        break;
                    case -1://偏低
                        tvBigPressure.setTextColor(getResources().getColor(R.color.colorFB9119));
                        break;
                }
            }
            // 舒张压
            if (latestRecord.getPressureDiastolicState() != null) {
                switch (latestRecord.getPressureDiastolicState()) {
                    case 1://偏高
                        tvSmallPressure.setTextColor(getResources().getColor(R.color.colorFF1B1B));
                        break;
                    case 0://正常
                        tvSmallPressure.setTextColor(getResources().getColor(R.color.color4fc771));
                        break;
                    case -1://偏低
                        tvSmallPressure.setTextColor(getResources().getColor(R.color.colorFB9119));
                        break;
                }
            }
            // A missing systolic or diastolic value shows as an empty string, while a missing or
            // zero heart rate shows "- -" in black.
            tvBigPressure.setText(latestRecord.getPressureSystolic() == null ? "" : String.valueOf(latestRecord.getPressureSystolic()));
            tvSmallPressure.setText(latestRecord.getPressureDiastolic() == null ? "" : String.valueOf(latestRecord.getPressureDiastolic()));
            if (latestRecord.getPressureHeartRate() != null) {
                tvHeartBeat.setText(latestRecord.getPressureHeartRate() != 0 ? String.valueOf(latestRecord.getPressureHeartRate()) : "- -");
            } else {
                tvHeartBeat.setText("- -");
            }
            tvHeartBeat.setTextColor(getResources().getColor(R.color.black));

            // Records after the first become list rows; for a one-record day subList(1, 1) is
            // empty.
            monthList.addAll(bean.getPressureList().subList(1, bean.getPressureList().size()));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChartRecordResult(List<BPRecordBean> chartRecordList) {
        // A null list is ignored and the chart keeps what it showed; an empty list goes on to
        // processingDataChart, where setChartLine clears the chart.
        if (chartRecordList != null) {
            allList.clear();
            allList.addAll(chartRecordList);
            processingDataChart(allList);
        }
    }

    private void initMntCalendar() {
        // Selecting a day reloads only that day's readings, and changing month reloads only the
        // calendar markers, not the readings or the chart.
        mntCalendar.setOnCalendarListener(new MntCalendarPopup.OnCalendarListener() {
            @Override
            public void onDaySelected(String yearMonthDay) {
                mPresenter.getBloodPressureInfoByDate(patientId, yearMonthDay);
            }

            @Override
            public void onMonthChanged(String yearMonthDay) {
                mPresenter.getBloodPressureByMonth(patientId, yearMonthDay);
            }
        });
    }

    /**
     * 数据图表化
     */
    public void processingDataChart(List<BPRecordBean> recordList) {
        // Two point lists, systolic and diastolic, are always filled together, so both lines share
        // x positions and each color list has the same length and order as its points.
        ArrayList<Entry> dValue = new ArrayList<>();
        ArrayList<Entry> sValue = new ArrayList<>();
        List<Integer> sColor = new ArrayList<>();
        List<Integer> dColor = new ArrayList<>();
        Map<Integer, String> xValueMap = new HashMap<>();
        // The x value is the point's position among the plotted records, so each point lines up
        // with its label in xValueMap. A record whose date does not parse, or whose reading is
        // missing, is skipped and uses up no index.
        for (int i = 0; i < recordList.size(); i++) {

            // X轴Label
            Date date = DateUtil.getDateByString(recordList.get(i).getPressureDate(), "yyyy-MM-dd");
            if (date == null) {
                Log.e("BPHome", "曲线数据时间未获取");
                continue;
            }
            if (recordList.get(i).getPressureSystolic() == null || recordList.get(i).getPressureDiastolic() == null) {
                continue;
            }
            // The date text must be in yyyy-MM-dd form to parse; the axis label shows the same
            // date as MM/dd.
            String xLabelValue = DateUtil.getStringByDate(date, "MM/dd");

            // The current point count becomes x, so x runs 0, 1, 2 without gaps. For example,
            // records A, then B with no diastolic value, then C give A x 0 and C x 1, labelled by
            // xValueMap keys 0 and 1.
            int x = sValue.size();
            xValueMap.put(x, xLabelValue);

            // Point
            Entry eSystolic = new Entry(x, recordList.get(i).getPressureSystolic());
            Entry eDiastolic = new Entry(x, recordList.get(i).getPressureDiastolic());
            sValue.add(eSystolic);
            dValue.add(eDiastolic);

            // Color
            int systolicPointColorId = recordList.get(i).getSColor();
            int diastolicPointColorId = recordList.get(i).getDColor();
            sColor.add(systolicPointColorId);
            dColor.add(diastolicPointColorId);
        }
        // Called even when no point is left, so that setChartLine clears the chart and shows its
        // no-data background.
        setChartLine(sValue, dValue, sColor, dColor, xValueMap);
    }

    public void initLineChart() {
        // The axes are kept in fields because setChartLine sets the x range, label count and
        // formatter again for each new data set.
        xAxis = lineChart.getXAxis();
        leftAxis = lineChart.getAxisLeft();

        Description description = new Description();
        description.setText("单位：mmHg");
        description.setTextSize(10f);
        description.setTextColor(context.getResources().getColor(R.color.colorText66));
        lineChart.setDescription(description);
        // The drawable is the empty-chart background until setChartLine switches to white once
        // there is data; the no-data text is blanked so that only the drawable shows.
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_bp);

        lineChart.setDrawGridBackground(false);  //是否显示表格颜色

        lineChart.setNoDataText("");
        Legend mLegend = lineChart.getLegend();
        //自定义图例说明
        List<LegendEntry> legendEntries = new ArrayList<>();

        legendEntries.add(new LegendEntry("偏高值", Legend.LegendForm.LINE, 12f, 4f, null, context.getResources().getColor(R.color.colorFF1B1B)));
        legendEntries.add(new LegendEntry("偏低值", Legend.LegendForm.LINE, 12f, 4f, null, context.getResources().getColor(R.color.colorFB9119)));

        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        // setCustom replaces the legend the chart would build from its data sets, so only the high
        // and low entries appear and the 收缩压 and 舒张压 set names do not.
        mLegend.setCustom(legendEntries);
        mLegend.setEnabled(true);


        // X轴位于底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 启用/禁用沿此轴的网格线（每个轴值）的绘制
        xAxis.setDrawGridLines(true);
        // 启用/禁用此轴的绘制（连接第一个和最后一个轴值左右的线）。
        xAxis.setDrawAxisLine(true);
        // 设置轴线宽度
        xAxis.setAxisLineWidth(1f);
        // 设置轴线颜色
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        // 设置网格线（每个轴值）的颜色
        xAxis.setGridColor(context.getResources().getColor(R.color.color_line));
        // Five y labels, not forced, above a fixed minimum of 0; the top of the axis is left for
        // the chart to fit to the data.
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        leftAxis.setGridColor(context.getResources().getColor(R.color.color_line));
    }

    /**
     * Maps each color resource id to its color value, keeping the order, for setValueTextColors.
     */
    private List<Integer> getColors(List<Integer> data) {
        List<Integer> ans = new ArrayList<>();
        ans.clear();
        for (int i : data) {
            ans.add(getResources().getColor(i));
        }
        return ans;
    }

    private void setChartLine(ArrayList<Entry> sValue, ArrayList<Entry> dValue, List<Integer> sColor, List<Integer> dColor, Map<Integer, String> xValueMap) {
        // The chart is cleared first so that an empty result removes the old lines instead of
        // leaving them on screen.
        lineChart.clear();
        if (sValue.isEmpty()) {
            lineChart.setBackgroundResource(R.drawable.line_chart_no_data_bp);
            return;
        }
        WeightChartUtil.setupDescriptionPosition(lineChart);
        setChartLimitLine();
        // The same four thresholds drive both the background bands and the marker shown on a
        // highlighted point.
        MyMarkerView myMarkerView = new MyMarkerView(context, S_HIGH, S_LOW, D_HIGH, D_LOW);
        myMarkerView.setChartView(lineChart);
        lineChart.setMarker(myMarkerView);

        // X轴
        // xValue设置的最大值
        xAxis.setAxisMaximum(sValue.size());
        // xValue设置的最小值
        xAxis.setAxisMinimum(-1f);
        // 设置X轴间标签个数
        if (sValue.size() > 6) {
            // The axis set just above runs from -1 to the point count, one empty slot past each
            // end (three points at x 0 to 2 give -1 to 3). The label count is the point count plus
            // one, capped at seven; for example, four points ask for five labels.
            xAxis.setLabelCount(7, false);
        } else {
            xAxis.setLabelCount(sValue.size() + 1, false);
        }

        // 设置X轴间label值
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Axis values are cast to int and clamped to the map's keys, which run 0 to size-1
                // without gaps, so the padding slots reuse the edge labels. With three points, -1
                // and 0 both read label 0 and 3 reads label 2; a cast of -0.5 gives 0.
                int valueInt = (int) value;
                if (valueInt < 1) {
                    return xValueMap.get(0);
                } else if (valueInt < xValueMap.size()) {
                    return xValueMap.get(valueInt);
                } else {
                    return xValueMap.get(xValueMap.size() - 1);
                }
            }
        };
        xAxis.setValueFormatter(formatter);

        LineDataSet sDataSet = new LineDataSet(sValue, "收缩压");
        // 设置图表数据文字大小
        sDataSet.setValueTextSize(12f);
        // 设置图表数据文字颜色
        sDataSet.setValueTextColors(getColors(sColor));
        sDataSet.setHighLightColor(Color.rgb(75, 75, 75));
        // 是否在点上绘制Y轴数值（针对折线图）
        sDataSet.setDrawValues(true);
        // 折线类型
        sDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        // 设置显示颜色
        sDataSet.setColor(context.getResources().getColor(R.color.colorACC7D4));
        // 设置线宽
        sDataSet.setLineWidth(2f);
        // 设置数据点大小
        sDataSet.setCircleRadius(3.0f);
        //去掉原本的点颜色
        sDataSet.resetCircleColors();
        // Point colors follow the entries by index and are still resource ids here.
        int[] sColors = new int[sColor.size()];
        for (int i = 0; i < sColor.size(); i++) {
            sColors[i] = sColor.get(i);
        }
        sDataSet.setCircleColors(sColors, context);

        //舒张压
        LineDataSet dDataset = new LineDataSet(dValue, "舒张压");
        dDataset.setValueTextSize(12f);
        dDataset.setValueTextColors(getColors(dColor));
        dDataset.setHighLightColor(Color.rgb(75, 75, 75));
        //是否在点上绘制Y轴数值（针对折线图）
        dDataset.setDrawValues(true);
        //折线类型
        dDataset.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //设置显示颜色
        dDataset.setColor(context.getResources().getColor(R.color.colorACC7D4));
        //设置线宽
        dDataset.setLineWidth(2f);
        //设置数据点大小
        dDataset.setCircleRadius(3.0f);
        dDataset.resetCircleColors();
        int[] dColors = new int[dColor.size()];
        for (int i = 0; i < dColor.size(); i++) {
            dColors[i] = dColor.get(i);
        }
        dDataset.setCircleColors(dColors, context);

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        // The diastolic set is added first, so the systolic line is drawn over it where they meet.
        sets.add(dDataset);
        sets.add(sDataSet);
        lineChart.setBackgroundColor(context.getResources().getColor(R.color.white));
        LineData data = new LineData(sets);
        lineChart.setData(data);
        // Called after setData because the visible range is worked out from the loaded data; at
        // most seven x units are visible, and the rest is reached by scrolling.
        lineChart.setVisibleXRangeMaximum(7);//数据多了以后变成只显示7个数据
        // Both lists always have the same size. With more than six points the view moves to the
        // right end so the last points show; otherwise it starts at the left padding slot at -1.
        if (sValue.size() > 6 && dValue.size() > 6) {
            lineChart.moveViewToX(Math.min(sValue.size(), dValue.size()));
        } else {
            lineChart.moveViewToX(-1f);
        }
        lineChart.animateX(600);

    }

    /**
     * 血压高低背景色
     */
    private void setChartLimitLine() {
        // Builds two value bands, with colors given as resource ids, and passes them to the chart
        // through setBgValue.
        List<LineChartWarnBean> warnBeans = new ArrayList<>();
        // 舒张压（区间为 D_LOW ~ D_HIGH）
        LineChartWarnBean dBean = new LineChartWarnBean();
        dBean.setBgHigh(D_HIGH);
        dBean.setBgLow(D_LOW);
        dBean.setBgColor(R.color.colorFCEAF1);
        warnBeans.add(dBean);

        // 收缩压（区间为 S_LOW ~ S_HIGH）
        LineChartWarnBean sBean = new LineChartWarnBean();
        sBean.setBgHigh(S_HIGH);
        sBean.setBgLow(S_LOW);
        sBean.setBgColor(R.color.colorEFFCE9);
        warnBeans.add(sBean);

        lineChart.setBgValue(true, warnBeans);
    }

    /**
     * Band bounds in the chart's mmHg unit, shared by the bands and the marker: systolic 90 to
     * 139, diastolic 60 to 89.
     */
    private static final int S_HIGH = 139;
    private static final int D_HIGH = 89;
    private static final int S_LOW = 90;
    private static final int D_LOW = 60;
}
