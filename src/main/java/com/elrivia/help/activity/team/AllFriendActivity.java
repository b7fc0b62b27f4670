/*
 * Shows the session user's friends as a list grouped by index letter, with a side bar for jumping
 * to a letter, an unread badge on tvNum and a popup for adding friends, starting a group chat or
 * scanning a code. onCreate builds the helpers first and then requests the list from the server.
 * setData stores the list, tags each entry with a sort letter, sorts it and hands it to the
 * adapter. A local broadcast receiver reloads the list or the badge while the screen exists. A
 * scanned code resolves either to an existing chat or to a search result screen.
 */
package com.elrivia.help.activity.team;

import android.Manifest;
import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.ALog;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.team.chat.ChatActivity;
import com.elrivia.help.activity.team.groupchat.GroupCreateType1Activity;
import com.elrivia.help.activity.team.groupchat.GroupsActivity;
import com.elrivia.help.activity.team.search.SearchFriendActivity;
import com.elrivia.help.activity.team.search.SearchFriendResultActivity;
import com.elrivia.help.adapter.py.CharacterParser;
import com.elrivia.help.adapter.py.PinyinComparator;
import com.elrivia.help.adapter.py.SideBar;
import com.elrivia.help.adapter.py.SortFriendAdapter;
import com.elrivia.help.bean.doctor.DocDetailRequest;
import com.elrivia.help.bean.doctor.SearchDoctorBean;
import com.elrivia.help.db.Friend;
import com.elrivia.help.util.AnimUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.zxing.activity.CaptureActivity;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllFriendActivity extends BaseActivity implements SortFriendAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    @BindView(R.id.llCount)
    LinearLayout llCount;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.llGroup)
    LinearLayout llGroup;

    @BindView(R.id.sortListView)
    ListView sortListView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.tvCount)
    TextView tvCount;
    private CharacterParser characterParser;
    private SortFriendAdapter adapter;
    private PinyinComparator pinyinComparator;
    /**
     * Raw list from the last non-empty load. filledData reads this field, so it must be assigned
     * before that call.
     */
    private List<Friend> data = new ArrayList<>();
    /**
     * Sorted list that backs the adapter. onItemClick indexes into it, so it must stay the same
     * list the adapter shows.
     */
    private List<Friend> SourceDateList = new ArrayList<>();
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llFriendAdd)
    LinearLayout llFriendAdd;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.flFriendList)
    FrameLayout flFriendList;
    private QBadgeView qBadgeView;

    private FriendChangeReceiver friendChangeReceiver;
    /**
     * Ensures the receiver is registered at most once, and unregistered only when it was
     * registered.
     */
    private boolean mReceiverTag = false;

    @Override
    public int contentLayout() {
        return R.layout.activity_firend_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        getMyFriendList();
    }

    /**
     * Must run before getMyFriendList and before any popup click, because it creates the popup,
     * animator, badge, parser, comparator and adapter that those paths use.
     */
    public void init() {
        mPopupWindow = new PopupWindow(context);
        animUtil = new AnimUtil();
        qBadgeView = new QBadgeView(context);
        if (!mReceiverTag) {
            mReceiverTag = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.elrivia.help.friendChange");
            friendChangeReceiver = new FriendChangeReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(friendChangeReceiver, filter);
        }

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sideBar.setTextView(dialog);
        adapter = new SortFriendAdapter(context);
        adapter.setOnItemClickListener(this);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The side bar passes the touched letter as a string, and its first character is
                // looked up in the adapter. A result of -1 means no entry has that letter, so the
                // list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });
    }


    @OnClick({R.id.ivBack, R.id.ivAdd, R.id.llFriendAdd, R.id.llGroup, R.id.llSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llFriendAdd:
                startActivity(new Intent(context, NewFriendsMsgActivity.class));
                break;
            case R.id.llSearch:
                startActivity(new Intent(context, AllFriendSearchActivity.class));
                break;
            case R.id.llGroup:
                startActivity(new Intent(context, GroupsActivity.class));
                break;
            case R.id.ivAdd:
                // Showing the popup also starts the dimming animation. The popup's dismiss
                // listener calls toggleBright again, which reverses it.
                showPop();
                toggleBright();
                break;
            default:
                break;
        }


    }

    /**
     * Loads the friend list for the session user. A failure or a null result hides the count row;
     * an empty list goes to setData's empty branch instead.
     */
    public void getMyFriendList() {

        showLoading("加载中...");
        //列表
        Call call = server.getService().selectDocFriList(manager.getSession().getUserId());
        mRetrofitManager.call(call, new RetrofitCallback<List<Friend>>() {
            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                hideLoading();
                showToast(apiErrorBean.getErrorMsg());
                llCount.setVisibility(View.GONE);
            }

            @Override
            public void success(List<Friend> data) {
                hideLoading();
                if (data != null) {
                    setData(data);
                } else {
                    llCount.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Null or empty input switches to the empty view and leaves the previous data fields
     * untouched. Otherwise the list is stored both here and through manager.addFriendList, then
     * tagged, sorted and bound. The adapter is set again on every call. The count shows the number
     * of entries; for example, 12 friends show "12".
     */
    public void setData(List<Friend> data) {
        if (data != null && data.size() > 0) {
            this.data = data;
            manager.addFriendList(data);
            SourceDateList = filledData();
            Collections.sort(SourceDateList, pinyinComparator);
            adapter.setList(SourceDateList);
            sortListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            flFriendList.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            tvCount.setText(data.size() + "");
            llCount.setVisibility(View.VISIBLE);
        } else {
            flFriendList.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            llCount.setVisibility(View.GONE);
        }
    }


    /**
     * Tags each friend with an index letter taken from the spelling that getSelling returns. If
     * that spelling is "zhangsan", the letter is "Z"; an empty spelling, or one starting with a
     * digit or other non-letter, gives "#". The Friend objects are the ones held in data and are
     * changed in place.
     */
    private List<Friend> filledData() {
        List<Friend> mSortList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Friend sortModel = data.get(i);
            String pinyin = characterParser.getSelling(data.get(i).getUserName());
            // An empty spelling would make substring fail, so it maps straight to "#".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Opens a chat only when the list has entries and the tapped friend has a non-empty Hx
        // code. The friend's name, avatar and fixed type, sex and friend flags are cached through
        // HxChatHelper before ChatActivity starts.
        if (SourceDateList != null && SourceDateList.size() > 0 && !TextUtils.isEmpty(SourceDateList.get(position).getUserHxCode())) {
            Friend friend = SourceDateList.get(position);
            Map<String, String> map = new HashMap<>();
            map.put(HxChatHelper.CHAT_USER_NAME, friend.getUserName());
            map.put(HxChatHelper.CHAT_USER_ACATAR, friend.getUserHeadSculpture());
            map.put(HxChatHelper.CHAT_USER_TYPE, "3");
            map.put(HxChatHelper.CHAT_USER_HX, friend.getUserHxCode());
            map.put(HxChatHelper.CHAT_USER_SEX, "1");
            //是好友
            map.put(HxChatHelper.CHAT_USER_ISFRIEND, "1");
            HxChatHelper.cacheUserInfo(this,map);
            ChatActivity.launch(activity, friend.getUserHxCode());
        }
    }

    /**
     * Reads the unread count for the current IM user and shows it on tvNum. Above 99 (for example
     * 120) the badge shows "..."; from 1 to 99 it shows the number itself; zero or below hides the
     * badge.
     */
    private void refreshUnReadNum() {
        int num = manager.getUnreadNum(manager.getImUser().getHxCode());

        if (num > 99) {
            qBadgeView
                    .bindTarget(tvNum)
                    .setBadgeText("...")
                    .setBadgeTextSize(10, true)
                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                    .setBadgePadding(3, true)
                    .setShowShadow(false);
        } else if (num > 0 && num <= 99) {
            qBadgeView
                    .bindTarget(tvNum)
                    .setBadgeNumber(num)
                    .setBadgeTextSize(10, true)
                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                    .setBadgePadding(3, true)
                    .setShowShadow(false);
        } else {
            qBadgeView.hide(false);
        }

    }


    @Override
    public void onResume() {
        // Runs on every return to this screen, so the badge picks up counts that changed while
        // another screen was open.
        refreshUnReadNum();

        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Unregisters only when registration happened, so the receiver stops getting broadcasts
        // once the activity is destroyed.
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(friendChangeReceiver);
        }

        super.onDestroy();

    }


    /**
     * A friend-request action refreshes only the badge. Every other action that arrives reloads
     * the whole list from the server.
     */
    public class FriendChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            switch (action) {
                case "com.elrivia.help.friendrequest":
                    refreshUnReadNum();
                    break;
                default:
                    getMyFriendList();
                    break;
            }
        }
    }

    //自定义pop
    private PopupWindow mPopupWindow;

    private AnimUtil animUtil;
    private static final float END_ALPHA = 1.0F;
    private static final float START_ALPHA = 0.7F;
    private static final long DURATION = 500L;
    private float bgAlpha = 1.0F;
    /**
     * Sets which direction the next toggleBright call animates. It flips when each animation ends
     * and starts false, so the first call dims the window.
     */
    private boolean bright = false;


    //显示自定义Popwindow
    private void showPop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_add, null);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
