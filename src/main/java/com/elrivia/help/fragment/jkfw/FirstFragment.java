/*
 * Shows health service items page by page in a refreshable RecyclerView; FirstPresenterImpl
 * fetches them and NewHealthServiceAdapter binds them. Two flags decide when to reload: isVisible
 * follows onFragmentVisibleChange, and isResumeGetDone is true only between onResume and onPause.
 * A reload shows a loading message and calls load(true) in three cases: the fragment becomes
 * visible while resumed, it resumes while visible, or a local serviceChange broadcast arrives
 * while it is visible but not resumed. initialize registers the receiver and onDestroyView
 * unregisters it.
 */
package com.elrivia.help.fragment.jkfw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.adapter.jkfw.NewHealthServiceAdapter;
import com.elrivia.help.bean.jkfw.HealthServiceBean;
import com.elrivia.help.fragment.jkfw.impl.FirstContract;
import com.elrivia.help.fragment.jkfw.impl.FirstPresenterImpl;
import com.elrivia.help.mvp.MvpPagerFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FirstFragment extends MvpPagerFragment<FirstPresenterImpl, HealthServiceBean> implements FirstContract.View {
    /**
     * 上啦与下啦
     */
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BroadcastReceiver receiver;


    @Override
    public void initialize() {
        registReceiver();
    }


    @Override
    public FirstPresenterImpl initPresenter() {
        return new FirstPresenterImpl(this);
    }


    private void clearData() {
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
    }
    private boolean isVisible=false;
    private boolean isResumeGetDone=false;
    /**
     * Before the first onResume this only records the flag, so a fragment that is reported visible
     * and then resumed loads once, in onResume, not twice.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        ALog.e("111已上架-onFragmentVisibleChange---"+isVisible);
        this.isVisible=isVisible;
        if (!isResumeGetDone){
            return;
        }
        if (isVisible){
            showLoading("加载中...");
            load(true);
        }

    }

    /**
     * The flag is set only after the visibility check, so visibility changes that come later while
     * resumed trigger their own loads.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible){
            ALog.e("111已上架-onResume");
            showLoading("加载中...");
            load(true);}
        isResumeGetDone=true;
    }
    @Override
    public void onPause() {
        super.onPause();
        isResumeGetDone=false;
    }

    /**
     * Tracks whether a receiver is registered, so registReceiver does not register twice and
     * onDestroyView only unregisters when a registration happened.
     */
    private boolean mReceiverTag = false;
    private void registReceiver() {
        receiver= new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()){
                    case "com.elrivia.help.serviceChange":
                        // Loads only while visible and paused (isResumeGetDone false); a resumed
                        // fragment ignores the broadcast.
                        if (isVisible && !isResumeGetDone){
                            ALog.e("111已上架-onReceiver");
                            showLoading("加载中...");
                            load(true);
                        }
                        break;

                }

            }
        };
        if (!mReceiverTag) {
            mReceiverTag = true;
            final IntentFilter filter = new IntentFilter();
            filter.addAction("com.elrivia.help.serviceChange");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
        }
    }
    @Override
    public void onDestroyView() {
            if (mReceiverTag) {
                mReceiverTag = false;
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
            }

        super.onDestroyView();

    }
    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new NewHealthServiceAdapter(list);
    }

    @Override
    public RecyclerView initRv() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }



    @Override
    public void doPagerNetWork() {
        // page is inherited from the pager base class; the presenter is asked for that page of
        // services.
        mPresenter.getNewMyService(page);
    }

    /**
     * 设置无数据空view
     */
    @Override
    public void setupEmptyView() {
        // isEmptyViewSet stops the empty-data layout from being attached more than once, however
        // often this is called.
        if (!isEmptyViewSet) {
            isEmptyViewSet = true;
            RvHelper.setEmptyView(adapter, R.layout.view_recyclerview_empty, (ViewGroup) recyclerView.getParent());
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.view_recyclerview;
    }



}
