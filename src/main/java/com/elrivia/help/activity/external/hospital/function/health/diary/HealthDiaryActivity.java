/*
 * Shows a patient's health diary for one calendar day, splitting the day's data into seven titled
 * list sections and marking the calendar for the visible month. On startup the calendar is set to
 * today. Its callbacks then call fetchCalendar on a month change and fetchData on a day change.
 * Both read the calendar's current text to build presenter requests. The presenter answers through
 * onMonthResult and showListData. showListData fills each section's adapter, or hides the section
 * when its data is empty. The action button opens the review screen for the same patient and the
 * selected day.
 */
package com.elrivia.help.activity.external.hospital.function.health.diary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.food.analyze.impl.MntRvDivider;
import com.elrivia.help.activity.external.hospital.function.health.diary.impl.HdAdapter;
import com.elrivia.help.activity.external.hospital.function.health.diary.impl.HdResponse;
import com.elrivia.help.activity.external.hospital.function.health.diary.impl.HealthDetectList;
import com.elrivia.help.activity.external.hospital.function.health.diary.impl.HealthDiaryContract;
import com.elrivia.help.activity.external.hospital.function.health.diary.impl.HealthDiaryPresenterImpl;
import com.elrivia.help.activity.external.hospital.function.health.diary.impl.RvWrapView;
import com.elrivia.help.activity.external.hospital.function.mood.MoodActivity;
import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.activity.mine.PersonIntroduceActivity;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.mcalendar.DateUtils;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gallenix.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者健康日记
 */
public class HealthDiaryActivity extends MvpActivity<HealthDiaryPresenterImpl> implements HealthDiaryContract.View {
    private static final String TAG = MoodActivity.class.getSimpleName();

