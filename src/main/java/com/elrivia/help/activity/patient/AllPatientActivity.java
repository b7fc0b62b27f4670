/*
 * Shows the signed-in user's patients, grouped under group headers, as loaded from the server, and
 * opens the chat, search, group management and patient request screens from this list. onCreate
 * binds the views, builds the adapter, registers a local broadcast receiver and then makes the
 * first load. Later broadcasts either reload the list, with or without a loading dialog as the
 * sender chooses, or only refresh the unread-request badge. Every reload clears and refills the
 * one list that the adapter holds. The receiver is unregistered in onDestroy only if mReceiverTag
 * records that it was registered.
 */
package com.elrivia.help.activity.patient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.group.PatientGroupActivity;
import com.elrivia.help.activity.patient.request.list.PatientRequestActivity;
import com.elrivia.help.adapter.patient.AllPatientAdapter;
import com.elrivia.help.bean.patient.AllPatientGroupBeanNew;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;

/**
 * 所有患者主界面
 */
public class AllPatientActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llPatientAdd)
    LinearLayout llPatientAdd;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * The adapter is built on this exact list instance, so setData changes it in place rather than
     * replacing it. notifyDataSetChanged then lets the adapter show the new rows.
     */
    private ArrayList<MultiItemEntity> multiItemEntities = new ArrayList<>();
    private AllPatientAdapter adapter;
    /**
     * Badge for unread patient requests, drawn on tvNum. It is created once in init, before the
     * first onResume, and is bound again on each refresh.
     */
    private QBadgeView qBadgeView;

    // 自定义广播类
    private PatientChangeReceiver patientChangeReceiver;
    // 标记是否已注册接收器
    private boolean mReceiverTag = false;

    /**
     * Decides whether getPatientList shows a loading dialog. It is true for the first load. After
     * that it is taken from each reload broadcast's "showDialog" extra, which counts as false when
     * the extra is missing.
     */
    private boolean showDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_all);
        ButterKnife.bind(this);
        init();
        getPatientList();
    }

    public void init() {
        tvTitle.setText("所有患者");
        tvBtn.setText("分组管理");
        tvBtn.setVisibility(View.VISIBLE);

        qBadgeView = new QBadgeView(context);

        // 动态注册广播
        if (!mReceiverTag) {
            // The flag is set before registering so that onDestroy unregisters only a receiver
            // that was actually registered.
            mReceiverTag = true;
            IntentFilter intentFilter = new IntentFilter();
            // Senders must use these exact action strings. The first two reload the list;
            // "com.elrivia.help.patientAdd" only refreshes the badge.
            intentFilter.addAction("com.elrivia.help.patientChange");
            intentFilter.addAction("com.elrivia.help.patienGrouptChange");
            intentFilter.addAction("com.elrivia.help.patientAdd");
            patientChangeReceiver = new PatientChangeReceiver();
            // 注册广播
            LocalBroadcastManager.getInstance(context).registerReceiver(patientChangeReceiver, intentFilter);
        }

        adapter = new AllPatientAdapter(multiItemEntities);
        adapter.setListener(new AllPatientAdapter.onPatientClickListener() {
            @Override
            public void onClick(AllPatientGroupBeanNew.CustListBean item) {
                // A patient whose instant-messaging code is null or empty gets a toast. Otherwise
                // that code is passed to PatientChatActivity as its "userId" extra.
                if (TextUtils.isEmpty(item.getCustHxCode())) {
                    showToast("该患者暂未开通即时通讯服务");
                } else {
                    Intent intent = new Intent(context, PatientChatActivity.class);
                    intent.putExtra("userId", item.getCustHxCode());
                    startActivity(intent);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.ivBack, R.id.tvBtn, R.id.llPatientAdd, R.id.llSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llPatientAdd:
                PatientRequestActivity.actionStart(context);
                break;
            case R.id.tvBtn:
                PatientGroupActivity.lauchActivity(this);
                break;
            case R.id.llSearch:
                Intent intent = new Intent(context, PatientSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void getPatientList() {
        if (showDialog) {
            showLoading("加载中...");
        }
        // The groups are requested for the user id of the current session.
        Call<BaseBean<List<AllPatientGroupBeanNew>>> call = server.getService().getAllGroupPatient(manager.getSession().getUserId());
        mRetrofitManager.call(call, new RetrofitCallback<List<AllPatientGroupBeanNew>>() {
            @Override
            public void success(List<AllPatientGroupBeanNew> allPatientGroupBeanNews) {
                // The loading dialog is hidden on both success and failure, even on silent reloads
                // where showDialog was false. Either way, no dialog is left open.
                hideLoading();
                setData(allPatientGroupBeanNews);
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                hideLoading();
                showToast(apiErrorBean.getErrorMsg());
            }
        });
    }

    public void setData(List<AllPatientGroupBeanNew> allPatientGroupBeanNews) {
        // A null or empty result shows the empty layout. The old entries stay in multiItemEntities
        // and are only hidden, since the list is cleared only when new data arrives.
        if (allPatientGroupBeanNews != null && allPatientGroupBeanNews.size() > 0) {
            for (AllPatientGroupBeanNew item : allPatientGroupBeanNews) {
                // Each group's patient list becomes its sub-items, so the adapter can place the
                // patients under their group header.
                item.setSubItems(item.getCustList());
            }
            multiItemEntities.clear();
            multiItemEntities.addAll(allPatientGroupBeanNews);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // The badge is recomputed every time this screen comes back to the front. This picks up
        // any change made to the stored unread count while another screen was open.
        refreshUnReadNum();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mReceiverTag) {
            mReceiverTag = false;
            // 注销广播
            LocalBroadcastManager.getInstance(context).unregisterReceiver(patientChangeReceiver);
        }
        super.onDestroy();
    }

    private void refreshUnReadNum() {
        runOnUiThread(() -> {
            int unreadNum = manager.getUnreadPatientApplyNum(manager.getSession().getUserId());
            // The count sets the badge form: 150 shows "...", 5 shows "5", and 0 or a negative
            // number hides the badge.
            if (unreadNum > 99) {
                qBadgeView.bindTarget(tvNum)
                        .setBadgeText("...")
                        .setBadgeTextSize(10, true)
                        .setBadgeGravity(GravityCompat.END | Gravity.TOP)
                        .setBadgePadding(3, true)
                        .setShowShadow(false);
            } else if (unreadNum > 0 && unreadNum <= 99) {
                qBadgeView.bindTarget(tvNum)
                        .setBadgeNumber(unreadNum)
                        .setBadgeTextSize(10, true)
                        .setBadgeGravity(GravityCompat.END | Gravity.TOP)
                        .setBadgePadding(3, true)
                        .setShowShadow(false);
            } else {
                qBadgeView.hide(false);
            }
        });
    }

    // 自定义广播接收器
    public class PatientChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.elrivia.help.patientChange":
                    // Both reload actions behave the same way. A sender that wants the loading
                    // dialog must put "showDialog" true in the intent, because the flag stays at
                    // whatever the last reload set.
                    showDialog = intent.getBooleanExtra("showDialog", false);
                    getPatientList();
                    break;
                case "com.elrivia.help.patienGrouptChange":
                    showDialog = intent.getBooleanExtra("showDialog", false);
                    getPatientList();
                    break;
                case "com.elrivia.help.patientAdd":
                    refreshUnReadNum();
                    break;
            }
        }
    }

}
