/*
 * Shows the signed-in doctor's friends sorted by the first letter of each name's pinyin and shares
 * the DoctorShareBean passed in to the friend tapped, or passes it on to the name search or group
 * share screens. getMyFriendList fetches friends, setData tags and sorts them into SourceDateList,
 * and the adapter and the row click both use that list. A local broadcast receiver, registered in
 * init and removed in onDestroy, reloads the list or refreshes the unread badge. onActivityResult
 * closes this screen after a share made from the search screen, and looks up a scanned QR code.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.doctor;

import android.Manifest;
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
import android.view.ViewGroup;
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
import com.elrivia.help.activity.team.search.SearchFriendActivity;
import com.elrivia.help.activity.team.search.SearchFriendResultActivity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.GroupShareActivity;
import com.elrivia.help.adapter.py.CharacterParser;
import com.elrivia.help.adapter.py.PinyinComparator;
import com.elrivia.help.adapter.py.SideBar;
import com.elrivia.help.adapter.py.SortFriendAdapter;
import com.elrivia.help.bean.doctor.DocDetailRequest;
import com.elrivia.help.bean.doctor.SearchDoctorBean;
import com.elrivia.help.db.Friend;
import com.elrivia.help.ushare.DoctorShareBean;
import com.elrivia.help.ushare.ShareUtil;
import com.elrivia.help.ushare.bean.ShareChatItem;
import com.elrivia.help.util.AnimUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.zxing.activity.CaptureActivity;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllFriendShareActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.flFriendList)
    FrameLayout flFriendList;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.llCount)
    LinearLayout llCount;
    @BindView(R.id.sortListView)
    ListView sortListView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.llFriendAdd)
    LinearLayout llFriendAdd;
    @BindView(R.id.llGroup)
    LinearLayout llGroup;
    private SortFriendAdapter adapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private List<Friend> data = new ArrayList<>();
    /**
     * Sorted copy shown by the adapter; row positions index into it, not into data.
     */
    private List<Friend> SourceDateList = new ArrayList<>();
    /**
     * Keeps registration and unregistration paired, so onDestroy unregisters only a receiver that
     * init registered.
     */
    private boolean mReceiverTag = false;   //广播接受者标识
    private FriendChangeReceiver friendChangeReceiver;
    private QBadgeView qBadgeView;
    private static final long DURATION = 500;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    /**
     * Last alpha applied by the dim animation, written on each animation update.
     */
    private float bgAlpha = 1f;
    /**
     * False while the window is at full brightness; toggleBright reads it to choose the direction
     * and flips it when the animation ends.
     */
    private boolean bright = false;

    private AnimUtil animUtil;
    private PopupWindow mPopupWindow;
    private DoctorShareBean shareBean;

    public static void launch(Context context, DoctorShareBean shareBean) {
        Intent intent = new Intent(context, AllFriendShareActivity.class);
        intent.putExtra("shareBean", shareBean);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_firend_all_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareBean = (DoctorShareBean) getIntent().getSerializableExtra("shareBean");
        init();
        getMyFriendList();
    }

    public void init() {
        mPopupWindow = new PopupWindow(context);
        animUtil = new AnimUtil();
        qBadgeView = new QBadgeView(context);
        // init runs once per instance from onCreate, so the flag only matters if init were called
        // again.
        if (!mReceiverTag) {    //在注册广播接受者的时候 判断是否已被注册,避免重复多次注册广播
            mReceiverTag = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.elrivia.help.friendChange");
            filter.addAction("com.elrivia.help.friendrequest");
            friendChangeReceiver = new FriendChangeReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(friendChangeReceiver, filter);
        }
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // The side bar shows the letter being touched in the dialog text view.
        sideBar.setTextView(dialog);
        adapter = new SortFriendAdapter(context);
        adapter.setOnItemClickListener(new SortFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (shareBean != null) {
                    try {
                        // Uses SourceDateList, the sorted list given to the adapter, so a row maps
                        // to the friend shown in it.
                        Friend friend = SourceDateList.get(position);
                        ShareChatItem s = new ShareChatItem();
                        s.setGroupChat(false);
                        s.setHxCode(friend.getUserHxCode());
                        ShareUtil.sendShare(context, s, shareBean);
                        ToastUtil.showMessage("分享成功");
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showMessage("分享失败");
                    }
                }
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scrolls to the first friend whose sort letter matches the touched letter; -1
                // means no friend has that letter, and the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 is the request code used when starting CaptureActivity from onClick; the scanned
        // text comes back in the "result" extra.
        if (requestCode == 105 && resultCode == CaptureActivity.RESULT_CODE) {
            String qrcode = data.getStringExtra("result");
            searchFriend(qrcode);
            ALog.d("二维码:" + qrcode);
        } else if (resultCode == RESULT_OK && requestCode == AllFriendSearchShareActivity.SHARE_REQUEST) {
            finish();
        }
    }

    @OnClick({R.id.ivBack, R.id.ivAdd, R.id.llFriendAdd, R.id.llGroup, R.id.llSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llSearch:
                // Without a bean the search screen is not opened, since it could share nothing.
                if (shareBean != null)
                    AllFriendSearchShareActivity.launchForResult(this, shareBean);
                break;
            case R.id.llGroup:
                // Unlike the search branch, the bean is passed even when it is null.
                GroupShareActivity.launch(this, shareBean);
                break;
        }
    }

    //获取我的好友列表
    public void getMyFriendList() {
        showLoading("加载中...");
        Call call = server.getService().selectDocFriList(manager.getSession().getUserId());
        mRetrofitManager.call(call, new RetrofitCallback<List<Friend>>() {
            @Override
            public void success(List<Friend> listFriend) {
                hideLoading();
                // A null body hides the friend count but leaves the list and empty view as they
                // were.
                if (listFriend != null) {
                    setData(listFriend);
                } else {
                    llCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
                llCount.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 为listView填充数据
     */
    public void setData(List<Friend> list) {
        // An empty list goes to the else branch, which shows the empty view instead of the list.
        if (list != null && list.size() > 0) {
            // data must be set before filledData, which reads it.
            data = list;
            SourceDateList = filledData();
            // 根据a-z进行排序源数据
            Collections.sort(SourceDateList, pinyinComparator);
            adapter.setList(SourceDateList);
            sortListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            flFriendList.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            // Counts all friends in the response, including those tagged "#".
            tvCount.setText("" + list.size());
            llCount.setVisibility(View.VISIBLE);
        } else {
            flFriendList.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            llCount.setVisibility(View.GONE);
        }
    }

    /**
     * 为ListView填充数据
     */
    private List<Friend> filledData() {
        // The returned list holds the same Friend objects as data, each given a sort letter in
        // place.
        List<Friend> friendList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Friend friend = data.get(i);
            //汉字转换成拼音
            String name = friend.getUserName();
            String pinyin = characterParser.getSelling(name);
            // The first pinyin character, upper-cased, becomes the sort letter: "zhang" gives "Z";
            // empty pinyin gives "#".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                friend.setSortLetters(sortString.toUpperCase());
            } else {
                friend.setSortLetters("#");
            }
            friendList.add(friend);
        }
        return friendList;
    }

    /**
     * 红点方法
     */
    private void refreshUnReadNum() {
        try {
            // The badge is only touched when an IM user with a non-empty chat code is present;
            // otherwise it keeps its last state.
            if (manager.getImUser() != null && !TextUtils.isEmpty(manager.getImUser().getHxCode())) {
                //未读消息数
                int unReadNum = manager.getUnreadNum(manager.getImUser().getHxCode());
                // Counts above 99 show "..." instead of a number; 1 to 99 show the number; zero or
                // less hides the badge.
                if (unReadNum > 99) {
                    qBadgeView
                            .bindTarget(tvNum)
                            .setBadgeText("...")
                            .setBadgeTextSize(10f, true)
                            .setBadgeGravity(Gravity.END | Gravity.TOP)
                            .setBadgePadding(3f, true)
                            .setShowShadow(false);
                } else if (unReadNum > 0 && unReadNum <= 99) {
                    qBadgeView
                            .bindTarget(tvNum)
                            .setBadgeNumber(unReadNum)
                            .setBadgeTextSize(10f, true)
                            .setBadgeGravity(Gravity.END | Gravity.TOP)
                            .setBadgePadding(3f, true)
                            .setShowShadow(false);
                } else {
                    qBadgeView.hide(false);
                }
            }
        } catch (Exception e) {
            // Any exception here is swallowed so a badge failure cannot break onResume or the
            // receiver.
            e.getMessage();
        }
    }

    @Override
    public void onResume() {
        // Refreshes on every return to the screen, picking up messages read or received elsewhere.
        refreshUnReadNum();
        super.onResume();
    }

    /**
     * 好友数据变化的广播接受者
     */
    public class FriendChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only two actions are registered in init, so the default branch handles the
            // friend-change action and reloads the whole list.
            switch (intent.getAction()) {
                //刷新好友请求红点
                case "com.elrivia.help.friendrequest":
                    refreshUnReadNum();
                    break;
                //好友数据变化
                default:
                    getMyFriendList();
                    break;
            }
        }
    }

    /**
     * 页面销毁时注销广播接受者
     */
    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no broadcast reaches the activity after it is torn
        // down.
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(friendChangeReceiver);
        }
        super.onDestroy();
    }

    /**
     * @Description: 显示弹框
     * @method: showPop
     */
    private void showPop() {
        // The popup's three rows are bound to this activity's onClick after it is shown.
        mPopupWindow.setContentView(LayoutInflater.from(context).inflate(R.layout.pop_add, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);      // 设置弹出窗口的宽
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);   // 设置弹出窗口的高
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));   // 设置 PopupWindow 背景透明
        mPopupWindow.setAnimationStyle(R.style.pop_add);   // 设置 PopupWindow 动画
        mPopupWindow.setFocusable(true);         // 设置 PopupWindow 里面的控件可以获取到焦点
        mPopupWindow.setTouchable(true);         // 设置 PopupWindow 可触摸
        mPopupWindow.setOutsideTouchable(true);   // 设置非PopupWindow区域可触摸
        // Shown below the add icon, shifted 100 pixels left; the window is dimmed now and
        // brightened again when the popup is dismissed.
        mPopupWindow.showAsDropDown(ivAdd, -100, 0);
        toggleBright();
        mPopupWindow.setOnDismissListener(() -> toggleBright());
        LinearLayout llAddFriend = mPopupWindow.getContentView().findViewById(R.id.llAddFriend);
        LinearLayout llGroupChat = mPopupWindow.getContentView().findViewById(R.id.llGroupChat);
        LinearLayout llScan = mPopupWindow.getContentView().findViewById(R.id.llScan);
        llAddFriend.setOnClickListener(this);
        llGroupChat.setOnClickListener(this);
        llScan.setOnClickListener(this);
    }

    /***
     * @explain 添加一个透明度动画
     */
    private void toggleBright() {
        // Called once when the popup opens and once when it closes, so each call runs the opposite
        // direction of the last.
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(progress -> {
            // When bright is false the value is mirrored within the 0.7 to 1 range, so the window
            // dims as progress rises: progress 0.8 gives 0.7 + 1 - 0.8 = 0.9.
            float bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress); // 三目运算，应该是线性渐变的渐变过程
            this.bgAlpha = bgAlpha;
            backgroundAlpha(bgAlpha);
        });
        animUtil.addEndListner(animation -> {
            // Flipping only at the end means the next call runs the reverse animation.
            bright = !bright; // 标记当前透明度状态
        });
        animUtil.startAnimator();
    }

    /**
     * @Description: 动画背景透明度变化
     * @method: backgroundAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1 is fully opaque and 0.7 leaves the activity partly see-through, which reads as dimmed.
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onClick(View view) {

        // Every action here needs a signed-in session, so without one taps are ignored.
        if (manager.getSession() == null)
            return;
        switch (view.getId()) {
            case R.id.llAddFriend:
                mPopupWindow.dismiss();
                startActivity(new Intent(context, SearchFriendActivity.class));
                break;
            case R.id.llGroupChat:
                mPopupWindow.dismiss();
                break;
            case R.id.llScan:
                mPopupWindow.dismiss();
                // CAMERA is added only when the list is empty, so repeated taps do not add it
                // again.
                if (needPermissions.size() == 0) {
                    needPermissions.add(Manifest.permission.CAMERA);
                }
                // The scanner starts only if the permission is already granted; its result comes
                // back through onActivityResult with request code 105.
                if (getMntPermissionChecker().isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]))) {
                    startActivityForResult(new Intent(context, CaptureActivity.class), 105);
                }
                break;
        }
    }

    private void searchFriend(String qrcode) {
        showLoading("加载中...");
        DocDetailRequest request = new DocDetailRequest();
        // The lookup is made for the signed-in doctor, so the reply describes the scanned person
        // in relation to that account.
        request.setLoginDoctorId(manager.getSession().getUserId());
        request.setQrcode(qrcode);
        Call call = server.getService().selectDocFriendDetail(request);
        mRetrofitManager.call(call, new Callback<BaseBean<SearchDoctorBean>>() {
            @Override
            public void onResponse(Call<BaseBean<SearchDoctorBean>> call, Response<BaseBean<SearchDoctorBean>> response) {
                hideLoading();
                BaseBean<SearchDoctorBean> result = response.body();
                // A null body is reported as a server error and the response is not read further.
                if (result == null) {
                    ToastUtil.showMessage("服务器异常");
                    return;
                }
                ALog.d(response.raw().request().url().toString() + "\r\n" + "Head=" + getHead().toString() + "\r\n" + "Params=" + qrcode);
                ALog.json(gson.toJson(result));
                // Only a non-empty code equal to the success code counts; any other code shows the
                // server's message instead.
                if (StringUtils.isNotEmpty(result.getCode()) && ResponseCons.SUCCESS_CODE.equals(result.getCode())) {   //扫码成功
                    // Whether the scanned person is already a friend is decided from the local
                    // database by chat code, not from the response.
                    Friend friend = manager.getFriend(result.getValue().getUserHxCode());                 //数据库查询该好友
                    //非好友关系、好友删除状态下
                    if (friend == null || friend.getIsDel()) {
                        //跳转到添加好友页面
                        SearchFriendResultActivity.launch(AllFriendShareActivity.this, result.getValue());
                    }
                    //好友关系（默认）
                    else {
                        //跳转到聊天页面
                        ChatActivity.launch(activity, friend.getUserHxCode());
                    }
                } else {
                    ToastUtil.showMessage(result.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<SearchDoctorBean>> call, Throwable t) {
                // A cancelled call shows nothing and leaves the loading indicator alone; any other
                // failure shows the parsed error and hides it.
                if (!call.isCanceled()) {
                    ToastUtil.showMessage(parseError(t));
                    hideLoading();
                }
            }
        });
    }
}