// 设置SelectPicPopupWindow弹出窗体的高
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);// 设置动画
        mPopupWindow.setFocusable(true);// 设置popupwindow可点击
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Anchors the popup below ivAdd, shifted 100 pixels to the left.
        mPopupWindow.showAsDropDown(ivAdd, -100, 0);// 设置popupwindow出现的位置
        // Every dismissal, including a touch outside the popup, runs toggleBright to restore the
        // brightness.
        mPopupWindow.setOnDismissListener(() -> toggleBright());
        LinearLayout llAddFriend = mPopupWindow.getContentView().findViewById(R.id.llAddFriend);
        LinearLayout llGroupChat = mPopupWindow.getContentView().findViewById(R.id.llGroupChat);
        LinearLayout llScan = mPopupWindow.getContentView().findViewById(R.id.llScan);
        llAddFriend.setOnClickListener(this);
        llGroupChat.setOnClickListener(this);
        llScan.setOnClickListener(this);
    }

    /**
     * Animates the window alpha between 0.7 and 1.0 over 500 ms. While bright is false, the value
     * is mirrored: a progress of 0.8 gives 0.7 + 1.0 - 0.8 = 0.9, so the window fades down. While
     * bright is true, the progress is used as is.
     */
    private void toggleBright() {
        //三个参数分别为起始值 结束值 时长
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                //区间值1->0.7 0.7->1
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                bright = !bright;
            }
        });
        animUtil.startAnimator();


    }

    //此方法用于改变背景的透明度，从而达到“变暗”的效果
    private void backgroundAlpha(float f) {
        // Called on every animation step; it writes the new alpha back to the window and sets the
        // dim-behind flag each time.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        /*0.0-1.0*/
        lp.alpha = f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    @Override
    public void onClick(View view) {
        // Popup actions need a logged-in session, so taps are ignored when there is none.
        if (manager.getSession() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.llAddFriend: {
                mPopupWindow.dismiss();
                Intent intent = new Intent(context, SearchFriendActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.llGroupChat:
                mPopupWindow.dismiss();
                startActivity(new Intent(context, GroupCreateType1Activity.class));
                break;
            case R.id.llScan:
                //打开二维码扫描界面
                mPopupWindow.dismiss();
                // The camera permission is added only when the list is empty, so repeated taps do
                // not add it twice.
                if (needPermissions.size() == 0) {
                    needPermissions.add(Manifest.permission.CAMERA);
                }
                // The scanner opens only when the permission check passes. Request code 105 is the
                // one matched in onActivityResult.
                if (getMntPermissionChecker().isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]))) {
                    Intent intent = new Intent(context, CaptureActivity.class);
                    startActivityForResult(intent, 105);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a result from the scanner that carries its success code. The scanned text
        // arrives in the "result" extra.
        if (requestCode == 105 && resultCode == CaptureActivity.RESULT_CODE) {
            String result = data.getStringExtra("result");
            searchFriend(result);
            ALog.d("二维码:" + result);
        }
    }

    /**
     * Resolves a scanned code to a doctor through the server, sending the logged-in user id along
     * with the code. On a success code, the returned Hx code is looked up among the stored
     * friends. A stored friend who is not deleted gets a chat; otherwise the search result screen
     * shows the doctor that was found. Any other code shows the server's message.
     */
    private void searchFriend(String qrcode) {
        showLoading("加载中...");
        DocDetailRequest docDetailRequest = new DocDetailRequest();
        docDetailRequest.setLoginDoctorId(manager.getSession().getUserId());
        docDetailRequest.setQrcode(qrcode);
        Call<BaseBean<SearchDoctorBean>> call = server.getService().selectDocFriendDetail(docDetailRequest);
        mRetrofitManager.call(call, new Callback<BaseBean<SearchDoctorBean>>() {
            @Override
            public void onResponse(Call<BaseBean<SearchDoctorBean>> call, Response<BaseBean<SearchDoctorBean>> response) {
                hideLoading();
                BaseBean<SearchDoctorBean> result = response.body();

                // A missing body shows a generic error and stops here; the loading indicator was
                // already hidden above.
                if (result == null) {
                    ToastUtil.showMessage("服务器异常");
                    return;
                }
                ALog.d(response.raw().request().url().toString() + "\r\nHead=" + getHead().toString() + "\r\nParams=" + qrcode);
                ALog.json(gson.toJson(result));
                if (StringUtils.isNotEmpty(result.getCode()) && ResponseCons.SUCCESS_CODE.equals(result.getCode())) {
                    Friend friend = manager.getFriend(result.getValue().getUserHxCode());
                    if ( friend != null && !friend.getIsDel()) {
                        ChatActivity.launch(activity, friend.getUserHxCode());
                    } else {
                        SearchFriendResultActivity.launch(AllFriendActivity.this, result.getValue());
                    }
                } else {
                    ToastUtil.showMessage(result.getMessage());
                }

            }

            @Override
            public void onFailure(Call<BaseBean<SearchDoctorBean>> call, Throwable t) {
                // Errors are reported only for calls that were not cancelled.
                if (!call.isCanceled()) {
                    ToastUtil.showMessage(parseError(t));
                    hideLoading();
                }
            }
        });
    }
}
