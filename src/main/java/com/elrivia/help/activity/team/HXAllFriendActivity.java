/*
 * Shows the signed-in user's friends and keeps the list current. onCreate binds the views, then
 * init registers a local receiver and adds an empty EaseContactListFragment, and getMyFriendList
 * asks the server for friends. On success setData turns each Friend into an EaseUser and hands the
 * map to that same fragment instance, switching between the list, empty and count views. Each
 * friend-change broadcast repeats the fetch, onResume refreshes the unread badge over tvNum, and
 * onDestroy removes the receiver that init added.
 */
package com.elrivia.help.activity.team;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.team.chat.ChatActivity;
import com.elrivia.help.activity.team.groupchat.GroupsActivity;
import com.elrivia.help.bean.doctor.MyFriendResultsBean;
import com.elrivia.help.db.Friend;
import com.elrivia.help.single.DoctorManager;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseContactListFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.StringUtils;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Friend list screen. It shows friends in an EaseContactListFragment and reloads them from the
 * server whenever a "com.elrivia.help.friendChange" local broadcast arrives.
 */
public class HXAllFriendActivity extends BaseActivity {

    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llGroup)
    LinearLayout llGroup;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.llCount)
    LinearLayout llCount;

    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llFriendList)
    LinearLayout llFriendList;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.llFriendAdd)
    LinearLayout llFriendAdd;
    /**
     * Badge drawn over tvNum with the unread message count; it is created in init but only
     * attached to tvNum the first time refreshUnReadNum finds a positive count.
     */
    private QBadgeView qBadgeView;

    private FriendChangeReceiver friendChangeReceiver;
    /**
     * True while friendChangeReceiver is registered, so onDestroy unregisters only what init
     * registered and each registration is paired with exactly one removal.
     */
    private boolean mReceiverTag = false;
    private EaseContactListFragment contactListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firend_all_hx);
        ButterKnife.bind(this);
        init();
        getMyFriendList();
    }

    public void init() {
        qBadgeView = new QBadgeView(context);
        if (!mReceiverTag) {
            mReceiverTag = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.elrivia.help.friendChange");
            friendChangeReceiver = new FriendChangeReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(friendChangeReceiver, intentFilter);
        }
        contactListFragment = new EaseContactListFragment();
        // A null map means the fragment starts with no contacts until setData supplies the server
        // result.
        contactListFragment.setContactsMap(null);
        // The fragment is added once here; later reloads reuse this instance through
        // setContactsMap and refresh instead of adding a new fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.llFriendList, contactListFragment).commit();
        contactListFragment.setContactListItemClickListener(new EaseContactListFragment.EaseContactListItemClickListener() {
            @Override
            public void onListItemClicked(EaseUser user) {
                // The username passed on is the friend's IM code, because setData builds each
                // EaseUser from getUserHxCode.
                Intent intent = new Intent(context, ChatActivity.class);//单聊
                intent.putExtra("userId", user.getUsername());
                startActivity(intent);
            }
        });
    }


    /**
     * Each bound view either closes this screen or opens search, groups or the new-friend requests
     * screen; none of them pass extras.
     */
    @OnClick({R.id.ivBack, R.id.llSearch, R.id.llGroup, R.id.llFriendAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llSearch:
                Intent intent = new Intent(context, AllFriendSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.llGroup:
                intent = new Intent(context, GroupsActivity.class);
                startActivity(intent);
                break;
            case R.id.llFriendAdd:
                intent = new Intent(context, NewFriendsMsgActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Called from onCreate and from every friend-change broadcast. It posts the current user id
     * with an empty phone filter; a success code sends the friend list to setData, and any other
     * answer hides the count and shows the server message, or a fallback text when the body is
     * null.
     */
    public void getMyFriendList() {
        showLoading("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", manager.getSession().getUserId());
        map.put("userPhone", "");
        Call<MyFriendResultsBean> call = server.getService().myFriendList(map);
        mRetrofitManager.call(call, new Callback<MyFriendResultsBean>() {
            @Override
            public void onResponse(Call<MyFriendResultsBean> call, Response<MyFriendResultsBean> response) {
                hideLoading();
                MyFriendResultsBean myFriendResultsBean = response.body();
                if (myFriendResultsBean != null && StringUtils.isNotEmpty(myFriendResultsBean.getCode()) && ResponseCons.SUCCESS_CODE.equals(myFriendResultsBean.getCode())) {
                    setData(myFriendResultsBean.getValue().getDoctorFriInfoModelList());
                } else {
                    llCount.setVisibility(View.GONE);
                    showToast(myFriendResultsBean != null ? myFriendResultsBean.getMessage() : "数据异常");
                }
            }

            @Override
            public void onFailure(Call<MyFriendResultsBean> call, Throwable t) {
                // A cancelled call is ignored, including its loading indicator; otherwise the
                // parsed error is shown and the count row hidden.
                if (!call.isCanceled()) {
                    showToast(parseError(t));
                    hideLoading();
                    llCount.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A null or empty list shows the empty view and hides both the list and the count. Otherwise
     * the list is cached in DoctorManager and keyed by IM code, so each friend needs a non-null
     * code because Hashtable rejects null keys. Friends sharing a code collapse into one row: with
     * three friends, two of them sharing a code, the list shows 2 rows but tvCount shows 3.
     */
    public void setData(List<Friend> list) {
        if (list != null && list.size() > 0) {
            DoctorManager.getInstance().addFriendList(list);
            Map<String, EaseUser> contacts = new Hashtable<String, EaseUser>();
            for (Friend bean : list) {
                String id = bean.getUserHxCode();
                EaseUser user = new EaseUser(id);
                user.setNickname(bean.getUserName());
                user.setAvatar(bean.getUserHeadSculpture());
                // The letter is filled before the map reaches the fragment, which uses it to group
                // and index the contacts.
                EaseCommonUtils.setUserInitialLetter(user);
                contacts.put(id, user);
            }
            contactListFragment.setContactsMap(contacts);
            contactListFragment.refresh();
            llFriendList.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            tvCount.setText(list.size() + "");
            llCount.setVisibility(View.VISIBLE);
        } else {
            llFriendList.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            llCount.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the unread count for the current IM user. A positive count shows it at the top-right
     * of tvNum with 5 dp padding; zero or less hides the badge without animation.
     */
    private void refreshUnReadNum() {
        int num = manager.getUnreadNum(manager.getImUser().getHxCode());
        if (num > 0) {
            qBadgeView.bindTarget(tvNum).setBadgeNumber(num).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgePadding(5, true);
        } else {
            qBadgeView.hide(false);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the badge catches messages read in chat screens opened from
        // this list.
        refreshUnReadNum();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Skips unregistering when init never registered the receiver.
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(friendChangeReceiver);
        }
        super.onDestroy();
    }


    /**
     * An inner class, so each broadcast reloads the list through this activity's own views and
     * fragment.
     */
    public class FriendChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            getMyFriendList();
        }
    }
}
