/*
 * Shows a patient's weight records in two modes chosen by a segment tab: tab 0 is the pregnancy
 * mode and tab 1 the other. Choosing a tab sets state, makes one of the two line charts visible
 * and requests that mode's chart. showData then requests the record list for the selected month.
 * Presenter callbacks feed the chart helpers and refill one shared list behind a single adapter,
 * which works because both record types implement IWeight. The month picker changes only the month
 * strings and reloads records, not charts.
 */
package com.elrivia.help.activity.external.hospital.function.weight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.food.analyze.impl.MntRvDivider;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.BackgroundLineChart;
import com.elrivia.help.activity.external.hospital.function.weight.impl.IWeight;
import com.elrivia.help.activity.external.hospital.function.weight.impl.PregnantWeightBean;
import com.elrivia.help.activity.external.hospital.function.weight.impl.PregnantWeightChartUtil;
import com.elrivia.help.activity.external.hospital.function.weight.impl.WeightChartUtil;
import com.elrivia.help.activity.external.hospital.function.weight.impl.WeightContract;
import com.elrivia.help.activity.external.hospital.function.weight.impl.WeightPresenterImpl;
import com.elrivia.help.activity.external.hospital.function.weight.impl.WeightRecordBean;
import com.elrivia.help.activity.external.hospital.function.weight.impl.WeightRequest;
import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.DataPickerUtil;
import com.elrivia.help.util.DateBean;
import com.elrivia.help.util.DateUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.mcalendar.DateUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeightActivity extends MvpActivity<WeightPresenterImpl> implements WeightContract.View {
    private static final String TAG = WeightActivity.class.getSimpleName();
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tl)
    SegmentTabLayout tl;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvChartTitle)
    TextView tvChartTitle;
    @BindView(R.id.line_chart)
    BackgroundLineChart lineChart;
    @BindView(R.id.tvChartTitle2)
    TextView tvChartTitle2;
    @BindView(R.id.line_chart2)
    BackgroundLineChart lineChart2;
    @BindView(R.id.rv)
    RecyclerView rv;

    private final int fillColor = Color.parseColor("#F2FDF7");
    private List<OutsetCalendarDateBean> calendarDateBeanList;
    private String[] mTitles = {"孕期", "非孕期"};
    /**
     * Set by the tab listener and read by showData to choose which record request to send; it
     * starts at 0, the mode that initialize loads first.
     */
    private int state;//0孕期，1非孕期
    private String patientId;
    private BaseQuickAdapter adapter;
    /**
     * Backs the adapter in both modes; callbacks clear and refill it in place rather than
     * replacing it.
     */
    private List<IWeight> list = new ArrayList<>();
    /**
     * Month label for tvDate in the yyyy年MM月 pattern. dateStrFunction holds the same month in
     * request form, and both are set together at startup and on each pick.
     */
    private String dateStr;
    private String dateStrFunction;
    private DatePicker datePicker;
    /**
     * Each chart has its own helper. processingDataChart takes no chart argument, so each helper
     * must first be set up on its chart in initialize.
     */
    private PregnantWeightChartUtil pregnantWeightChartUtil = new PregnantWeightChartUtil();
    private WeightChartUtil weightChartUtil = new WeightChartUtil();

    public static void launch(Context context, String patientId) {
        Intent intent = new Intent(context, WeightActivity.class);
        // The id is read back in initialize and sent as custId on every request; a missing extra
        // leaves it null.
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        tvTitle.setText("体重记录情况");
        patientId = getIntent().getStringExtra("patientId");
        dateStr = DateUtils.getUserDate("yyyy年MM月");
        dateStrFunction = DateUtils.getUserDate("yyyy-MM");
        tvDate.setText(dateStr);
        // The picker is built here from the display label, so it exists before llDate can be
        // clicked.
        initDataPicker(dateStr);
        tl.setTabData(mTitles);
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // state must be updated before showData runs, because showData reads it to choose
                // the record request.
                state = position;
                if (position == 0) {
                    showPregnantChart();
                } else if (position == 1) {
                    showNormalChart();
                }
                // Each tab switch reloads both the chart and the record list for the currently
                // picked month.
                showData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The adapter must exist before any record callback arrives, because those callbacks call
        // notifyDataSetChanged on it.
        initRv();
        pregnantWeightChartUtil.initWeightChart(lineChart);
        weightChartUtil.initWeightChart(lineChart2);

        // Startup repeats the tab 0 path: it shows the first chart pair and loads tab 0's records
        // for the current month.
        showPregnantChart();
        showData();
    }

    public void setPregnantChartVisibility(boolean show) {
        // Exactly one title and chart pair is visible: true shows tvChartTitle and lineChart,
        // false shows tvChartTitle2 and lineChart2.
        if (show) {
            tvChartTitle.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.VISIBLE);
            tvChartTitle2.setVisibility(View.GONE);
            lineChart2.setVisibility(View.GONE);
        } else {
            tvChartTitle.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
            tvChartTitle2.setVisibility(View.VISIBLE);
            lineChart2.setVisibility(View.VISIBLE);
        }
    }

    private void showPregnantChart() {
        WeightRequest weightRequest = new WeightRequest();
        weightRequest.setCustId(patientId);
        // The doctor id is read from the current session on every request, so a session must exist
        // when this runs.
        weightRequest.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        setPregnantChartVisibility(true);
        mPresenter.getPregnantWeightChart(weightRequest);
    }

    private void showNormalChart() {
        WeightRequest weightRequest = new WeightRequest();
        weightRequest.setCustId(patientId);
        weightRequest.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        setPregnantChartVisibility(false);
        mPresenter.getWeightChart(weightRequest);
    }

    private void initRv() {
        // One row layout serves both modes; each row shows the date, the time, and the value with
        // a kg suffix, all taken from IWeight.
        adapter = new BaseQuickAdapter<IWeight, BaseViewHolder>(R.layout.item_sugar_weight, list) {
            @Override
            protected void convert(BaseViewHolder helper, IWeight item) {
                helper.setText(R.id.tvWeightDate, item.getWeightDate());
                helper.setText(R.id.tvWeightTime, item.getWeightTime());
                helper.setText(R.id.tvWeightValue, item.getActualWeightValue() + "kg");
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rv.setLayoutManager(linearLayoutManager);
        MntRvDivider divider = new MntRvDivider(context, LinearLayoutManager.HORIZONTAL, (float) 1, 0xfff0f0f0);
        rv.addItemDecoration(divider);
        rv.setAdapter(adapter);
    }

    @Override
    public WeightPresenterImpl initPresenter() {
        return new WeightPresenterImpl(this);
    }

    @OnClick({R.id.ivBack, R.id.llDate})
    public void onViewClicked(View view) {
        // Clicks that PreventClicksUtil rejects for this id are dropped before the switch.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llDate:
                datePicker.show();
                break;
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_external_hospital_weight;
    }

    @Override
    public void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeanList) {
        this.calendarDateBeanList = calendarDateBeanList;
    }

    @Override
    public void onPregnantWeightChart(PregnantWeightBean data) {
        // The data is passed straight to the helper, and null handling is left to
        // processingDataChart.
        pregnantWeightChartUtil.processingDataChart(data);
    }

    @Override
    public void onPregnantWeightRecord(PregnantWeightBean data) {
        // Null data or a null record list leaves the list empty, and the adapter is refreshed in
        // either case so that rows from the other mode or month disappear.
        list.clear();
        if (data != null && data.getRecords() != null) {
            list.addAll(data.getRecords());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWeightChart(List<WeightRecordBean> data) {
        weightChartUtil.processingDataChart(data);
    }

    @Override
    public void onWeightRecord(List<WeightRecordBean> data) {
        // A null result clears the list, so rows from a previous month or mode do not remain on
        // screen.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化日期选择
     */
    private void initDataPicker(String curDate) {
        Calendar calendar = Calendar.getInstance();
        // A null curDate falls back to today; initialize passes the current month label, so the
        // parse branch runs there.
        if (null == curDate) {
            calendar.setTime(new Date());
        } else {
            calendar.setTime(DateUtil.parse(curDate, "yyyy年MM月"));
        }
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        DateBean dateBean = new DateBean();
        dateBean.setTitle("请选择日期");
        // The pickable range runs from one year before to one year after the start date, with the
        // same month and day at both ends; a start of month 5, day 10 in year Y gives Y-1/5/10
        // through Y+1/5/10, and the wheel opens on the start date.
        dateBean.setYearStart(curYear - 1);
        dateBean.setMonthStart(curMonth);
        dateBean.setDayStart(curDay);

        dateBean.setYearEnd(curYear + 1);
        dateBean.setMonthEnd(curMonth);
        dateBean.setDayEnd(curDay);

        dateBean.setYearSelected(curYear);
        dateBean.setMonthSelected(curMonth);
        dateBean.setDaySelected(curDay);
        datePicker = DataPickerUtil.createDatePicker(activity, dateBean, 1, new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The picked day is ignored and only the year and month are kept. The month is
                // zero-padded, so month 3 of year Y gives Y年03月.
                dateStr = year + "年" + String.format("%02d", month) + "月";
                dateStrFunction = DataPickerUtil.formDateStr(year, month);
                // showData also writes dateStr to tvDate, so the label and the request both use
                // the newly picked month.
                showData();
            }
        });
        datePicker.getWheelLayout().setCyclicEnabled(true);
    }

    private void showData() {
        tvDate.setText(dateStr);
        WeightRequest weightRequest = new WeightRequest();
        weightRequest.setCustId(patientId);
        weightRequest.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        weightRequest.setSelectMonth(dateStrFunction);
        // state 0 sends the pregnancy record request and any other value sends the plain weight
        // request; the results return through onPregnantWeightRecord or onWeightRecord.
        if (state == 0) {
            mPresenter.getPregnantWeightRecord(weightRequest);
        } else {
            mPresenter.getWeightRecord(weightRequest);
        }

    }
}
