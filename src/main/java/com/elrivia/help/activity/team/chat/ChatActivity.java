/*
 * Opens a one-to-one chat with the IM user named by the "userId" extra, and hosts an
 * EaseChatFragment once the peer's profile has loaded from the server. onCreate checks that IM is
 * usable. init then reads the peer's type from HxChatHelper: friends load through getFriendInfo,
 * health managers through getHealtherManagerInfo, and type 0 closes the screen. Each loader fills
 * the title and its shared field (searchDoctorBean or healtherManager), then calls initChat, which
 * passes session data and a chat type to the fragment and wires its permission, bubble, copy and
 * recall callbacks. A local friend-change broadcast closes the screen, and the phone and video
 * actions reuse the loaded friend profile, re-fetching it when it is absent.
 */
package com.elrivia.help.activity.team.chat;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.ALog;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.medical.association.service.myma.impl.CusAlertDialog;
import com.elrivia.help.activity.team.search.SearchFriendResultActivity;
import com.elrivia.help.bean.doctor.DocDetailRequest;
import com.elrivia.help.bean.doctor.HealtherManager;
import com.elrivia.help.bean.doctor.SearchDoctorBean;
import com.elrivia.help.db.Friend;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.ushare.ShareUtil;
import com.elrivia.help.util.CustomerUtil;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.MyAlertDialog;
import com.elrivia.help.view.dialog.ChatPopupWindow;
import com.elrivia.help.view.dialog.KeyboardHideHelper;
import com.elrivia.help.view.dialog.VideoBottomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.i.MntPermissionListener;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.ChatPermissionHelper;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.easeui.utils.MntEaseRecallManager;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.welriren.tjl.easevideo.ui.ChatVideoCallActivity;
import com.welriren.tjl.easevideo.ui.ChatVoiceCallActivity;
import com.gallenix.util.IMLoginHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Registered as the fragment's voice/video listener in initChat, so the fragment's call buttons
 * arrive at onPhoneCallClicked and onVideoClicked.
 */
public class ChatActivity extends BaseActivity implements EaseChatFragment.VoiceVideoClickListener {

