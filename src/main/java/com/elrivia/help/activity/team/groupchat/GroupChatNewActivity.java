/*
 * Hosts a group chat screen: on creation it checks that instant messaging is usable, then reads
 * the group id and display data from the launching intent, registers a local broadcast receiver
 * and starts two requests. The group-list request looks for the entry whose chat code equals the
 * group id, refreshes the title and the stored type and image, and then attaches the chat fragment
 * on success or failure. As a result, the fragment's arguments carry server values when the group
 * was found and intent values otherwise. The second request stores group detail, which the
 * @-mention picker uses. The receiver, the click handler and the activity results all act on the
 * same fields and on a single fragment instance.
 */
package com.elrivia.help.activity.team.groupchat;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.elrivia.help.activity.medical.association.service.group.detail.MaGroupDetailActivity;
import com.elrivia.help.activity.medical.association.service.myma.impl.CusAlertDialog;
import com.elrivia.help.activity.patient.community.chat.group.detail.GroupDetailActivity;
import com.elrivia.help.activity.patient.publish.AtChatMembersActivity;
import com.elrivia.help.activity.work.jkfw.CommonlyActivity;
import com.elrivia.help.bean.group.GroupInfoBeanNew;
import com.elrivia.help.bean.patient.community.chat.group.GetGroupDetailBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.ushare.ShareUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.dialog.ChatPopupWindow;
import com.elrivia.help.view.dialog.KeyboardHideHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.i.MntPermissionListener;
import com.hyphenate.easeui.model.TopicBean;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.ChatPermissionHelper;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.easeui.utils.MntEaseRecallManager;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.gallenix.util.HxMessageCountHelper;
import com.gallenix.util.IMLoginHelper;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * describe: 群聊天页面
 */
