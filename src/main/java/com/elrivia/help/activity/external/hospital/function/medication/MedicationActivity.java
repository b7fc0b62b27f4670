/*
 * Shows a patient's medication records for one chosen day, above a month calendar filled from
 * per-month results. initialize reads patientId from the launch intent, sets the calendar to
 * today, requests the current month's calendar data and calls load(true) for the first page. After
 * that, picking a day reloads the list and changing the month refetches the calendar data.
 * doPagerNetWork is the request hook for the MvpPagerActivity base and queries with the calendar's
 * current date string. Each drug row nests a second RecyclerView that lists its individual intake
 * entries.
 */
package com.elrivia.help.activity.external.hospital.function.medication;

import android.content.Context;
import android.content.Intent;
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
import com.elrivia.help.activity.external.hospital.function.medication.impl.MedicationContract;
import com.elrivia.help.activity.external.hospital.function.medication.impl.MedicationPresenterImpl;
import com.elrivia.help.activity.external.hospital.function.medication.impl.MedicationRecordBean;
import com.elrivia.help.activity.external.hospital.function.medication.impl.MedicationRecordItem;
import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.view.mcalendar.DateUtils;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class MedicationActivity extends MvpPagerActivity<MedicationPresenterImpl, MedicationRecordBean> implements MedicationContract.View {
    private static final String TAG = MedicationActivity.class.getSimpleName();
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mntCalendar)
    MntCalendarPopup mntCalendar;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    private String patientId;
    private List<OutsetCalendarDateBean> calendarDateBeanList;

    /**
     * Passes patientId as an extra under the key "patientId"; initialize reads it back with the
     * same key, so the two strings must match.
     */
    public static void launch(Context context, String patientId) {
        Intent intent = new Intent(context, MedicationActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        tvTitle.setText("服用记录");
        // patientId must be set before the month request and load(true) below, because both
        // requests send it.
        patientId = getIntent().getStringExtra("patientId");
        //当前日期
        mntCalendar.setTextYearMonthDay(DateUtils.getUserDate("yyyy-MM-dd"));
        //当前月服药信息
        mPresenter.getDiaryDrugByMonth(patientId, DateUtils.getUserDate("yyyy-MM"));

        // Pull-to-refresh and load-more are both turned off, so the list is reloaded only when a
        // day is picked, and the whole day arrives as one list.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        initMntCalendar();
        load(true);
    }

    @Override
    public MedicationPresenterImpl initPresenter() {
        return new MedicationPresenterImpl(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Each item in list, the pager's backing list, is one drug together with its nested intake
        // entries.
        return new BaseQuickAdapter<MedicationRecordBean, BaseViewHolder>(R.layout.item_sugar_medication, list) {
            @Override
            protected void convert(BaseViewHolder helper, MedicationRecordBean item) {
                //药物名称
                helper.setText(R.id.tvMedName, item.getTakeName());
                //推荐服药时间
                helper.setGone(R.id.tvMedRecommend, true);
                helper.setText(R.id.tvMedRecommend, item.getTakeFrequency());
                //嵌套 服药记录
                RecyclerView rv = helper.itemView.findViewById(R.id.rvList);
                // A new layout manager and adapter are created each time a row is bound, so a
                // recycled row never keeps the previous drug's entries.
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                List<MedicationRecordItem> medicationRecordItemList = item.getTakeDetailVoList();
                BaseQuickAdapter adapter = new BaseQuickAdapter<MedicationRecordItem, BaseViewHolder>(R.layout.item_sugar_medication_sub_list, medicationRecordItemList) {
                    @Override
                    protected void convert(BaseViewHolder helper, MedicationRecordItem item) {
                        String takeMealTimeValue = item.getTakeMealTimeFormat();

                        helper.setText(R.id.tvMedMeal, takeMealTimeValue);
                        // Appending an empty string turns the dose into text whatever its type, so
                        // setText receives a CharSequence.
                        helper.setText(R.id.tvMedAmount, item.getTakeDose() + "");
                        helper.setText(R.id.tvMedUnit, item.getTakeUnit());
                        helper.setText(R.id.tvMedRecordTime, item.getTakeTime());
                    }
                };
                rv.setAdapter(adapter);
            }
        };
    }

    @Override
    public RecyclerView initRv() {
        rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));//垂直
        rv.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void doPagerNetWork() {
        // The date comes from the calendar's current text, so the query follows the last selected
        // day; at start that is today in yyyy-MM-dd form.
        mPresenter.getDiaryDrugRecord(patientId, mntCalendar.getTextYearMonthDay());
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_external_hospital_medication;
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // Returns early when PreventClicksUtil.check flags this click for the view's id.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }


    @Override
    public void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeanList) {
        this.calendarDateBeanList = calendarDateBeanList;
        mntCalendar.showDateByMonthResult2(calendarDateBeanList);
    }

    /**
     * 日历
     */
    private void initMntCalendar() {
        mntCalendar.setOnCalendarListener(new MntCalendarPopup.OnCalendarListener() {
            @Override
            public void onDaySelected(String selectedDate) {
                // Picking a day restarts the list from its first page; the request reads the new
                // date back from the calendar in doPagerNetWork.
                load(true);
            }

            @Override
            public void onMonthChanged(String selectedMonth) {
                // A month change refreshes only the calendar data; the record list stays as it was
                // until a day is picked.
                mPresenter.getDiaryDrugByMonth(patientId, selectedMonth);
            }
        });
    }
}
