/*
 * Lists the friend requests stored for the current IM user and lets the user open, accept, ignore
 * or clear them. refresh reloads the list from manager, marks each request read, saves that back,
 * and then switches between the list and the empty view. It runs at start, after each local
 * change, and whenever a "com.elrivia.help.friendChange" broadcast reaches the receiver that is
 * registered in init and removed in onDestroy. Accepting goes through the server, while ignoring
 * and clearing only change local storage. Row taps open the chat for accepted requests and
 * NewFriendInfoActivity for the others.
 */
package com.elrivia.help.activity.team;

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
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.team.chat.ChatActivity;
import com.elrivia.help.activity.team.search.SearchFriendActivity;
import com.elrivia.help.adapter.base.BaseAdapter;
import com.elrivia.help.adapter.team.FriendApplyAdapter;
import com.elrivia.help.bean.doctor.SearchDoctorBean;
import com.elrivia.help.db.FriendApply;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.view.MyAlertDialog;
import com.hyphenate.easeui.utils.HxChatHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 好友请求
 */


public class NewFriendsMsgActivity extends BaseActivity implements BaseAdapter.OnClickTypeListener, BaseAdapter.OnItemClickListener {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.bAdd)
    Button bAdd;

    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.tvDel)
    TextView tvDel;
    private FriendApplyAdapter adapter;

    /**
     * Rows are looked up by position in this list, which refresh replaces each time it reloads.
     */
    private List<FriendApply> data;
    private FriendChangeReceiver friendChangeReceiver;
    /**
     * Ensures the receiver is registered at most once, and that onDestroy unregisters it only if
     * it was registered.
     */
    private boolean mReceiverTag = false;
    @Override
    public int contentLayout() {
        return R.layout.activity_firend_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        if (!mReceiverTag) {
            mReceiverTag = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.elrivia.help.friendChange");
            friendChangeReceiver = new FriendChangeReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(friendChangeReceiver, intentFilter);
        }



        // The adapter reports row taps to onItemClick and reports taps on its buttons to onClick
        // on this activity.
        adapter = new FriendApplyAdapter(context);
        adapter.setOnClickTypeListener(this);
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);



        refresh();

    }


    private void refresh() {
        // A null or empty result takes the else branch: the list and the clear action are hidden,
        // llEmpty is shown, and the adapter data is left as it was.
        data = manager.getMyFriendApplyList(manager.getImUser().getHxCode());
        if (data != null && data.size() > 0) {
            // Marks every loaded request as read and writes the list back, so opening this screen
            // clears their unread state in storage.
            for (FriendApply friendApply : data) {
                friendApply.setIsRead(true);
            }
            manager.updateMyFriendApplyList(data);
            adapter.setData(data);
            adapter.notifyDataSetChanged();
            listView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            tvDel.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivBack, R.id.tvDel, R.id.bAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.bAdd:
                startActivity(new Intent(context, SearchFriendActivity.class));
                break;
            case R.id.tvDel:
                delFriendApplyAll();
                break;
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        FriendApply friendApply = data.get(position);

        String json = gson.toJson(friendApply);
        // Gson copies the matching fields into a SearchDoctorBean, which goes out as the
        // Serializable "bean" extra that NewFriendInfoActivity reads.
        SearchDoctorBean doctorBean = gson.fromJson(json, SearchDoctorBean.class);

        // Type 1 means accepted, so the tap opens a chat with that user's hx code. Pending (0) and
        // ignored (2) requests open the detail screen instead.
        if (doctorBean.getType() == 1) {
            ChatActivity.launch(activity, doctorBean.getUserHxCode());
        } else {
            Intent intent = new Intent(context, NewFriendInfoActivity.class);
            intent.putExtra("bean", doctorBean);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view, int position, int type) {
        // The adapter's button codes differ from the stored request type. Button 1 is ignore and
        // stores type 2; button 2 is accept and, on success, stores type 1.
        switch (type) {
            case 1://忽略
                friendIgnore(data.get(position));
                break;
            case 2://通过
                friendPass(data.get(position));
                break;
        }
    }

    /**
     * Ignoring is local only. The request is stored with type 2 and the list is reloaded, with no
     * server call.
     */
    public void friendIgnore(FriendApply apply) {
        apply.setType(2);
        manager.addFriendApply(apply);
        refresh();
    }

    private void delFriendApplyAll() {
        MyAlertDialog dialog = new MyAlertDialog(context, R.style.DialogStyle);
        dialog.setTitle("确定清空请求列表？");
        dialog.setOnConfirmListener(new MyAlertDialog.OnClickListener() {
            @Override
            public void onClick(MyAlertDialog mDialog, View view) {
                // Deletes the requests stored under the current IM user's code, then reloads so
                // the screen shows what remains.
                manager.delMyFriendApply(manager.getImUser().getHxCode());
                refresh();
                mDialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Makes the same server call as NewFriendInfoActivity.friendPass, but stores the record
     * without setting a target code and keeps the screen open. On a true reply the row becomes
     * type 1 and the list reloads. The broadcast also reaches this activity's own receiver, so
     * refresh runs again when it is delivered.
     */
    public void friendPass(final FriendApply apply) {
        showLoading("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("loginDoctorId", manager.getSession().getUserId());
        map.put("friendDoctorId", apply.getUserId());

        Call call = server.getService().friendPass(map);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean b) {
                hideLoading();
                if (b) {
                    showToast("好友申请通过");
                    apply.setType(1);
                    manager.addFriendApply(apply);
                    refresh();

                    Intent intent = new Intent();
                    intent.setAction("com.elrivia.help.friendChange");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    // Caches the new friend's name, avatar and hx code under HxChatHelper's
                    // chat-user keys. The type and sex entries are fixed strings, not values read
                    // from the request.
                    Map<String, String> map = new HashMap<>();
                    map.put(HxChatHelper.CHAT_USER_NAME, apply.getUserName());
                    map.put(HxChatHelper.CHAT_USER_ACATAR, apply.getUserHeadSculpture());
                    map.put(HxChatHelper.CHAT_USER_TYPE, "3");
                    map.put(HxChatHelper.CHAT_USER_HX, apply.getUserHxCode());
                    map.put(HxChatHelper.CHAT_USER_SEX, "1");
                    HxChatHelper.cacheUserInfo(NewFriendsMsgActivity.this, map);
                } else {
                    showToast("好友添加失败");
                }
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                hideLoading();
                showToast(apiErrorBean.getErrorMsg());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registration happened, so LocalBroadcastManager is never handed a
        // receiver it does not hold.
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(friendChangeReceiver);
        }
        super.onDestroy();
    }
    /**
     * An inner class so onReceive can call the activity's refresh. LocalBroadcastManager delivers
     * to it on the main thread.
     */
    public class FriendChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    }
}
