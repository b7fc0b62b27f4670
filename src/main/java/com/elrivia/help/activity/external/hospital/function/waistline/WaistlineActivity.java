/*
 * Shows one patient's waistline records for the day chosen on a month calendar. launch stores the
 * patient id as an extra, and initialize reads it back, sets the calendar to today and requests
 * the current month's calendar entries. It then turns off pull refresh and load-more, installs the
 * calendar listener and calls load(true). doPagerNetWork requests records for the patient and the
 * calendar's shown date, while onMonthResult passes month entries to the calendar. Picking a day
 * reloads the list, and changing the month refreshes the calendar.
 */
package com.elrivia.help.activity.external.hospital.function.waistline;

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
import com.elrivia.help.activity.external.hospital.function.waistline.impl.WaistlineContract;
import com.elrivia.help.activity.external.hospital.function.waistline.impl.WaistlinePresenterImpl;
import com.elrivia.help.activity.external.hospital.function.waistline.impl.WaistlineRecordBean;
import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.view.mcalendar.DateUtils;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class WaistlineActivity extends MvpPagerActivity<WaistlinePresenterImpl, WaistlineRecordBean> implements WaistlineContract.View {

    private static final String TAG = WaistlineActivity.class.getSimpleName();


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

    public static void launch(Context context, String patientId) {
        Intent intent = new Intent(context, WaistlineActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }


    @Override
    public void initialize() {
        tvTitle.setText("腰围记录");
        // The id must be read before the month request below, which sends it; reading it later
        // would send null.
        patientId = getIntent().getStringExtra("patientId");
        mntCalendar.setTextYearMonthDay(DateUtils.getUserDate("yyyy-MM-dd"));
        mPresenter.getWaistlineByMonth(patientId, DateUtils.getUserDate("yyyy-MM"));
        // With both gestures disabled, the user cannot pull to refresh or page. New records come
        // from calendar selections.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        initMntCalendar();
        load(true);
    }

    @Override
    public WaistlinePresenterImpl initPresenter() {
        return new WaistlinePresenterImpl(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_external_hospital_waistline;
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<WaistlineRecordBean, BaseViewHolder>(R.layout.item_sugar_waistline, list) {
            @Override
            protected void convert(BaseViewHolder helper, WaistlineRecordBean item) {
                // A null value leaves the cell blank instead of showing "nullcm". Otherwise the
                // unit is appended, so "82" displays as "82cm".
                helper.setText(R.id.tvSportTime, item.getWaistlineValue() == null ? "" : item.getWaistlineValue() + "cm");
                helper.setText(R.id.tvRecordTime, item.getWaistlineTime());
                // The row reuses the item layout's views under their existing ids, with
                // tvSportName holding a fixed label set on every bind.
                helper.setText(R.id.tvSportName, "腰围");
            }
        };
    }

    @Override
    public RecyclerView initRv() {
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void doPagerNetWork() {
        mPresenter.getWaistlineRecord(patientId, mntCalendar.getTextYearMonthDay());
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this id, the click is dropped before the
        // switch.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeanList) {
        // The month entries are kept in a field as well as handed to the calendar.
        this.calendarDateBeanList = calendarDateBeanList;
        mntCalendar.showDateByMonthResult2(calendarDateBeanList);
    }


    private void initMntCalendar() {
        mntCalendar.setOnCalendarListener(new MntCalendarPopup.OnCalendarListener() {
            @Override
            public void onDaySelected(String day) {
                // Picking a day reloads the records, because doPagerNetWork reads the selected
                // date from the calendar at request time.
                load(true);
            }

            @Override
            public void onMonthChanged(String month) {
                // A month change only refreshes the calendar's entries for that month. The record
                // list reloads when a day is picked.
                mPresenter.getWaistlineByMonth(patientId, month);
            }
        });
    }
}
