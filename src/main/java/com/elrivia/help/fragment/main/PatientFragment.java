package com.elrivia.help.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.AllPatientSearchActivity;
import com.elrivia.help.activity.patient.GroupPatientActivity;
import com.elrivia.help.activity.patient.group.PatientGroupActivity;
import com.elrivia.help.activity.patient.request.list.PatientRequestActivity;
import com.elrivia.help.bean.patient.AllGroupBean;
import com.elrivia.help.fragment.base.BaseFragment;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;

/**
 * @Description 患者管理主界面
 */
public class PatientFragment extends BaseFragment {
    /**
     * Lists the doctor's patient groups, shows a badge for unread patient requests, and reloads
     * when a local broadcast reports a change.
     */
    private static final String TAG = PatientFragment.class.getSimpleName();
    private BaseQuickAdapter<AllGroupBean, BaseViewHolder> adapter;

    @BindView(R.id.ivPatient)
    ImageView ivPatient;//提示有新的患者请求加入群

    @BindView(R.id.llAllPatient)
    LinearLayout llAllPatient;

    @BindView(R.id.llManageGroup)
    View llManageGroup;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 所有好友
     */
    @BindView(R.id.tvAllPatient)
    TextView tvAllPatient;

    @BindView(R.id.llPatientChatList)
    LinearLayout llPatientChatList;

    private PatientFragment.PatientChangeReceiver patientChangeReceiver;
    Unbinder unbinder;
    private QBadgeView qBadgeView;
    /**
     * Starts true, so early loads show a dialog. Once a broadcast sets it, that value also applies
     * to later reloads from onResume.
     */
    private boolean showDialog = true;
    /**
     * The receiver is registered once per fragment instance, although init runs every time the
     * view is created. It is removed in onDestroy, not onDestroyView.
     */
    private boolean mReceiverTag = false;
    private ArrayList<AllGroupBean> allGroupBeans = new ArrayList<>();//分组的所有集合

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTAG(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_patient, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        ClickUtils.applyPressedViewScale(llAllPatient,llManageGroup);
        return view;
    }

    public void init() {

        if (!mReceiverTag) {
            mReceiverTag = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.elrivia.help.patientChange");//群相关发生改变，重新拉数据
            intentFilter.addAction("com.elrivia.help.patienGrouptChange");//群相关发生改变，重新拉数据
            intentFilter.addAction("com.elrivia.help.patientAdd");//增减患者
            patientChangeReceiver = new PatientFragment.PatientChangeReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(patientChangeReceiver, intentFilter);
        }
        // This dialog is closed by the callbacks of the load that onResume starts.
        showLoading("加载中...");

        // A new badge is created with each view so that it binds to the current llAllPatient.
        qBadgeView = new QBadgeView(context);

        //初始化适配器
        adapter = new BaseQuickAdapter<AllGroupBean, BaseViewHolder>(R.layout.item_all_group, allGroupBeans) {
            @Override
            protected void convert(BaseViewHolder helper, AllGroupBean item) {
                ClickUtils.applyPressedViewScale(helper.itemView);
                helper.setText(R.id.tvName, item.getGroupName())
                        .setText(R.id.tvNum, item.getCustNum() + "人");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GroupPatientActivity.action(getActivity(), item.getGroupId(), item.getGroupName());
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.llSearch, R.id.llManageGroup, R.id.llAllPatient})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSearch://搜索患者
                startActivity(new Intent(context, AllPatientSearchActivity.class));
                break;
            case R.id.llManageGroup://分组列表
                PatientGroupActivity.lauchActivity(getActivity());
                break;
            case R.id.llAllPatient://患者申请
                PatientRequestActivity.actionStart(context);
                break;
        }
    }

    /**
     * Allows only one group request at a time. A call made while one is pending returns without
     * fetching. Both callbacks reset the flag.
     */
    private boolean isGetAllGroupName = false;

    /**
     * 根据医生id查询患者分组
     */
    private void getGroupNameByDocId() {
        if (isGetAllGroupName) return;
        isGetAllGroupName = true;
        if (showDialog)
            showLoading("加载中...");
        Call call = server.getService().getAllGroupName(manager.getSession().getUserId());
        mRetrofitManager.call(call, new RetrofitCallback<List<AllGroupBean>>() {
            @Override
            public void success(List<AllGroupBean> allGroupBeans1) {
                hideLoading();
                // A null or empty response leaves the list as it was cleared before the request.
                if (allGroupBeans1 != null && allGroupBeans1.size() > 0) {
                    // Adds to the list rather than replacing it. This relies on clearRecyclerView
                    // running before the request, or groups would appear twice.
                    allGroupBeans.addAll(allGroupBeans1);
                    adapter.notifyDataSetChanged();
                }
                isGetAllGroupName = false;
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                isGetAllGroupName = false;
                showToast(error.getErrorMsg());
            }
        });
    }

    /**
     * 刷新未读数
     */
    private void refreshUnReadNum() {
        if (getActivity()==null)return;
        // The broadcast receiver can call this, and the badge changes views, so the work is posted
        // to the UI thread.
        getActivity().runOnUiThread(() -> {
            if (manager.getImUser() == null)
                return;
            int unreadPatientApplyNum = manager.getUnreadPatientApplyNum(manager.getSession().getUserId());
            // Counts above 99 show "..." instead of a number: 150 shows "...", 42 shows "42". Zero
            // or less hides the badge.
            if (unreadPatientApplyNum > 99) {
                qBadgeView.bindTarget(llAllPatient).setBadgeText("...")
                        .setBadgeTextSize(10, true)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgePadding(3, true)
                        .setShowShadow(false);//是否有阴影
            } else if (unreadPatientApplyNum > 0 && unreadPatientApplyNum <= 99) {
                qBadgeView.bindTarget(llAllPatient).setBadgeNumber(unreadPatientApplyNum)
                        .setBadgeTextSize(10, true)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgePadding(3, true)
                        .setShowShadow(false);//是否有阴影
            } else {
                qBadgeView.hide(false);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUnReadNum();
        // Cleared before fetching because the success callback adds to the list.
        clearRecyclerView();
        getGroupNameByDocId();
    }

    private void clearRecyclerView() {
        allGroupBeans.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the views are released here. The receiver stays registered until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(patientChangeReceiver);
        }
        super.onDestroy();
    }

    public class PatientChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.elrivia.help.patientChange":
                case "com.elrivia.help.patienGrouptChange"://群相关发生变化
                    // If the extra is missing this becomes false, so the reload runs without a
                    // dialog, and later loads stay silent too.
                    showDialog = intent.getBooleanExtra("showDialog", false);
                    clearRecyclerView();
                    getGroupNameByDocId();
                    break;
                // A patient added or removed changes only the request badge, so the group list is
                // not reloaded.
                case "com.elrivia.help.patientAdd"://增减患者
                    refreshUnReadNum();
                    break;
            }
        }
    }
}
