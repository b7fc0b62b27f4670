/*
 * Shows a paged list of live meeting courses. MvpPagerActivity drives the paging: doPagerNetWork
 * asks LiveMeetingPresenter for the base class's current page, and the results land in the shared
 * list that the adapter displays. initialize sets the title and calls load(true) to start the
 * first fetch. Tapping a row opens that item's live webcast through H5Util, using its channel id.
 * The base class calls the hook methods initSmartRefresh, initAdapter and initRv to wire the
 * refresh layout, adapter and RecyclerView.
 */
package com.elrivia.help.activity.work.live;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.work.live.presenter.LiveMeetingPresenter;
import com.elrivia.help.adapter.live.LiveStreamingAdapter;
import com.elrivia.help.bean.doctor.WorkStudioBean;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.h5.H5Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveMeetingActivity extends MvpPagerActivity<LiveMeetingPresenter, WorkStudioBean.PlatformLiveCurriculumVosBean> implements LiveMeetingView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Opens the screen from any Context. It adds no extras, because the screen loads everything
     * itself.
     */
    public static void actionStart(Context context){
        Intent intent=new Intent(context,LiveMeetingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_live_meeting;
    }

    @Override
    public void initialize() {
        // The title is set before load(true) starts the first page request through the base class.
        tvTitle.setText("会议直播");
        load(true);
    }

    @Override
    public LiveMeetingPresenter initPresenter() {
        // The activity is passed as the LifecycleOwner for BasePresenter.
        return new LiveMeetingPresenter(this);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void doPagerNetWork() {
        // getPage() comes from the pager base class, so the presenter always fetches the page
        // number the base class tracks.
        mPresenter.getLiveMeeting(getPage());
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // list is the base class's data list. The click handler indexes the same list by position,
        // so the two stay in step as pages are appended.
        LiveStreamingAdapter adapter = new LiveStreamingAdapter(list);
        adapter.setClickListener((view, position, item) -> {
            //点击跳转
            H5Util.openLiveWebCast(context, list.get(position).getChannelId());
        });
        return adapter;
    }



    @Override
    public RecyclerView initRv() {
        // Adds the divider, sets a vertical layout manager and attaches the base class's adapter
        // field before the RecyclerView is returned to the base class.
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        return recycler;
    }
}
