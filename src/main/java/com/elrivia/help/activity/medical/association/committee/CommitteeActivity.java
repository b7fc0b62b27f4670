/*
 * Lists committees for a doctor and a parent pid, with pull-to-refresh and paging, and lets the
 * user apply to join or quit each one. Requests go through the CommitteeContract presenter, whose
 * replies come back as View callbacks that replace the list, set the no-more-data flag and stop
 * the refresh spinners. Apply and exit clicks remember the committee so the success callbacks can
 * update its join state and redraw its row, and a quit also sends a local "updateUser" broadcast.
 * A local "newMessage" broadcast redraws the list; the receiver is registered in initialize and
 * unregistered in onDestroy.
 */
package com.elrivia.help.activity.medical.association.committee;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.committee.impl.CommitteeContract;
import com.elrivia.help.activity.medical.association.committee.impl.CommitteePresenterImpl;
import com.elrivia.help.activity.medical.association.home.AssociationHomeActivity;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunityListParam;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.MvpActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请加入、退出专委会
 */
public class CommitteeActivity extends MvpActivity<CommitteeContract.Presenter> implements CommitteeContract.View, CommitteeAdapter.OnStatusClickListener {
    @BindView(R.id.rv_committee)
    RecyclerView rvCommittee;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    CommitteeAdapter adapter;
    private String docId;
    private String pid;
    /**
     * Page numbers start at 1; refresh resets this and load-more increments it.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    /**
     * One request object is reused, and initParams rewrites its page fields and filter before
     * every request.
     */
    PagingParam pagingParam = new PagingParam<>();
    /**
     * Committee of the apply or exit in flight, null before any click. The success callbacks update
     * its row, wherever it is when the reply arrives.
     */
    private MedicalCommunity selectedCommunity;
    /**
     * The list the adapter shows; each reply clears it and refills it with the presenter's data.
     */
    List<MedicalCommunity> medicalCommunities = new ArrayList<>();

    public static void launch(FragmentActivity activity, String docId, String pid) {
        Intent intent = new Intent(activity, CommitteeActivity.class);
        intent.putExtra("loginDoctorId", docId);
        intent.putExtra("medCommunityPid", pid);

        activity.startActivity(intent);
    }

    @Override
    public void initialize() {
        // Keys match those written by launch.
        docId = getIntent().getStringExtra("loginDoctorId");
        pid = getIntent().getStringExtra("medCommunityPid");
        rvCommittee.setLayoutManager(new LinearLayoutManager(this));
        rvCommittee.setAdapter(adapter = new CommitteeAdapter(new ArrayList<>()));
        RvHelper.setEmptyView(adapter, (ViewGroup) rvCommittee.getParent());
        adapter.setOnStatusClickListener(this);

        tvTitle.setText("专委会");
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);

        initParams();
        mPresenter.getMedicalCommunityList(pagingParam);
        // The receiver is registered only after the first list request has been sent.
        initBroadcast();
    }

    void initParams() {
        pagingParam.setPageNum(pageNum);
        pagingParam.setPageSize(pageSize);
        MedicalCommunityListParam medicalCommunityListParam = new MedicalCommunityListParam();
        medicalCommunityListParam.setLoginDoctorId(docId);
        medicalCommunityListParam.setMedCommunityPid(pid);
        pagingParam.setValue(medicalCommunityListParam);
    }

    @Override
    public CommitteeContract.Presenter initPresenter() {
        return new CommitteePresenterImpl(this);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onApplyClick(int pos, MedicalCommunity bean) {
        selectedCommunity = bean;
        // The join request carries the session user's id, not the docId extra.
        mPresenter.requestJoinMedicalCommunity(bean, manager.getSession().getUserId());
    }

    @Override
    public void onExitClick(int pos, MedicalCommunity bean) {
        selectedCommunity = bean;
        // Exit first shows the presenter's confirm dialog; the quit request is sent only from
        // exitDialogClick.
        mPresenter.showExitDialog(bean);
    }

    @Override
    public void onItemClick(int pos, String id) {
        AssociationHomeActivity.launchWithId(activity, id);
    }

    @Override
    public void exitDialogClick(MedicalCommunity committee) {
        mPresenter.requestQuitMedicalCommunity(committee, manager.getSession().getUserId());
    }

    @Override
    public void onMedicalCommunitySuccess(List<MedicalCommunity> medicalCommunities) {
        this.medicalCommunities.clear();
        this.medicalCommunities.addAll(medicalCommunities);
        adapter.setNewData(this.medicalCommunities);
    }

    @Override
    public void setNoMoreData(boolean isNoMoreData) {
        refresh.setNoMoreData(isNoMoreData);
    }

    @Override
    public void completeRefresh() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void onApplySuccess(int status) {
        if (selectedCommunity != null) {
            selectedCommunity.setJoinState(status);
            // If a refresh has replaced the rows since the click, indexOf finds nothing and no row
            // is redrawn, though the bean's state is still set.
            int index = adapter.getData().indexOf(selectedCommunity);
            if (index >= 0) adapter.notifyItemChanged(index);
        }
        // The success screen opens whether or not a committee was selected.
        ApplySuccessActivity.launch(this);
    }

    @Override
    public void onQuitSuccess(int status) {
        // Tells other screens that the user's data changed after a quit.
        Intent intent = new Intent("com.elrivia.help.updateUser");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        if (selectedCommunity != null) {
            selectedCommunity.setJoinState(status);
            int index = adapter.getData().indexOf(selectedCommunity);
            if (index >= 0) adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum += 1;
        initParams();
        mPresenter.getMedicalCommunityList(pagingParam);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        // Old rows disappear at once, before the first page comes back.
        medicalCommunities.clear();
        adapter.notifyDataSetChanged();
        initParams();
        mPresenter.getMedicalCommunityList(pagingParam);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_association_committee;
    }

    private void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivia.help.newMessage");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Maps the action to a code first, then acts on the code; an unknown action leaves -1
            // and does nothing.
            int CasesDot = -1;
            switch (action) {
                case "com.elrivia.help.newMessage":
                    CasesDot = 0;
                    break;
            }
            switch (CasesDot) {
                case 0:
                    refresh();
                    break;
            }
        }
    };

    public void refresh() {
        // Only redraws the rows already held; it sends no new request.
        if (medicalCommunities != null && medicalCommunities.size() > 0) {
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no broadcast reaches the receiver after teardown.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
