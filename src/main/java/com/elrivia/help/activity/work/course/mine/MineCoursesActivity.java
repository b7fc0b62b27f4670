/*
 * Shows the signed-in doctor's courses as a paged list split into two tabs, "已报名" and "已结束".
 * initialize fills the titles, registers this activity as the tab listener and calls load(true).
 * Each fetch runs through doPagerNetWork, which hands the current tab flag and page number to
 * MineCoursesPresenter. The presenter reports back through the view callbacks of MvpPagerActivity.
 * Tapping a list item opens the live webcast for that item's channel id.
 */
package com.elrivia.help.activity.work.course.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.work.course.mine.presenter.MineCoursesPresenter;
import com.elrivia.help.activity.work.course.mine.view.TitleButtonView;
import com.elrivia.help.adapter.live.LiveStreamingAdapter;
import com.elrivia.help.bean.doctor.WorkStudioBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.h5.H5Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 我的课程界面
 */
public class MineCoursesActivity extends MvpPagerActivity<MineCoursesPresenter, WorkStudioBean.PlatformLiveCurriculumVosBean> implements MineCourseContract.View, TitleButtonView.OnBtnClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tbv)
    TitleButtonView tbv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Tracks the selected tab: true for the left tab, false for the right. doPagerNetWork reads it
     * on every fetch, and the presenter turns it into liveState 1 or 0. It starts as true to match
     * TitleButtonView, which also starts with the left tab selected.
     */
    private boolean isShowLeft = true;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MineCoursesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_mine_courses;
    }

    @Override
    public void initialize() {

        tvTitle.setText("我的课程");

        tbv.setTitleView("已报名", "已结束");
        tbv.setOnBtnClickListener(this);

        // The first load uses the default left-tab flag, so the list and the highlighted tab agree
        // from the start.
        load(true);

    }

    @Override
    public MineCoursesPresenter initPresenter() {
        return new MineCoursesPresenter(this);
    }


    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter is built over the list field it inherits, so rows come from whatever the
        // paging base class puts into that list.
        LiveStreamingAdapter adapter = new LiveStreamingAdapter(list);
        adapter.setClickListener((view, position, live) -> {
            H5Util.openLiveWebCast(context, live.getChannelId());
        });
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        // The divider drawable is drawn between rows. The orientation passed here is what
        // RecycleViewDivider receives, independent of the list's own vertical layout manager.
        RecycleViewDivider divider = new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL,
                R.drawable.custom_divider
        );
        recycler.addItemDecoration(divider);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        return recycler;
    }

    @Override
    public void doPagerNetWork() {
        // The page value comes from the paging base class. Each call sends the tab flag as it is
        // at that moment.
        mPresenter.getMineCourses(isShowLeft, page);
    }

    @Override
    public void onLeftClick() {
        // TitleButtonView calls this only when the selection actually moves from right to left.
        // Because of that, tapping the tab that is already selected never triggers a reload.
        isShowLeft = true;
        load(true);
    }

    @Override
    public void onRightClick() {
        // This is the mirror of onLeftClick. The flag becomes false, so the next fetch asks for
        // liveState 0.
        isShowLeft = false;
        load(true);
    }

    @Override
    public void setupEmptyView() {
        // The flag makes later calls do nothing, so the empty-state layout is attached to the
        // adapter only once. It is placed inside the RecyclerView's parent.
        if (!isEmptyViewSet) {
            isEmptyViewSet = true;
            RvHelper.setEmptyView(adapter,R.layout.activity_mine_courses_no_data,(ViewGroup)recycler.getParent());
        }
    }
}