    @BindView(R.id.ivBack)
    ImageView ivBack;    //返回按钮
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.mntCalendar)
    MntCalendarPopup mntCalendar;    //日历
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;    //刷新容器栏
    @BindView(R.id.wRvReview)
    RvWrapView wRvReview;
    @BindView(R.id.wRvFood)
    RvWrapView wRvFood;
    @BindView(R.id.wRvSport)
    RvWrapView wRvSport;
    @BindView(R.id.wRvMood)
    RvWrapView wRvMood;
    @BindView(R.id.wRvDetect)
    RvWrapView wRvDetect;
    @BindView(R.id.wRvMed)
    RvWrapView wRvMed;
    @BindView(R.id.wRvDiscomfort)
    RvWrapView wRvDiscomfort;

    /**
     * Each adapter is created once per activity and reused for every reload, because setNewData
     * swaps its contents rather than replacing the adapter.
     */
    private BaseQuickAdapter adapterReview = HdAdapter.getReviewAdapter();
    private BaseQuickAdapter adapterFood = HdAdapter.getFoodAdapter();
    private BaseQuickAdapter adapterSport = HdAdapter.getSportAdapter();
    private BaseQuickAdapter adapterMood = HdAdapter.getMoodAdapter();
    private BaseQuickAdapter adapterDetect = HdAdapter.getDetectAdapter();
    private BaseQuickAdapter adapterMed = HdAdapter.getMedAdapter();
    private BaseQuickAdapter adapterDiscomfort = HdAdapter.getDiscomfortAdapter();

    /**
     * Read from the launching intent and sent with every presenter request and to the review
     * screen; it is null if the activity was started without the "patientId" extra.
     */
    private String patientId;    //患者id
    /**
     * Holds the list last delivered by onMonthResult.
     */
    private List<OutsetCalendarDateBean> calendarDateBeanList;    //日期信息列表

    @Override
    public int contentLayout() {
        return R.layout.activity_external_hospital_health_diary;
    }

    /**
     * The extra key here must match the one read back in initialize.
     */
    public static void launch(Context context, String patientId) {
        Intent intent = new Intent(context, HealthDiaryActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        tvTitle.setText("健康日记");    //此标题是文字，不是图片
        patientId = getIntent().getStringExtra("patientId");
        mntCalendar.getTextYearMonthDay();
        mntCalendar.getTextYearMonth();
        // Seeds the calendar with today in both formats; fetchCalendar and fetchData read these
        // texts, so this must run before they are called below.
        mntCalendar.setTextYearMonthDay(DateUtils.getUserDate("yyyy-MM-dd"));
        mntCalendar.setTextYearMonth(DateUtils.getUserDate("yyyy-MM"));
        mntCalendar.getTextYearMonthDay();
        mntCalendar.getTextYearMonth();
        // Both gestures are off, so the layout only acts as a scroll container and no reload comes
        // from swiping.
        smartRefresh.setEnableRefresh(false);    //不启用刷新
        smartRefresh.setEnableLoadMore(false);    //不启用加载更多

        // The listener is attached before the first fetch so that later month or day changes
        // trigger reloads.
        initMntCalendar();    //初始化日历组件
        fetchCalendar();
        fetchData();    //获取数据

        //初始化“点评”按钮
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("点评");
        tvAction.setTextColor(Color.parseColor("#4D9FF3"));
        tvAction.setBackground(null);
    }

    //获取日历
    private void fetchCalendar() {
        // Month-level request, for example "2024-05"; its result comes back through onMonthResult.
        mPresenter.getHealthDiaryByMonth(patientId, mntCalendar.getTextYearMonth());
    }

    //获取数据
    private void fetchData() {
        // Day-level request, for example "2024-05-17"; its result comes back through showListData.
        mPresenter.getHealthDiary(patientId, mntCalendar.getTextYearMonthDay());
    }

    @Override
    public HealthDiaryPresenterImpl initPresenter() {
        return new HealthDiaryPresenterImpl(this);
    }

    @OnClick({R.id.ivBack, R.id.tvAction})
    public void onViewClicked(View view) {
        // When the check reports true for this view id, the click is dropped before any action
        // runs.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            default:
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAction:
                //跳转到 个人简介_点评
                Bundle bundle = new Bundle();
                // The review screen gets the patient and the currently selected day under its own
                // keys, not the "patientId" key used by launch.
                bundle.putString("reviewPatientId", patientId);
                bundle.putString("reviewDate", mntCalendar.getTextYearMonthDay());
                IntentUtils.startActivityParams(this, PersonIntroduceActivity.class, bundle, false);
                break;
        }
    }

    @Override
    public void onMonthResult(List<OutsetCalendarDateBean> list) {
        calendarDateBeanList = list;
        mntCalendar.showDateByMonthResult2(list);
    }

    @Override
    public void showListData(HdResponse response) {
        // A null response leaves every section exactly as the previous day's data left it.
        if (response == null) return;
        // Six sections map one response list each, while the vital-signs section merges six lists
        // into titled groups.
        showHideRv(response.getReviews(), adapterReview, wRvReview);
        showHideRv(response.getDietRecords(), adapterFood, wRvFood);
        showHideRv(response.getSports(), adapterSport, wRvSport);
        showHideRv(response.getMoods(), adapterMood, wRvMood);
        showDetectData(response, adapterDetect, wRvDetect);
        showHideRv(response.getTakes(), adapterMed, wRvMed);
        showHideRv(response.getDiscomforts(), adapterDiscomfort, wRvDiscomfort);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the selected day's lists each time the activity returns to the foreground, on
        // top of the call made in initialize.
        fetchData();
    }

    //展示隐藏 “体征监测”相关数据
    private void showDetectData(HdResponse response, BaseQuickAdapter adapter, RvWrapView rvWrapView) {
        if (response == null) {
            rvWrapView.setVisibility(View.GONE);
            return;
        }
        // Groups keep this fixed order and skip empty lists; with two waistline entries and one
        // blood-sugar entry, the list holds two groups, waist then sugar, and the section is
        // shown.
        List<HealthDetectList> list = new ArrayList<>();
        addData("腰围", list, response.getWaistlines());
        addData("臀围", list, response.getHiplines());
        addData("血压监测", list, response.getPressures());
        addData("血糖监测", list, response.getSugars());
        addData("体重监测", list, response.getWeights());
        addData("尿酮监测", list, response.getKetones());

        if (list.size() > 0) {
            rvWrapView.setVisibility(View.VISIBLE);
            adapter.setNewData(list);
            decorateRvByAdapter(rvWrapView.getRv(), adapter);
        } else rvWrapView.setVisibility(View.GONE);
    }

    /**
     * Adds one titled group only when listData is non-empty. Any exception is printed and that
     * group is left out, so the other groups still appear.
     */
    private void addData(String title, List<HealthDetectList> list, List listData) {
        try {
            if (listData != null && listData.size() > 0) {
                // Copies into a new ArrayList so the group holds its own list rather than the
                // response's.
                ArrayList items = new ArrayList(listData);
                list.add(new HealthDetectList(title, items));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //展示隐藏带标题的列表
    private void showHideRv(List list, BaseQuickAdapter adapter, RvWrapView rvWrapView) {
        // Null and empty are treated alike: the whole section, title included, is hidden.
        if (list != null && list.size() > 0) {
            rvWrapView.setVisibility(View.VISIBLE);
            adapter.setNewData(list);
            decorateRvByAdapter(rvWrapView.getRv(), adapter);
        } else rvWrapView.setVisibility(View.GONE);
    }

    private void decorateRvByAdapter(RecyclerView rv, BaseQuickAdapter adapter) {
        // Every call sets a fresh vertical LinearLayoutManager and reattaches the adapter, so it
        // runs on each reload, not just the first.
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // Adds the dashed divider using the shared margin from HdAdapter.
        MntRvDivider.showDashDivider(rv, HdAdapter.DASH_MARGIN);
    }

    //连接mntCalendar的回调
    private void initMntCalendar() {
        // Both callbacks ignore their string argument and let the fetch methods read the
        // calendar's own text instead.
        mntCalendar.setOnCalendarListener(new MntCalendarPopup.OnCalendarListener() {
            @Override
            public void onMonthChanged(String textYearMonth) {
                fetchCalendar();
            }

            @Override
            public void onDaySelected(String textYearMonthDay) {
                fetchData();
            }
        });
    }
}
