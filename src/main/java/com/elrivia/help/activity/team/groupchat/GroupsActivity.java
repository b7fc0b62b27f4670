/*
 * Shows the current user's chat groups in a list, with a group count and an empty-state panel.
 * onCreate binds the views, then init registers a local broadcast receiver for two group-change
 * actions, wires the adapter and calls loadData. loadData posts the user id to the groups
 * endpoint; on a success code it stores the returned list in data, and refresh switches between
 * the list and the empty panel. Every matching broadcast reloads the list, tapping a row opens a
 * group chat for that group, and onDestroy unregisters the receiver.
 */
package com.elrivia.help.activity.team.groupchat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.adapter.base.BaseAdapter;
import com.elrivia.help.adapter.team.GroupAdapter;
import com.elrivia.help.bean.doctor.GroupBean;
import com.elrivia.help.bean.doctor.GroupResultsBean;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 群列表界面
 */
public class GroupsActivity extends BaseActivity implements BaseAdapter.OnItemClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.bAdd)
    Button bAdd;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.llCount)
    LinearLayout llCount;
    @BindView(R.id.llData)
    LinearLayout llData;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.listView)
    ListView listView;

    private GroupAdapter adapter;
    private List<GroupBean> data;
    private GroupChangeReceiver groupChangeReceiver;
    /**
     * Pairs registration with unregistration: set when init registers the receiver, cleared in
     * onDestroy, so a repeated init call never registers a second receiver and onDestroy
     * unregisters at most once.
     */
    private boolean mReceiverTag = false;   //广播接受者标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firend_groups);
        // Binding must come before init, which uses listView right away.
        ButterKnife.bind(this);
        init();
    }

    /**
     * 初始化
     */
    public void init() {

        if (!mReceiverTag) {
            mReceiverTag = true;
            //注册广播接受者
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.elrivia.help.groupChange");
            intentFilter.addAction("com.elrivia.help.outGroup");
            groupChangeReceiver = new GroupChangeReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(groupChangeReceiver, intentFilter);
        }

        // The adapter stays empty until the first successful response reaches refresh.
        adapter = new GroupAdapter(context);
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        //加载数据
        loadData();
    }

    @OnClick({R.id.ivBack, R.id.bAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.bAdd:
                Intent intent = new Intent(context, GroupCreateType1Activity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {

        Intent intent = new Intent(context, GroupChatActivity.class);
        // 2 表示群聊
        intent.putExtra("chatType", 2);
        // data is only assigned by a successful response, and refresh hands the same list to the
        // adapter, so a row position indexes data directly.
        intent.putExtra("userId", data.get(position).getGroupHxCode());
        startActivity(intent);

    }

    /**
     * 加载数据
     */
    public void loadData() {

        showLoading("加载中...");

        Map<String, Object> map = new HashMap<>();
        map.put("userId", manager.getSession().getUserId());
        map.put("userPhone", "");
        Call<GroupResultsBean> call = server.getService().myGroups(map);
        mRetrofitManager.call(call, new retrofit2.Callback<GroupResultsBean>() {
            @Override
            public void onResponse(Call<GroupResultsBean> call, Response<GroupResultsBean> response) {

                hideLoading();
                GroupResultsBean bean = response.body();
                // With an empty body the loading indicator is hidden but the panels and previous
                // list are left as they were.
                if (bean == null) {
                    return;
                }

                // Success needs a non-empty code equal to the success constant; any other code
                // shows the server message and keeps the old list.
                if (StringUtils.isNotEmpty(bean.getCode()) && ResponseCons.SUCCESS_CODE.equals(bean.getCode())) {

                    data = bean.getValue().getGroupMemberInfoModelList();
                    refresh();

                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Call<GroupResultsBean> call, Throwable throwable) {

                // A cancelled call is ignored: no toast is shown.
                if (!call.isCanceled()) {
                    showToast(parseError(throwable));
                    hideLoading();
                }
            }
        });
    }


    /**
     * 刷新界面
     */
    private void refresh() {

        // A null or empty list shows the empty panel, but the count row stays visible, e.g. null
        // gives "0".
        if (data != null && data.size() > 0) {

            adapter.setData(data);
            adapter.notifyDataSetChanged();
            llData.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);

            // Concatenating with "" passes text rather than an int, because setText(int) would
            // treat the number as a resource id; 3 groups shows "3".
            tvCount.setText("" + data.size());
            llCount.setVisibility(View.VISIBLE);

        } else {

            llData.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);

            tvCount.setText("" + (data == null ? 0 : data.size()));
            llCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 广播接受者
     */
    public class GroupChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Either action causes a full reload from the server rather than a local update.
            loadData();
        }
    }

    @Override
    public void onDestroy() {

        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(groupChangeReceiver);
        }

        super.onDestroy();
    }
}
