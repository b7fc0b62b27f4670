/*
 * Shows the signed-in user's patient groups as a list, each row labelled with the group name and
 * member count, and reloads them whenever a local broadcast with action
 * "com.elrivia.help.patienGrouptChange" arrives. onCreate builds the adapter, registers the
 * receiver and then runs the first fetch; getGroupById copies each server result into the shared
 * list field. Both the adapter and the sort screen opened from ivInfo read that list. The receiver
 * is unregistered in onDestroy.
 */
package com.elrivia.help.activity.patient.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.patient.AllPatientGroupBean;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PatientGroupActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivInfo)
    TextView ivInfo;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.rl_addgroup)
    RelativeLayout rlAddgroup;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    private BaseQuickAdapter<AllPatientGroupBean, BaseViewHolder> adapter;
    /**
     * One list instance is kept for the activity's lifetime and refilled in place, so the adapter
     * and the sort screen always see the latest fetch.
     */
    private List<AllPatientGroupBean> list ;

    private BroadcastReceiver refreshReceiver;

    //展示对话框
    private boolean showDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before getGroupById runs, because the success callback clears and refills it.
        list= new ArrayList<>();
        refreshReceiver = null;
        initViews();
        // Registered before the first fetch, so a broadcast sent while that request is in flight
        // still triggers a reload.
        registReceiver();
        getGroupById();
    }

    private void registReceiver() {
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra defaults to false, so a broadcast without it reloads without the
                // loading dialog. The value also stays in the field and applies to any later
                // fetch.
                showDialog = intent.getBooleanExtra("showDialog",false);
                getGroupById();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivia.help.patienGrouptChange");
        LocalBroadcastManager.getInstance(context).registerReceiver(refreshReceiver, filter);
    }


    private void initViews() {
        adapter = new BaseQuickAdapter<AllPatientGroupBean, BaseViewHolder>(R.layout.item_manage_group) {
            @Override
            protected void convert(BaseViewHolder helper, AllPatientGroupBean item) {
                // The label is the group name followed by custNum in brackets, e.g. a group
                // "Family" with custNum 3 reads "Family(3)".
                helper.setText(R.id.tv_group,item.getGroupName()+"("+item.getCustNum()+")");

                // Tapping a row opens the add-group screen with that row's group bean.
                helper.itemView.setOnClickListener(v -> PatientAddGroupActivity.launchActivity(PatientGroupActivity.this,item));
            }
        };

        rvGroup.addItemDecoration(new RecycleViewDivider(PatientGroupActivity.this, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        rvGroup.setLayoutManager(new LinearLayoutManager(PatientGroupActivity.this));
        rvGroup.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshReceiver);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_patient_group;
    }

    public  void getGroupById() {
        // The first load always shows the dialog because showDialog starts true; broadcast-driven
        // reloads follow the flag set in onReceive.
        if (showDialog) {
            showLoading("加载中...");
        }
        // The groups are fetched for the user id of the current session.
        Call<BaseBean<List<AllPatientGroupBean>>> call = server.getService().getGroupWithMemberListVo(manager.getSession().getUserId());

        mRetrofitManager.call(call, new RetrofitCallback<List<AllPatientGroupBean>>() {
            @Override
            public void success(List<AllPatientGroupBean> groupBeans) {
                hideLoading();
                // A null or empty response empties list and switches to the empty view.
                if (groupBeans == null || groupBeans.size() == 0) {
                    list.clear();
                    adapter.setNewData(list);
                    showNoData();
                } else {
                    // Clear then addAll keeps the same list object instead of replacing it, so the
                    // reference passed to the adapter stays valid.
                    list.clear();
                    list.addAll(groupBeans);
                    adapter.setNewData(list);
                    showData();
                }
            }

            @Override
            public void failure(ApiErrorBean apiError) {
                hideLoading();
                // On failure the list and the view visibility are left as they were, and only the
                // error message is shown.
                showToast(apiError.getErrorMsg());
            }
        });
    }

    private void showNoData() {
        rlNodata.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden view's layout space, so the screen layout
        // does not shift between the two states.
        rvGroup.setVisibility(View.INVISIBLE);
    }

    private void showData() {
        rlNodata.setVisibility(View.INVISIBLE);
        rvGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Starts this screen with no extras; the data comes only from the network fetch.
     */
    public static void lauchActivity(Context mContext) {
        Intent intent = new Intent(mContext, PatientGroupActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.ivBack, R.id.ivInfo, R.id.rl_addgroup, R.id.rl_nodata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivInfo:
                // Hands the currently loaded groups to the sort screen, which reports a saved
                // order back through the refresh broadcast.
                PatientSortGroupActivity.launchActivity(PatientGroupActivity.this, list);
                break;
            case R.id.rl_addgroup:
                // Passes null instead of a group bean.
                PatientAddGroupActivity.launchActivity(PatientGroupActivity.this,null);
                break;
        }
    }
}