public class GroupChatNewActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleCount)
    TextView tvTitleCount;
    @BindView(R.id.ivInfo)
    ImageView ivInfo;
    /**
     * username holds the group's chat id from the "userId" extra, not a person's name. groupImg
     * and groupType start from intent extras and are overwritten by a matching group-list entry,
     * and groupType decides which detail screen ivInfo opens.
     */
    private String username, groupName, groupImg, groupType, count, clusterId;
    private EaseChatFragment easeChatFragment;
    private GroupChangeReceiver groupChangeReceiver;
    // 返回群详情
    private GetGroupDetailBean groupDetailBean;

    // 消息长按弹出的菜单
    private PopupWindow popupWindow;
    /**
     * Guards receiver registration so init registers once and onDestroy unregisters only what was
     * registered. It stays false when IM was unusable, so onDestroy then skips unregistering.
     */
    private boolean mReceiverTag = false;

    @Override
    protected void onNewIntent(Intent intent) {
        String id = intent.getStringExtra("userId");
        // When the activity is reused, the same group keeps this screen. A different group id,
        // including a null one since equals(null) is false, finishes it and starts a fresh
        // instance, because the fields and the fragment are tied to one group.
        if (username.equals(id)) {
            super.onNewIntent(intent);
        } else {
            // 聊天对象发生变化
            finish();
            startActivity(intent);
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_chat_group;
    }

    /**
     * 群聊天
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the shared needPermissions list with the base set before any fragment callback
        // extends it for audio, camera or all permissions.
        ChatPermissionHelper.setupBasicPermission(needPermissions);
        // Without usable IM the screen is left uninitialised: no receiver, no requests and no chat
        // fragment.
        if (IMLoginHelper.isImUseable()) {
            init();
        } else {
            IMLoginHelper.canNotUseChatAction(this);
        }
    }

    /**
     * Sets chatType 2 and puts the group id under "userId", plus name, image, type and member
     * count, so the title can show before the group-list request returns.
     */
    public static void launch(Context activity, String id, String img, String name, String type, String count) {
        Intent intent = new Intent(activity, GroupChatNewActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", id);
        intent.putExtra("groupName", name);
        intent.putExtra("groupImg", img);
        intent.putExtra("groupType", type);
        intent.putExtra("count", count);
        activity.startActivity(intent);
    }

    /**
     * Passes only the group id, so the title stays empty until getGroupInfo finds the group. If it
     * never does, groupType stays null and ivInfo falls to the parse branch, which then fails.
     */
    public static void launch(Context activity, String id) {
        Intent intent = new Intent(activity, GroupChatNewActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", id);
        activity.startActivity(intent);
    }

    public void init() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        if (!mReceiverTag) {
            mReceiverTag = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.elrivia.help.groupChange");
            intentFilter.addAction("com.elrivia.help.outGroup");
            intentFilter.addAction("com.elrivia.help.MA_CHANGE_GROUP_NAME");
            groupChangeReceiver = new GroupChangeReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver
                    (groupChangeReceiver, intentFilter);
        }

        username = getIntent().getStringExtra("userId");
        groupName = getIntent().getStringExtra("groupName");
        if (!TextUtils.isEmpty(groupName))
            tvTitle.setText(groupName);
        count = getIntent().getStringExtra("count");
        // The count extra is shown as given, whereas getGroupInfo later wraps the member number in
        // parentheses, e.g. 12 becomes "(12)".
        if (!TextUtils.isEmpty(count))
            tvTitleCount.setText(count);

        groupImg = getIntent().getStringExtra("groupImg");
        groupType = getIntent().getStringExtra("groupType");

        // Both requests start at once, but only getGroupInfo's callback attaches the chat
        // fragment, so the chat area stays empty until that reply arrives.
        getGroupInfo();
        getRestChatInfoDetail();

        // 设置消息已读
        HxMessageCountHelper.markAllMessagesAsRead(username);

        // Sent after the messages are marked read, so a listener that recounts on this action
        // already sees them as read.
        Intent intent = new Intent("com.elrivia.help.newMessage");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Matching group-list entry, or null until getGroupInfo finds one. While it is null,
     * addChatFragment falls back to the intent values.
     */
    GroupInfoBeanNew infoBeanNew = null;

    private void addChatFragment() {
        // Later calls, such as those from getGroupInfo after a groupChange broadcast, return here,
        // so the fragment keeps the arguments it got on the first call.
        if (easeChatFragment != null) {
            return;
        }
        easeChatFragment = new EaseChatFragment();
        easeChatFragment.setMntPermissionListener(new MntPermissionListener() {
            @Override
            public boolean isAudioOk() {
                // Each permission check first adds its permissions to the shared list and then
                // asks whether every listed one is granted. Without the checker or the list it
                // reports false.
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
                    return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
                }
                return false;
            }
        });
        Bundle bundle = getIntent().getExtras();
        // No extras means no group id, so the screen closes instead of showing an empty chat.
        if (bundle == null) {
            finish();
            return;
        }
        // The current user's profile and the group's name, image and type are added to the
        // launching extras under short keys for the fragment. Values from infoBeanNew take
        // precedence over intent values.
        bundle.putString("a", manager.getSession().getUserHeadSculpture());
        bundle.putString("n", manager.getSession().getUserName());
        bundle.putString("s", manager.getSession().getUserSex());
        bundle.putString("ui", manager.getSession().getUserId());
        bundle.putString("t", manager.getSession().getUserType() + "");
        bundle.putString("gn", infoBeanNew == null ? groupName : infoBeanNew.getClusterName());
        bundle.putString("ga", infoBeanNew == null ? groupImg : infoBeanNew.getClusterHeadPortrait());
        // clusterType is turned into text, e.g. 4 becomes "4", to match the string form the intent
        // carries.
        bundle.putString("gt", infoBeanNew == null ? groupType : infoBeanNew.getClusterType() + "");
        easeChatFragment.setArguments(bundle);
        easeChatFragment.setOnBottomMenuClickListener(new EaseChatFragment.onBottomMenuClickListener() {
            @Override
            public void onMenuClick(int index) {
                // The index is ignored, so every bottom-menu item opens the same screen.
                CommonlyActivity.action(GroupChatNewActivity.this);
            }
        });
        easeChatFragment.setOnAtAction(new EaseChatFragment.OnAtAction() {
            @Override
            public void onAtPerson() {
                // Prefers the loaded group detail. Before getRestChatInfoDetail returns, or if it
                // failed, only the group id is passed.
                if (groupDetailBean != null) {
                    AtChatMembersActivity.launch(activity, groupDetailBean);
                } else {
                    if (username != null)
                        AtChatMembersActivity.launch(activity, username);
                }
            }
        });
        easeChatFragment.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {

            }

            @Override
            public void onEnterToChatDetails() {
            }

            @Override
            public void onAvatarClick(String username, String type) {
            }

            @Override
            public void onAvatarLongClick(String username) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                // Only custom messages whose event is "MNTPost" are handled, by passing their
                // params to the share handler. This method always returns false.
                if (message.getBody() instanceof EMCustomMessageBody) {
                    EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                    String event = body.event();
                    if (TextUtils.equals("MNTPost", event)) {
                        Map<String, String> params = body.getParams();
                        ShareUtil.onShareBubbleClickAction(context, params);
                    }
                }
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(final EMMessage message, final View anchor) {
                // A long press while the menu is already showing is ignored, so a second menu is
                // not opened over it.
                if (popupWindow != null && popupWindow.isShowing()) return;
                new KeyboardHideHelper().hideKeyboard(activity, new KeyboardHideHelper.HideListener() {
                    @Override
                    public void onKeyboardHide() {
                        // 键盘隐藏后再弹出菜单
                        popupWindow = new ChatPopupWindow().showPop(anchor, message, new ChatPopupWindow.OnClickAction() {
                            @Override
                            public void onCopy() {
                                EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("chatmessage", body.getMessage());
                                clipboard.setPrimaryClip(clip);
                                ToastUtil.showMessage("复制成功");
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onRecall() {
                                // The recall starts only after the user confirms. The list
                                // refreshes only on a successful recall, while the menu and dialog
                                // close as soon as the recall starts, without waiting for its
                                // result.
                                CusAlertDialog dialog = new CusAlertDialog(context, R.style.RoundCornerDialogStyle);
                                dialog.setTitleGone();
                                dialog.setInfo("是否撤回该条信息？");
                                dialog.setOnConfirmListener(new CusAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(CusAlertDialog dialog, View view) {
                                        MntEaseRecallManager.startRecall(message, new MntEaseRecallManager.RecallResultListener() {
                                            @Override
                                            public void onRecall(boolean success_recall) {
                                                if (success_recall && easeChatFragment != null) {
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
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                return false;
            }
        });
        // commitAllowingStateLoss lets this run from a network callback that may arrive after the
        // activity state was saved, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_chat, easeChatFragment).commitAllowingStateLoss();
    }

    @OnClick({R.id.ivBack, R.id.ivInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivInfo:
                // groupType picks the detail screen. "5" or "6" open GroupInfoActivity with the
                // chat code, "4" opens MaGroupDetailActivity, and any other value is parsed as an
                // int for GroupDetailActivity. A null or non-numeric type such as "abc" throws and
                // shows a toast instead.
                if (TextUtils.equals(groupType, "5") || TextUtils.equals(groupType, "6")) {
                    ALog.d(username);
                    Intent intent = new Intent(context, GroupInfoActivity.class);
                    intent.putExtra("groupHxCode", username);
                    startActivity(intent);
                } else if (TextUtils.equals(groupType, "4")) {
                    MaGroupDetailActivity.launch(activity, username);
                } else {
                    try {
                        GroupDetailActivity.actionStart(this, username, Integer.parseInt(groupType));
                    } catch (Exception e) {
                        ToastUtil.showLongMessage("获取群类型失败");
                    }
                }
                break;
        }
    }

    /**
     * 获取群聊信息
     */
    public void getGroupInfo() {
        // Fetches every group of the current user and scans for the one whose chat code equals
        // username. The first match updates the title, member count, image, type, cluster id and
        // the cached do-not-disturb flag.
        Call call = server.getService().groupInfoNew(manager.getSession().getUserId());
        mRetrofitManager.call(call, new RetrofitCallback<List<GroupInfoBeanNew>>() {
            @Override
            public void success(List<GroupInfoBeanNew> entitys) {
                // A null list shows a server-error toast and returns before addChatFragment, so no
                // chat fragment is added on this path.
                if (entitys == null) {
                    ToastUtil.showMessage("服务器异常");
                    return;
                }
                for (GroupInfoBeanNew bean : entitys) {
                    if (TextUtils.equals(bean.getClusterHxCode(), username)) {
                        HxChatHelper.cacheChatGroupIsDisturb(GroupChatNewActivity.this, username, bean.getCurrentMemberChatIsDisturb());
                        infoBeanNew = bean;
                        tvTitle.setText(infoBeanNew.getClusterName());
                        tvTitleCount.setText("(" + infoBeanNew.getClusterMemberNum() + ")");
                        groupImg = bean.getClusterHeadPortrait();
                        groupType = bean.getClusterType() + "";
                        clusterId = bean.getClusterId();
                        break;
                    }
                }
                // Reached whether or not a match was found. With no match, the fragment gets the
                // intent values.
                addChatFragment();
            }

            @Override
            public void failure(ApiErrorBean apiError) {
                // The chat is still attached on failure, so it works with intent data alone.
                addChatFragment();
            }
        });
    }

    // 群详情
    private void getRestChatInfoDetail() {
        // The group id and current user id select the detail. Failures are ignored, leaving
        // groupDetailBean null so the mention picker falls back to the group id.
        String userId = DoctorManager.getInstance().getSession().getUserId();
        Call restChatInfoDetail = getServer().getService().getRestChatInfoDetail(username, userId);
        getRetrofitManager().call(restChatInfoDetail,
                new MntCallback<GetGroupDetailBean>() {
                    @Override
                    public void onSuccess(GetGroupDetailBean bean) {
                        groupDetailBean = bean;
                    }

                    @Override
                    public void onFailure(ApiErrorBean bean) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unregisters only if init registered, so a screen that closed without usable IM never
        // unregisters a receiver that was never created.
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(groupChangeReceiver);
        }
        super.onDestroy();
    }

    /**
     * 用户群变化的广播接收器
     */
    public class GroupChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // groupChange reloads the group list, which refreshes the title and count but not the
            // fragment's arguments. outGroup closes the screen. MA_CHANGE_GROUP_NAME shows the
            // name from KEY_CLUSTER_NAME without updating infoBeanNew. Other actions do nothing.
            switch (action) {
                case "com.elrivia.help.groupChange":
                    getGroupInfo();
                    break;
                case "com.elrivia.help.outGroup":
                    finish();
                    break;
                case "com.elrivia.help.MA_CHANGE_GROUP_NAME":
                    String groupName = intent.getStringExtra("KEY_CLUSTER_NAME");
                    tvTitle.setText(groupName);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are applied only when OK and only once the fragment exists. Request code 100
        // hands the returned "content" text to setCommon, and the mention picker's code passes the
        // chosen member's name and chat id to backspaceAndAtPerson.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (easeChatFragment != null) {
                    easeChatFragment.setCommon(data.getStringExtra("content"));
                }
            } else if (requestCode == AtChatMembersActivity.REQUEST_CODE) {
                TopicBean item = (TopicBean) data.getSerializableExtra("member");
                if (easeChatFragment != null) {
                    easeChatFragment.backspaceAndAtPerson(item.getTopicName(), item.getHxId());
                }
            }
        }
    }
}
