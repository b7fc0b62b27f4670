/*
 * Shows a patient's blood glucose record for one month, with a two-tab switch and a month picker.
 * Any change of tab or month goes through showData. That method sends two presenter requests for
 * the chosen month, a month summary and a record request, and the record request also carries the
 * chosen tab. The record response arrives in onDataResult, which fills the summary counters and
 * refills the list behind the RecyclerView adapter. The month summary is only stored.
 */
package com.elrivia.help.activity.external.hospital.function.sugar;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.elrivia.help.activity.external.hospital.function.sugar.impl.GlucoseBean;
import com.elrivia.help.activity.external.hospital.function.sugar.impl.GlucoseRecordBean;
import com.elrivia.help.activity.external.hospital.function.sugar.impl.GlucoseRequest;
import com.elrivia.help.activity.external.hospital.function.sugar.impl.SugarContract;
import com.elrivia.help.activity.external.hospital.function.sugar.impl.SugarPresenterImpl;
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

public class SugarActivity extends MvpActivity<SugarPresenterImpl> implements SugarContract.View {

    private static final String TAG = SugarActivity.class.getSimpleName();

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tl)
    SegmentTabLayout tl;
    @BindView(R.id.tvTotalData)
    TextView tvTotalData;
    @BindView(R.id.tvNormal)
    TextView tvNormal;
    @BindView(R.id.tvHigh)
    TextView tvHigh;
    @BindView(R.id.tvLow)
    TextView tvLow;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.rv)
    RecyclerView rv;

    private String patientId;
    /**
     * The tab titles mean pregnancy and non-pregnancy. Their order fixes the state value sent to
     * the server.
     */
    private String[] mTitles = {"孕期", "非孕期"};
    /**
     * dateStr is the label shown in tvDate, in "yyyy年MM月" form, while dateStrFunction is the month
     * value sent in requests. Both must be updated together.
     */
    private String dateStr;
    private DatePicker datePicker;
    private String dateStrFunction;
    /**
     * state is the selected tab position plus one, so the first tab sends 1 and the second sends
     * 2.
     */
    private int state = 1;
    private GlucoseBean bean;
    private List<OutsetCalendarDateBean> calendarDateBeanList;
    private BaseQuickAdapter adapter;
    /**
     * This is the same list instance the adapter was built with, so onDataResult changes it in
     * place rather than replacing it.
     */
    private List<GlucoseRecordBean> list = new ArrayList<>();

    /**
     * The patient id travels as the "patientId" extra, which initialize reads back.
     */
    public static void launch(Context context, String patientId) {
        Intent intent = new Intent(context, SugarActivity.class);
        intent.putExtra("patientId", patientId);

        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        tvTitle.setText("血糖记录情况");
        patientId = getIntent().getStringExtra("patientId");
        // Both date strings default to the current month. initDataPicker parses dateStr with the
        // same pattern, so dateStr must be set before the picker is built.
        dateStr = DateUtils.getUserDate("yyyy年MM月");
        dateStrFunction = DateUtils.getUserDate("yyyy-MM");
        tl.setTabData(mTitles);

        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                state = position + 1;
                showData();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        initDataPicker(dateStr);
        showData();
        initRv();
    }

    private void initRv() {
        // Each row shows a date followed by eight readings in fixed columns tvMeal1 to tvMeal8,
        // each paired with its own state.
        adapter = new BaseQuickAdapter<GlucoseRecordBean, BaseViewHolder>(R.layout.item_sugar_table, list) {
            @Override
            protected void convert(BaseViewHolder helper, GlucoseRecordBean item) {
                helper.setText(R.id.tvMealDate, item.getDate());
                decorateTv(helper.itemView.findViewById(R.id.tvMeal1), item.getBreakfastLimosisState(), item.getBreakfastLimosisValue());
                decorateTv(helper.itemView.findViewById(R.id.tvMeal2), item.getBreakfastAfterState(), item.getBreakfastAfterValue());
                decorateTv(helper.itemView.findViewById(R.id.tvMeal3), item.getLunchBeforeState(), item.getLunchBeforeValue());
                decorateTv(helper.itemView.findViewById(R.id.tvMeal4), item.getLunchAfterState(), item.getLunchAfterValue());
                decorateTv(helper.itemView.findViewById(R.id.tvMeal5), item.getDinnerBeforeState(), item.getDinnerBeforeValue());
                decorateTv(helper.itemView.findViewById(R.id.tvMeal6), item.getDinnerAfterState(), item.getDinnerAfterValue());
                decorateTv(helper.itemView.findViewById(R.id.tvMeal7), item.getBeforeSleepState(), item.getBeforeSleepValue());
                decorateTv(helper.itemView.findViewById(R.id.tvMeal8), item.getWeeHoursState(), item.getWeeHoursValue());

            }
        };
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * An empty value shows "--" in a fixed dark colour. Otherwise the state picks a colour: -1 is
     * low, 0 is normal and 1 is high. Any other state leaves the text colour as it was.
     */
    private void decorateTv(TextView textView, int state, String value) {
        if (TextUtils.isEmpty(value)) {
            textView.setText("--");
            textView.setTextColor(0xFF141D2A);
        } else {
            textView.setText(value);
            switch (state) {
                case -1:
                    textView.setTextColor(getResources().getColor(R.color.sugar_low));
                    break;
                case 0:
                    textView.setTextColor(getResources().getColor(R.color.sugar_normal));
                    break;
                case 1:
                    textView.setTextColor(getResources().getColor(R.color.sugar_high));
                    break;
            }
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_external_hospital_sugar;
    }

    @Override
    public SugarPresenterImpl initPresenter() {
        return new SugarPresenterImpl(this);
    }

    @OnClick({R.id.ivBack, R.id.llDate})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check reports the view id, the click is ignored.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llDate:
                datePicker.show();
                break;
        }
    }

    private void initDataPicker(String defaultValue) {
        // When a month string is parsed, the resulting date falls on day 1 of that month, so the
        // day wheels start, end and sit on day 1.
        Calendar calendar = Calendar.getInstance();
        if (defaultValue == null) {
            calendar.setTime(new Date());
        } else {
            calendar.setTime(DateUtil.parse(defaultValue, "yyyy年MM月"));
        }

        int dYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get the month number the picker
        // uses.
        int dMonth = calendar.get(Calendar.MONTH) + 1;
        int dDay = calendar.get(Calendar.DAY_OF_MONTH);


        DateBean dateBean = new DateBean();
        dateBean.setTitle("请选择日期");


        // The range runs from the same month and day one year earlier to one year later. For
        // example, year Y and month M give a range from Y-1/M/1 to Y+1/M/1, with Y/M/1 selected.
        dateBean.setYearStart(dYear - 1);
        dateBean.setMonthStart(dMonth);
        dateBean.setDayStart(dDay);

        dateBean.setYearEnd(dYear + 1);
        dateBean.setMonthEnd(dMonth);
        dateBean.setDayEnd(dDay);

        dateBean.setYearSelected(dYear);
        dateBean.setMonthSelected(dMonth);
        dateBean.setDaySelected(dDay);

        datePicker = DataPickerUtil.createDatePicker(activity, dateBean, 1,
                new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        // The picked day is ignored and only the year and month are used. The
                        // month is padded to two digits, so 3 becomes "03", matching the pattern
                        // initDataPicker parses.
                        dateStr = year + "年" + String.format("%02d", month) + "月";
                        dateStrFunction = DataPickerUtil.formDateStr(year, month);
                        showData();
                    }
                });

        // Cyclic wheels let the month and day lists wrap around when scrolled past either end.
        datePicker.getWheelLayout().setCyclicEnabled(true);
    }

    private void showData() {
        tvDate.setText(dateStr);
        // The month summary and the record request are sent on every call, and both use the same
        // dateStrFunction.
        mPresenter.getBloodSugarByMonth(patientId, dateStrFunction);
        GlucoseRequest glucoseRequest = new GlucoseRequest();
        // The doctor id is read from the current DoctorManager session on each request.
        glucoseRequest.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        glucoseRequest.setCustId(patientId);
        glucoseRequest.setState(state);
        glucoseRequest.setYmDate(dateStrFunction);
        mPresenter.getRestBloodGlucoseRecord(glucoseRequest);
    }


    @Override
    public void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeanList) {
        // The month data is only kept in a field here, and nothing on screen changes.
        this.calendarDateBeanList = calendarDateBeanList;
    }

    @Override
    public void onDataResult(GlucoseBean bean) {
        this.bean = bean;
        // The list is cleared first, so a null bean or a missing table leaves an empty list
        // instead of the previous month's rows.
        list.clear();
        if (this.bean != null) {
            // The percent sign is appended outside the format string, because inside it would have
            // to be written as "%%". A rate of 87.46 shows as "87.5%".
            tvTotalData.setText(String.format("共监测%d次  达标%.1f", this.bean.getMonitorTotal(), this.bean.getPercentageReaching()) + "%");
            tvNormal.setText(String.format("- 正常%d次 -", this.bean.getNormalNumber()));
            tvHigh.setText(String.format("- 偏高%d次 -", this.bean.getHighNumber()));
            tvLow.setText(String.format("- 偏低%d次 -", this.bean.getLowNumber()));
            if (this.bean.getBloodGlucoseRecordTable() != null) {
                list.addAll(this.bean.getBloodGlucoseRecordTable());
            }
        } else {
            // With no data, every counter reads zero, so a month without records never keeps the
            // previous month's figures.
            tvTotalData.setText(String.format("共监测%d次  达标%.1f", 0, 0F) + "%");
            tvNormal.setText(String.format("- 正常%d次 -", 0));
            tvHigh.setText(String.format("- 偏高%d次 -", 0));
            tvLow.setText(String.format("- 偏低%d次 -", 0));
        }
        // The adapter's list was changed in place, so a full refresh is needed for the rows to
        // redraw.
        adapter.notifyDataSetChanged();
    }

}
