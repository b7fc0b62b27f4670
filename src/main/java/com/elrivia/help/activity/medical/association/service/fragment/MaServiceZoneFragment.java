/*
 * Pages through the medical communities of one MedicalCommunityType, ten per page, and lets the
 * user open a community or apply to join it. The type arrives through the newInstance arguments,
 * is read in onCreate, and is sent by doPagerNetWork together with the session user id and the
 * page number. A join tap calls requestJoinMedicalCommunity on the presenter, and the answer
 * returns in applyResult. A local broadcast receiver, registered in initialize and unregistered in
 * onDestroyView, writes join-state changes into the matching loaded item. refreshList lets outside
 * code restart the refresh.
 */
package com.elrivia.help.activity.medical.association.service.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.home.AssociationHomeActivity;
import com.elrivia.help.activity.medical.association.service.applysuccess.MaServiceApplyActivity;
import com.elrivia.help.activity.medical.association.service.fragment.impl.IRefresh;
import com.elrivia.help.activity.medical.association.service.fragment.impl.MaServiceZoneContract;
import com.elrivia.help.activity.medical.association.service.fragment.impl.MaServiceZonePresenterImpl;
import com.elrivia.help.activity.medical.association.service.impl.MaBroadcastManager;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunityListParam;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunityType;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.MvpPagerFragment;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.toast.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MaServiceZoneFragment extends MvpPagerFragment<MaServiceZonePresenterImpl, MedicalCommunity> implements
        MaServiceZoneContract.View, IRefresh {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_zones)
    RecyclerView       rvZones;

    /**
     * Read from the arguments in onCreate and used in doPagerNetWork; it stays null when the
     * fragment is not built through newInstance.
     */
    private MedicalCommunityType medicalCommunityType;
    private static final String TAG = MaServiceZoneFragment.class.getSimpleName();


    /**
     * Passes the type through the arguments bundle, which the framework restores when it recreates
     * the fragment.
     */
    public static MaServiceZoneFragment newInstance(MedicalCommunityType medicalCommunityType) {
        MaServiceZoneFragment fragment = new MaServiceZoneFragment();
        Bundle                args     = new Bundle();
        args.putSerializable("medicalCommunityType", medicalCommunityType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            medicalCommunityType = (MedicalCommunityType) getArguments().getSerializable(
                    "medicalCommunityType");
        }
    }

    /**
     * Starts a refresh on the layout right away, then registers the join-state receiver that
     * onDestroyView removes.
     */
    @Override
    public void initialize() {
        initSmartRefresh();
        smartRefresh.autoRefresh();
        initBroadcast();

    }

    private void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivia.help.MA_JOIN_STATE_CHANGE");
        // Registered on the application context's LocalBroadcastManager; onDestroyView must
        // unregister from that same instance, or the receiver keeps acting on the list after the
        // view is gone.
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(mBroadcastReceiver,
                intentFilter);
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_ma_service_zone;
    }


    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Built on the inherited list, which holds the same objects the receiver and applyResult
        // change, so notifyDataSetChanged shows their edits.
        adapter = new BaseQuickAdapter<MedicalCommunity, BaseViewHolder>(R.layout.item_ma_service_zones, list) {
            @Override
            protected void convert(final BaseViewHolder helper, final MedicalCommunity item) {
                GlideUtil.load(context, R.mipmap.icon_home_adapter_default, item.getCommunityLogo(),
                        helper.getView(R.id.oiv_medical_association_icon));
                helper.setText(R.id.tv_name, item.getCommunityName());
                helper.setText(R.id.tv_group_num, "成员 " + item.getMemberCount());
                helper.setText(R.id.tv_post_num, "帖子 " + item.getCarCount());

                // The button style follows joinState: the not-joined, joined and applying
                // constants each set their own background, label and text colour.
                TextView tvApply = helper.itemView.findViewById(R.id.tv_apply);
                //加入状态 1-申请，2-已加入，3-待审核
                if (item.getJoinState() == MaBroadcastManager.STATE_NOT_JOIN) {
                    tvApply.setBackground(tvApply.getContext().getDrawable(R.drawable.bg_apply_ma));
                    tvApply.setText("申请加入");
                    tvApply.setTextColor(Color.WHITE);
                } else if (item.getJoinState() == MaBroadcastManager.STATE_ALREADY_JOIN) {
                    tvApply.setBackground(tvApply.getContext().getDrawable(R.drawable.bg_applyed_ma));
                    tvApply.setText("已加入");
                    tvApply.setTextColor(Color.WHITE);
                } else if (item.getJoinState() == MaBroadcastManager.STATE_APPLYING) {
                    tvApply.setBackground(tvApply.getContext().getDrawable(R.drawable.bg_apply_ma_ing));
                    tvApply.setText("申请中");
                    tvApply.setTextColor(Color.parseColor("#1C8CFC"));
                }
                // Tapping the row opens the community home only when its state equals
                // MedicalCommunity.AVAILABLE; any other state shows the unavailable hint instead.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (item.getCommunityState() == MedicalCommunity.AVAILABLE) {//医圈状态  1-可以正常访问
                            AssociationHomeActivity.launchWithId(activity, item.getCommunityId());
                        } else {
                            MedicalCommunity.showUnavailableHint();
                        }

                    }
                });
                // Registers tv_apply with the adapter so that its taps reach the child click
                // listener below rather than the row listener.
                helper.addOnClickListener(R.id.tv_apply);
            }
        };

        //配置adapter
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // Taps that PreventClicksUtil.check flags for this view id are ignored.
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }
                MedicalCommunity item = (MedicalCommunity) adapter.getItem(position);
                if (view.getId() == R.id.tv_apply) {
                    // A community not yet joined gets a join request with the session user id, and
                    // the answer comes back in applyResult; joined or applying behaves like a row
                    // tap.
                    if (item.getJoinState() == MaBroadcastManager.STATE_NOT_JOIN) {
                        mPresenter.requestJoinMedicalCommunity(item, manager.getSession().getUserId());
                    } else if (item.getJoinState() == MaBroadcastManager.STATE_ALREADY_JOIN || item.getJoinState() == MaBroadcastManager.STATE_APPLYING) {
                        if (item.getCommunityState() == MedicalCommunity.AVAILABLE) {//医圈状态  1-可以正常访问
                            AssociationHomeActivity.launchWithId(activity, item.getCommunityId());
                        } else {
                            MedicalCommunity.showUnavailableHint();
                        }
                    }
                }
            }
        });
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        //绑定Adapter
        rvZones.setAdapter(adapter);
        rvZones.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        //设置表格之间的间距
        rvZones.addItemDecoration(new RecycleViewDivider(
                activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        return rvZones;
    }

    @Override
    public void doPagerNetWork() {
        // Asks the presenter for one page of communities of this fragment's type, ten per page, at
        // the inherited page number, on behalf of the logged-in user.
        PagingParam<MedicalCommunityListParam> pagingParam = new PagingParam<>();
        pagingParam.setPageNum(page);
        pagingParam.setPageSize(10);

        MedicalCommunityListParam medicalCommunityListParam = new MedicalCommunityListParam();
        medicalCommunityListParam.setLoginDoctorId(manager.getSession().getUserId());
        // medicalCommunityType must be non-null here, which newInstance arranges.
        medicalCommunityListParam.setMedCommunityType(medicalCommunityType.getId());
        pagingParam.setValue(medicalCommunityListParam);
        mPresenter.getMedicalCommunityList(pagingParam);
    }

    //////////////////////////////////////  MVP   //////////////////////////////////////////////////

    @Override
    public MaServiceZonePresenterImpl initPresenter() {
        return new MaServiceZonePresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        Log.e(TAG, "onDestroyView");
        // Unregisters from the same application-context manager used in initBroadcast, before the
        // base class tears the view down.
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    /**
     * Handles MA_JOIN_STATE_CHANGE by finding the loaded community with an equal communityId,
     * setting its joinState and redrawing; a missing joinState extra counts as STATE_NOT_JOIN. The
     * loop stops at the first match, and a community not on the loaded pages is ignored.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.elrivia.help.MA_JOIN_STATE_CHANGE":
                    MedicalCommunity medicalCommunity =
                            (MedicalCommunity) intent.getSerializableExtra("medicalCommunity");
                    int joinState = intent.getIntExtra("joinState", MaBroadcastManager.STATE_NOT_JOIN);
                    for (MedicalCommunity medicalCommunityLocal : list) {
                        if (medicalCommunityLocal.getCommunityId().equals(medicalCommunity.getCommunityId())) {
                            medicalCommunityLocal.setJoinState(joinState);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * joinState carries the new join state: 1 means failed, 2 joined, 3 pending
     * review.
     */
    @Override
    public void applyResult(MedicalCommunity medicalCommunityLocal, int joinState) {
        adapter.notifyDataSetChanged();

        medicalCommunityLocal.setJoinState(joinState);
        // A failed request only shows a toast. Both successful states pass the new state to
        // MaBroadcastManager.changeMaState and open MaServiceApplyActivity, and only the joined
        // state also sends the work refresh broadcast.
        if (joinState == MaBroadcastManager.STATE_NOT_JOIN) {
            ToastUtil.showMessage("申请失败");
        } else if (joinState == MaBroadcastManager.STATE_ALREADY_JOIN) {
            MaBroadcastManager.changeMaState(activity, medicalCommunityLocal, joinState);
            //跳转到申请成功页面
            MaServiceApplyActivity.launch(activity);
            // Sent through the local broadcast manager, so any receiver registered locally for
            // this action is notified.
            LocalBroadcastManager.getInstance(getActContext()).sendBroadcast(new Intent(
                    "com.elrivia.help.notice.workrefresh"));//发广播刷新界面
        } else if (joinState == MaBroadcastManager.STATE_APPLYING) {
            MaBroadcastManager.changeMaState(activity, medicalCommunityLocal, joinState);
            //跳转到申请成功页面
            MaServiceApplyActivity.launch(activity);
        }
    }

    ////////////////////////////////// IRefresh ////////////////////////////////////////////////////

    @Override
    public void refreshList() {
        // Entry point for outside callers through IRefresh; it restarts the layout's refresh, as
        // initialize does on first show.
        smartRefresh.autoRefresh();
    }

}
