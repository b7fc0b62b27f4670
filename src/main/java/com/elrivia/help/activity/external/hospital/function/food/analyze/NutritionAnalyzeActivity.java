/*
 * Shows one patient's nutrition analysis for a chosen day: a pie of protein, carbohydrate and fat
 * shares, plus two lists of nutrients with their actual values against a reference range. The
 * presenter is asked for the days that have records in a month and for the analysis of one day,
 * and it answers through onMonthResult and onDiaryDietRecordAnalyze. showData then refills the two
 * lists that the adapters hold and rebuilds the pie. The calendar popup drives new requests when a
 * day or month is picked, and a show/hide toggle expands or collapses the second list.
 */
package com.elrivia.help.activity.external.hospital.function.food.analyze;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.food.analyze.impl.DietAnalyzeBean;
import com.elrivia.help.activity.external.hospital.function.food.analyze.impl.DietAnalyzeChartBean;
import com.elrivia.help.activity.external.hospital.function.food.analyze.impl.NutrientItemBean;
import com.elrivia.help.activity.external.hospital.function.food.analyze.impl.NutritionContract;
import com.elrivia.help.activity.external.hospital.function.food.analyze.impl.NutritionPresenterImpl;
import com.elrivia.help.activity.external.hospital.function.food.analyze.impl.ShowHideView;
import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.NumberUtils;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.mcalendar.DateUtils;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 营养分析
 */