    private static final String TAG = ChatActivity.class.getSimpleName();
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivInfo)
    ImageView ivInfo;
    /**
     * Local record of the peer from DoctorManager, possibly null; only showDialog reads it, to
     * delete it on confirm.
     */
    private Friend friend;
    private BroadcastReceiver receiver;
    private boolean mReceiverTag = false;//is or not register broadcast receiver
    private String username;
    private int personType = 0;//0,不明 1,好友 3,健康管理师
    /**
     * Friend profile from getFriendInfo; it stays null until that request succeeds, and the info,
     * call and video actions test it before use.
     */
    private SearchDoctorBean searchDoctorBean;
    private EaseChatFragment easeChatFragment;
    /**
     * Latest message popup; kept so a second long press is ignored while it shows, and so copy and
     * recall can dismiss it.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTemporarySession)
    TextView tvTemporarySession;

    /**
     * Set only when the peer is a health manager (personType 3), then passed to
     * FriendInfoActivity.
     */
    private HealtherManager healtherManager;

    @Override
    protected void onNewIntent(Intent intent) {
        // A chat with the same userId keeps this instance; a different peer closes this screen and
        // starts a fresh one with the new intent, so each instance shows a single conversation.
        String user = intent.getStringExtra("userId");
        if (username.equals(user)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    /**
     * Puts the peer id under "userId", the key that init and onNewIntent read.
     */
    public static void launch(Context context, String username) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", username);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds needPermissions with the basic set; the listeners in initChat later pass the same
        // list to the audio, camera and full setups before checking it.
        ChatPermissionHelper.setupBasicPermission(needPermissions);
        // When IM is not usable, init never runs: no receiver is registered and no fragment is
        // added, so mReceiverTag stays false and onDestroy skips unregistering.
        if (IMLoginHelper.isImUseable()) {
            init();
        } else {
            IMLoginHelper.canNotUseChatAction(this);
        }
    }

    public void init() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // The peer's IM id, which keys the profile requests, the cached user info, the
        // conversation and the calls.
        username = getIntent().getStringExtra("userId");
        friend = DoctorManager.getInstance().getFriend(username);
        ALog.d(username);
        registReceiver();

        // Picks the loader below: for example, 1 loads the friend profile, 3 loads the health
        // manager profile, and 0 finishes at once.
        personType = HxChatHelper.getUserCharacter(username);

        // Values other than 0, 1 and 3 match no case, leaving the screen open with no title data
        // and no chat fragment.
        switch (personType) {
            case 0: {
                finish();
            }
            break;
            case 1: {
                ivInfo.setVisibility(View.VISIBLE);
                getFriendInfo();
            }
            break;
            case 3: {
                ivInfo.setVisibility(View.VISIBLE);
                getHealtherManagerInfo();
            }
            break;
        }
    }


    //register broadcast receiver
    private void registReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        // The flag keeps the receiver registered at most once and tells onDestroy whether to
        // unregister.
        if (!mReceiverTag) {
            mReceiverTag = true;
            IntentFilter filter = new IntentFilter();
            // Any friendChange broadcast closes this chat, whichever peer it concerns, because the
            // receiver never reads the intent.
            filter.addAction("com.elrivia.help.friendChange");
            receiver = new FriendChangeReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);

        }
    }

    /**
     * Closes the chat on each friend-change broadcast; it is registered through
     * LocalBroadcastManager, so only senders in this process reach it.
     */
    public class FriendChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    @OnClick({R.id.ivBack, R.id.ivInfo, R.id.tvRight})
    public void onViewClicked(View view) {
        // The ivInfo case has no break, so it falls through into the tvRight branch and both open
        // the same profile screen.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivInfo: {
            }
            case R.id.tvRight: {
                ALog.d(username);
                // A loaded profile with isFriend 0 goes to the add-friend result screen.
                // Otherwise, including when no profile has loaded yet, FriendInfoActivity opens
                // with whichever of healtherManager and searchDoctorBean is set; either may be
                // null.
                if (searchDoctorBean != null && searchDoctorBean.getIsFriend() == 0) {
                    SearchFriendResultActivity.launch(activity, searchDoctorBean);
                } else {
                    Intent statistical = new Intent(context, FriendInfoActivity.class);
                    statistical.putExtra("isDel", true);
                    statistical.putExtra("username", username);
                    statistical.putExtra("healther", healtherManager);
                    statistical.putExtra("doctorinfo", searchDoctorBean);
                    startActivity(statistical);
                }
            }
            break;

        }
    }

    public void getHealtherManagerInfo() {
        // Fetches the health manager by IM code and titles the screen with the name, or 好友 when
        // the name is blank, before adding the chat. A null body or a failure only hides the
        // loader, leaving no fragment.
        showLoading("加载中...");
        Call<BaseBean<HealtherManager>> call = server.getService().getHealthManagerByHxCode(username);
        mRetrofitManager.call(call, new RetrofitCallback<HealtherManager>() {
            @Override
            public void success(HealtherManager healtherManager) {
                hideLoading();
                if (healtherManager == null) return;

                ChatActivity.this.healtherManager=healtherManager;
                tvTitle.setText(!TextUtils.isEmpty(healtherManager.getUserName()) ? healtherManager.getUserName() : "好友");

                // Called without the null check that getFriendInfo uses; in this activity this
                // request runs only once, from init.
                initChat();

            }

            @Override
            public void failure(ApiErrorBean errorBean) {
                hideLoading();
            }
        });
    }

    public void getFriendInfo() {
        showLoading("加载中...");
        DocDetailRequest request = new DocDetailRequest();
        // Looks the peer up as a friend of the logged-in doctor, pairing the session user id with
        // the peer's IM id.
        request.setLoginDoctorId(manager.getSession().getUserId());
        request.setFriendInfo(username);
        Call<BaseBean<SearchDoctorBean>> call = server.getService().selectDocFriendDetail(request);
        mRetrofitManager.call(call, new RetrofitCallback<SearchDoctorBean>() {
            @Override
            public void success(SearchDoctorBean bean) {
                hideLoading();
                // A null body leaves the screen as it is: the loader is hidden, and if this was
                // the first load there is no fragment.
                if (bean == null) return;

                searchDoctorBean = bean;
                // A peer in do-not-disturb mode gets the rest dialog, which finishes the screen,
                // and no chat is opened.
                if (bean.isDoctorIsDisturb()) {
                    showMuteDialog();
                } else {

                    // isFriend 0 marks a non-friend, whose chat shows the temporary-session label.
                    if(searchDoctorBean.getIsFriend()==0){
                        tvTemporarySession.setVisibility(View.VISIBLE);
                    }else {
                        tvTemporarySession.setVisibility(View.GONE);
                    }
                    tvTitle.setText(!TextUtils.isEmpty(bean.getUserName()) ? bean.getUserName() : "好友");
                    // Caches the profile keyed by the peer's IM code, so chat rows can show name
                    // and avatar. Type and sex are the fixed strings "3" and "1", not values from
                    // the bean.
                    Map<String, String> map = new HashMap<>();
                    map.put(HxChatHelper.CHAT_USER_NAME, bean.getUserName());
                    map.put(HxChatHelper.CHAT_USER_ACATAR, bean.getUserHeadSculpture());
                    map.put(HxChatHelper.CHAT_USER_TYPE,"3");
                    map.put(HxChatHelper.CHAT_USER_HX, bean.getUserHxCode());
                    map.put(HxChatHelper.CHAT_USER_SEX,"1");
                    map.put(HxChatHelper.CHAT_USER_ISFRIEND,String.valueOf(bean.getIsFriend()));

                    HxChatHelper.cacheUserInfo(ChatActivity.this, map);

                    bean.getIsFriend();

                    // This callback also runs again from the phone and video paths when the
                    // profile is missing, so the fragment is added only the first time.
                    if (easeChatFragment == null) initChat();
                }
            }

            @Override
            public void failure(ApiErrorBean errorBean) {
                hideLoading();
                showToast(errorBean.getErrorMsg());
                finish();
            }
        });
    }

    private void initChat() {
        easeChatFragment = new EaseChatFragment();
        // Each check sets needPermissions for its feature through ChatPermissionHelper, then asks
        // the checker about the whole list. With no checker or list, the feature is reported as
        // not allowed.
        easeChatFragment.setMntPermissionListener(new MntPermissionListener() {
            @Override
            public boolean isAudioOk() {
                if (mntPermissionChecker != null && needPermissions != null) {
                    ChatPermissionHelper.setupAudioPermission(needPermissions);
                    return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
                }
                return false;
            }

            @Override
            public boolean isCameraOk() {
                if (mntPermissionChecker != null && needPermissions != null) {
                    ChatPermissionHelper.setupCameraPermission(needPermissions);
                    return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
                }
                return false;
            }

            @Override
            public boolean isAllPermissionsOk() {
                if (mntPermissionChecker != null && needPermissions != null) {
                    ChatPermissionHelper.setupAllPermission(needPermissions);
                    return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[ChatActivity.this.needPermissions.size()]));
                }
                return false;
            }
        });
        // The intent's own extras, including userId, become the fragment arguments, with the
        // sender's session profile added under short keys.
        Bundle args = getIntent().getExtras();
        int chattype;
        // Health managers (personType 3) get chat type 6; every other peer that reaches this point
        // is a friend and gets 4.
        switch (personType) {
            case 3:
                chattype = 6;
                break;
            default:
                chattype = 4;
                break;
        }
        args.putInt("doctor_chattype", chattype);
        args.putString("a", manager.getSession().getUserHeadSculpture());
        args.putString("n", manager.getSession().getUserName());
        args.putString("s", manager.getSession().getUserSex());
        args.putString("ui", manager.getSession().getUserId());
        args.putString("t", manager.getSession().getUserType() + "");
        easeChatFragment.setArguments(args);
        easeChatFragment.setVoiceVideoClickListener(this);
        easeChatFragment.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onAvatarClick(String username2, String userType) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {

                // Only custom messages with the MNTPost event are handled, by passing their params
                // to the share helper; the method returns false in every case.
                if (message.getBody() instanceof EMCustomMessageBody) {
                    EMCustomMessageBody messageBody= (EMCustomMessageBody) message.getBody();
                    String event=messageBody.event();
                    if(TextUtils.equals("MNTPost",event)){
                        Map<String,String> params=messageBody.getParams();
                        ShareUtil.onShareBubbleClickAction(context,params);
                    }
                }

                return false;
            }

            @Override
            public void onMessageBubbleLongClick(final EMMessage message,final View anchor) {
                // A long press while a popup is showing is ignored, so only one popup exists at a
                // time.
                if (popupWindow!=null&&popupWindow.isShowing()) return;
                //hide keyboard
                new KeyboardHideHelper().hideKeyboard(activity, new KeyboardHideHelper.HideListener() {
                    @Override
                    public void onKeyboardHide() {
                        popupWindow = new ChatPopupWindow().showPop(anchor, message, new ChatPopupWindow.OnClickAction() {
                            @Override
                            public void onCopy() {
                                // The cast expects a text message; any other body type throws
                                // ClassCastException here.
                                EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();
                                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("chatmessage", messageBody.getMessage());
                                clipboard.setPrimaryClip(clip);
                                ToastUtil.showMessage("复制成功");
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onRecall() {
                                // Recall asks for confirmation before anything is sent.
                                CusAlertDialog dialog = new CusAlertDialog(context, R.style.RoundCornerDialogStyle);
                                dialog.setTitleGone();
                                dialog.setInfo("是否撤回该条信息？");
                                dialog.setOnConfirmListener(new CusAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(CusAlertDialog dialog, View v) {
                                        // The popup and dialog close straight away while the
                                        // recall runs. The list refreshes only if the recall
                                        // reports success and the fragment still exists.
                                        MntEaseRecallManager.startRecall(message, new MntEaseRecallManager.RecallResultListener(){
                                            @Override
                                            public void onRecall(boolean isOk) {
                                                if (isOk && easeChatFragment != null) {
                                                    easeChatFragment.refreshList();
                                                }
                                            }
                                        });
                                        popupWindow.dismiss();
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        });
                    }
                });
            }


            @Override
            public void onAvatarLongClick(String username2) {

            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }

            @Override
            public void onEnterToChatDetails() {

            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                return false;
            }

            @Override
            public void onSetMessageAttributes(EMMessage message) {

            }
        });
        // The fragment is added, not replaced, so each call stacks another one; getFriendInfo
        // therefore calls this only while easeChatFragment is null.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_chat, easeChatFragment)
                .commit();
    }


    /**
     * Non-cancelable notice that the user is no longer a friend. Confirming deletes the local
     * friend record when one exists, removes the conversation along with its messages, and closes
     * the screen.
     */
    private void showDialog() {
        MyAlertDialog dialog = new MyAlertDialog(context, R.style.DialogStyle);
        dialog.setTitle("您已不是对方好友");
        dialog.setCancelable(false);
        dialog.setBCancelGone();
        dialog.setOnConfirmListener(new MyAlertDialog.OnClickListener() {
            @Override
            public void onClick(MyAlertDialog dialog, View v) {


                if (friend != null) {
                    manager.delFriend(friend);
                }

                EMClient.getInstance().chatManager().deleteConversation(username, true);
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private void showMuteDialog() {
        // Shown when the doctor has do-not-disturb on; its only button closes the chat.
        MyAlertDialog dialog = new MyAlertDialog(context, R.style.DialogStyle);
        dialog.setTitle("医生正在休息，请稍后联系！");
        dialog.setCancelable(false);
        dialog.setBCancelGone();
        dialog.setOnConfirmListener(new MyAlertDialog.OnClickListener() {
            @Override
            public void onClick(MyAlertDialog dialog, View v) {

                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }


    @Override
    public void onPhoneCallClicked() {
        // With no loaded phone number, the profile is requested again instead; the dialer does not
        // open on its own when the profile arrives, so the user taps call again.
        if (searchDoctorBean != null && !TextUtils.isEmpty(searchDoctorBean.getUserPhone())) {
            callPhone(this, searchDoctorBean.getUserPhone());
        } else {
            getFriendInfo();
        }
    }

    /**
     * 拨打电话
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; unlike ACTION_CALL it needs no
        // CALL_PHONE permission, which the app does not hold.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    @Override
    public void onVideoClicked() {

        // Both choices need searchDoctorBean for the callee's details; without it they only
        // trigger getFriendInfo and start no call.
        VideoBottomDialog bottomDialog = new VideoBottomDialog();
        bottomDialog.setListener(new VideoBottomDialog.Listener() {
            @Override
            public void onVideo() {
                if (searchDoctorBean == null) {
                    getFriendInfo();
                } else {
                    ChatVideoCallActivity.actionStart(context, username, false, CustomerUtil.friendToCustomer(searchDoctorBean));
                }
            }

            @Override
            public void onVoice() {
                if (searchDoctorBean == null) {
                    getFriendInfo();
                } else {
                    ChatVoiceCallActivity.actionStart(context, username, false, CustomerUtil.friendToCustomer(searchDoctorBean));
                }
            }
        });
        bottomDialog.show(getSupportFragmentManager());
    }


    @Override
    public void onDestroy() {
        // Unregisters only what registReceiver registered; screens that skipped init never
        // registered, so they skip this.
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }

        super.onDestroy();
    }



}
