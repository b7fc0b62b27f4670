/*
 * Shows a patient's mood records for one selected day in a list beneath a month calendar. On start
 * it reads the patient id from the launch intent and sets the calendar to today. It then asks the
 * presenter for the current month's day data and loads that day's records. Selecting a day reloads
 * the list, and changing the month refetches that month's day data. Pull-to-refresh and load-more
 * are turned off, so the list changes only through the calendar.
 */
package com.elrivia.help.activity.external.hospital.function.mood;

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
import com.elrivia.help.activity.external.hospital.function.mood.impl.MoodContract;
import com.elrivia.help.activity.external.hospital.function.mood.impl.MoodEnum;
import com.elrivia.help.activity.external.hospital.function.mood.impl.MoodPresenterImpl;
import com.elrivia.help.activity.external.hospital.function.mood.impl.MoodRecordBean;
import com.elrivia.help.activity.external.hospital.function.mood.impl.MoodUtils;
import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.view.mcalendar.DateUtils;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class MoodActivity extends MvpPagerActivity<MoodPresenterImpl, MoodRecordBean> implements MoodContract.View {
    private static final String TAG = MoodActivity.class.getSimpleName();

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
    /**
     * Set in initialize from the "patientId" extra. It is null if the activity was launched
     * without one, and it is passed to every request as it is.
     */
    private String patientId;
    /**
     * The latest month data from the presenter, replaced on each onMonthResult.
     */
    private List<OutsetCalendarDateBean> calendarDateBeanList;

    /**
     * The extra key here must match the one read in initialize.
     */
    public static void launch(Context context, String patientId) {
        Intent it = new Intent(context, MoodActivity.class);
        it.putExtra("patientId", patientId);
        context.startActivity(it);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_external_hospital_mood;
    }

    @Override
    public void initialize() {

        tvTitle.setText("心情日记");
        patientId = getIntent().getStringExtra("patientId");
        // The calendar's day text uses "yyyy-MM-dd", the form doPagerNetWork later sends back. The
        // month request uses "yyyy-MM".
        mntCalendar.setTextYearMonthDay(DateUtils.getUserDate("yyyy-MM-dd"));
        mPresenter.getMoodByMonth(patientId, DateUtils.getUserDate("yyyy-MM"));
        //不需要下拉刷新与上拉加载
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);

        // The calendar listener is registered before the first load(true).
        initMntCalendar();
        load(true);
    }

    @Override
    public MoodPresenterImpl initPresenter() {
        return new MoodPresenterImpl(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Binds each row from the shared backing list. The mood theme index is looked up once
        // through MoodUtils, and the result supplies both the icon and the label. The record time
        // is shown as text.
        return new BaseQuickAdapter<MoodRecordBean, BaseViewHolder>(R.layout.item_sugar_mood, list) {
            @Override
            protected void convert(BaseViewHolder helper, MoodRecordBean item) {
                MoodEnum moodByIndex = MoodUtils.getMoodByIndex(item.getMoodTheme());
                helper.setImageResource(R.id.ivMoodIcon, moodByIndex.getHead());
                helper.setText(R.id.tvMoodName, moodByIndex.getMoodText());
                helper.setText(R.id.tvRecordTime, item.getMoodRecordTime());
            }
        };
    }


    @Override
    public RecyclerView initRv() {
        rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rv.addItemDecoration(new RecycleViewDivider(
                activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        // Attaches the adapter and returns the configured list to the pager base class.
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void doPagerNetWork() {
        // Uses the day text the calendar currently shows, not a stored date, so whatever day is
        // shown is the day loaded.
        mPresenter.getMoodRecord(patientId, mntCalendar.getTextYearMonthDay());
    }


    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        //防止多次点击
        if (PreventClicksUtil.check(view.getId())) return;
        // Only ivBack is wired to this handler.
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeanList) {
        this.calendarDateBeanList = calendarDateBeanList;
        // Hands the month data to the calendar. The field above holds the same list reference.
        mntCalendar.showDateByMonthResult2(calendarDateBeanList);

    }

    private void initMntCalendar() {
        mntCalendar.setOnCalendarListener(new MntCalendarPopup.OnCalendarListener() {
            @Override
            public void onDaySelected(String day) {
                // The day argument is ignored. doPagerNetWork reads the selected day back from the
                // calendar.
                load(true);
            }

            @Override
            public void onMonthChanged(String month) {
                // A month change refetches only the calendar data. The record list stays on the
                // previous day until a day is selected.
                mPresenter.getMoodByMonth(patientId, month);
            }
        });

    }


}