public class NutritionAnalyzeActivity extends MvpActivity<NutritionPresenterImpl> implements NutritionContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mntCalendar)
    MntCalendarPopup mntCalendar;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.nuPieChart)
    PieChart nuPieChart;

    @BindView(R.id.rvMain)
    RecyclerView rvMain;
    @BindView(R.id.rvOther)
    RecyclerView rvOther;
    @BindView(R.id.showHideView)
    ShowHideView showHideView;

    @BindView(R.id.clList)
    ConstraintLayout clList;
    @BindView(R.id.clOther)
    LinearLayout clOther;

    /**
     * Rows the second list shows while collapsed.
     */
    private static final int LIST_LIMIT_NUMBER = 1;
    /**
     * Latest macronutrient percentages; generateDataPie reads it and returns null while it is
     * unset.
     */
    private DietAnalyzeChartBean chartBean;
    /**
     * Final because each adapter is built on this exact list object, so new data must be copied
     * into it rather than replacing it.
     */
    private final List<NutrientItemBean> mainList = new ArrayList<>();
    private final List<NutrientItemBean> otherList = new ArrayList<>();
    private BaseQuickAdapter adapterMain;
    private BaseQuickAdapter adapterOther;
    /**
     * Read by the second adapter's getItemCount to decide between all rows and the collapsed
     * limit.
     */
    private boolean isExpanded = false;
    private List<OutsetCalendarDateBean> calendarDateBeanList;
    private String patientId;
    private String selectedDay = null;
    /**
     * X value of the last tapped pie slice, written only by the chart's selection listener.
     */
    private float selectedIndex = -1;

    /**
     * Both extras are read back in initialize under the same keys, so the keys must stay in step.
     */
    public static void launch(Context context, String patientId, String date) {
        Intent intent = new Intent(context, NutritionAnalyzeActivity.class)
                .putExtra("patientId", patientId)
                .putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_fs_nutrition_analyze;
    }

    @Override
    public NutritionPresenterImpl initPresenter() {
        return new NutritionPresenterImpl(this);
    }

    /**
     * The first query uses the month of today's date, while the displayed day and the analysis
     * query use the date passed in the intent. By the time initView runs, selectedDay holds that
     * intent date, and initDate formats it.
     */
    @Override
    public void initialize() {
        patientId = getIntent().getStringExtra("patientId");
        selectedDay = DateUtils.getUserDate("yyyy-MM-dd");
        String userDate = DateUtils.getUserDate(DateUtils.strToDate(selectedDay), "yyyy-MM");

        mntCalendar.setTextYearMonthDay(selectedDay);
        mntCalendar.setTextYearMonth(userDate);
        mPresenter.getDietByMonth(patientId, userDate);

        String getDate = getIntent().getStringExtra("date");
        showCalendar(getDate);
        selectedDay = getDate;
        mPresenter.diaryDietRecordAnalyze(patientId, getDate);

        initTitle();
        initView();
    }

    private void initTitle() {
        tvTitle.setText("营养分析");
    }

    private void initView() {
        initDate();

        initMainRv(rvMain, mainList);
        initOtherRv(rvOther, otherList);
        // The flag flips on every status change and ignores the reported status, so it stays in
        // step only if each change is reported once. The refresh then makes getItemCount switch
        // between the limit and the full list.
        showHideView.setListener(new ShowHideView.Listener() {
            @Override
            public void onStatusChange(boolean status) {
                isExpanded = !isExpanded;
                adapterOther.notifyDataSetChanged();
            }
        });
    }

    private void initDate() {
        String cutDate = DateUtils.getUserDate(DateUtils.strToDate(selectedDay), "MM-dd/E");
        tvDate.setText(cutDate);
        mntCalendar.setOnCalendarListener(new MntCalendarPopup.OnCalendarListener() {

            @Override
            public void onDaySelected(String day) {
                // A picked day updates the header text and asks for that day's analysis. A month
                // change only reloads which days are marked in the calendar.
                showCalendar(day);
                mPresenter.diaryDietRecordAnalyze(patientId, day);
            }

            @Override
            public void onMonthChanged(String day) {
                mPresenter.getDietByMonth(patientId, day);
            }
        });
    }

    /**
     * An empty or null date leaves the header unchanged. Otherwise the header shows month-day plus
     * the weekday name.
     */
    public void showCalendar(String date) {
        if (!TextUtils.isEmpty(date)) {
            Date timeDate = DateUtils.strToDate(date);
            String cutDate2 = DateUtils.getUserDate(timeDate, "MM-dd/E");
            tvDate.setText(cutDate2);
        }
    }

    private void initPieChart() {
        decoratePieChart(nuPieChart, generateDataPie());
    }

    private void decoratePieChart(PieChart chart, PieData data) {
        chart.getDescription().setEnabled(false);
        chart.setHoleRadius(40f);
        chart.setTransparentCircleRadius(40f);
        chart.setCenterTextSize(9f);
        // Percent mode scales the slices to their share of the total, so the visible text comes
        // from the value formatter below and not from these computed values.
        chart.setUsePercentValues(true);
        chart.setExtraOffsets(5, 10, 5, 10);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null) {
                    return;
                }
                selectedIndex = h.getX();
            }

            @Override
            public void onNothingSelected() {
            }
        });
        chart.setDrawEntryLabels(true);
        chart.setEntryLabelColor(Color.BLACK);
        chart.setEntryLabelTextSize(9f);
        chart.setData(data);
        chart.getLegend().setEnabled(false);
        chart.invalidate();
    }

    /**
     * The percentages arrive as strings and are parsed here. When all three are below 0.001, for
     * example "0", "0" and "0", each slice gets 33.33, so the pie draws three equal parts instead
     * of nothing, and the labels still read "0%".
     */
    private PieData generateDataPie() {
        if (chartBean == null) {
            return null;
        }

        ArrayList<PieEntry> entries1 = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();

        float pre1 = Float.valueOf(chartBean.getProteinPre());
        float pre2 = Float.valueOf(chartBean.getCarbohyPre());
        float pre3 = Float.valueOf(chartBean.getFatPre());
        if (pre1 < 0.001 && pre2 < 0.001 && pre3 < 0.001) {
            pre1 = 33.33f;
            pre2 = 33.33f;
            pre3 = 33.33f;
        }

        //蛋白质
        entries1.add(new PieEntry(pre1, chartBean.getProteinPre() + "%", "蛋白质"));
        colorList.add(Color.parseColor("#6FCFA3"));

        //碳水化合物
        entries1.add(new PieEntry(pre2, chartBean.getCarbohyPre() + "%", "碳水化合物"));
        colorList.add(Color.parseColor("#7285FD"));

        //脂肪
        entries1.add(new PieEntry(pre3, chartBean.getFatPre() + "%", "脂肪"));
        colorList.add(Color.parseColor("#FBA19B"));

        PieDataSet ds1 = new PieDataSet(entries1, "");

        ds1.setValueLinePart1Length(0.5f);
        ds1.setValueLinePart2Length(0.5f);
        ds1.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        ds1.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        ds1.setValueLineVariableLength(false);
        ds1.setUsingSliceColorAsValueLineColor(true);

        ds1.setSliceSpace(0f);
        ds1.setColors(colorList);

        ds1.setValueTextColors(colorList);
        // Returns the entry data, so the outside text in the slice colour is the nutrient name.
        // The percent comes from the entry label.
        ds1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getPieLabel(float value, PieEntry pieEntry) {
                return (String) pieEntry.getData();
            }
        });
        return new PieData(ds1);
    }

    private void fillRvData(BaseViewHolder helper, NutrientItemBean item) {
        helper.setText(R.id.tvList1, item.getName());
        helper.setText(R.id.tvList2, item.getActualValue());
        helper.setText(R.id.tvList3, item.getReMin() + "~" + item.getReMax());

        ImageView ivColorArrow = helper.itemView.findViewById(R.id.ivColorArrow);
        // Picks the arrow by comparing the actual value with the range bounds. With actual 50, min
        // 60 and max 80, the low arrow is shown. With 90 it is the high arrow, and a value from 60
        // to 80 gets the green mark. Both bounds are inclusive.
        float value = NumberUtils.toFloat(item.getActualValue());
        if (value < NumberUtils.toFloat(item.getReMin())) {
            ivColorArrow.setImageResource(R.mipmap.icon_low_arrow);
        } else if (value > NumberUtils.toFloat(item.getReMax())) {
            ivColorArrow.setImageResource(R.mipmap.icon_high_arrow);
        } else {
            ivColorArrow.setImageResource(R.mipmap.icon_ok_green);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initMainRv(RecyclerView rv, List<NutrientItemBean> mList) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapterMain = new BaseQuickAdapter<NutrientItemBean, BaseViewHolder>(R.layout.item_food_nutrition_list_3divide, mList) {
            @Override
            protected void convert(BaseViewHolder helper, NutrientItemBean item) {
                fillRvData(helper, item);
            }
        });
    }

    private void initOtherRv(RecyclerView rv, List<NutrientItemBean> mList) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapterOther = new BaseQuickAdapter<NutrientItemBean, BaseViewHolder>(R.layout.item_food_nutrition_list_3divide, mList) {
            @Override
            public int getItemCount() {
                if (isExpanded) {
                    return super.getItemCount();
                } else {
                    return Math.min(mList.size(), LIST_LIMIT_NUMBER);
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, NutrientItemBean item) {
                fillRvData(helper, item);
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.llDate})
    public void onViewClicked(View view) {
        // When the check reports true for this id, the click is dropped.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llDate:
                mntCalendar.showPop();
                break;
        }
    }

    /**
     * The pie is rebuilt only when percentages are present, so without them the previous day's
     * chart stays on screen. Each list section is hidden when its data is null or empty, and
     * otherwise its backing list is cleared and refilled before the adapter is told to refresh.
     */
    public void showData(DietAnalyzeBean analyzeBean) {
        if (analyzeBean == null) {
            return;
        }
        if (analyzeBean.getDiaryThreeNutrientsPre() != null) {
            chartBean = analyzeBean.getDiaryThreeNutrientsPre();
            initPieChart();
        }
        if (analyzeBean.getThreeNutrients() != null && analyzeBean.getThreeNutrients().size() > 0) {
            clList.setVisibility(View.VISIBLE);
            mainList.clear();
            mainList.addAll(analyzeBean.getThreeNutrients());
            adapterMain.notifyDataSetChanged();
        } else {
            clList.setVisibility(View.GONE);
        }
        if (analyzeBean.getOtherNutrients() != null && analyzeBean.getOtherNutrients().size() > 0) {
            clOther.setVisibility(View.VISIBLE);
            otherList.clear();
            otherList.addAll(analyzeBean.getOtherNutrients());
            adapterOther.notifyDataSetChanged();
        } else {
            clOther.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the month's records and hands them to the calendar so it can show them for that month.
     */
    @Override
    public void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeanList) {
        this.calendarDateBeanList = calendarDateBeanList;
        mntCalendar.showDateByMonthResult2(calendarDateBeanList);
    }

    @Override
    public void onDiaryDietRecordAnalyze(DietAnalyzeBean analyzeBean) {
        showData(analyzeBean);
    }

}
