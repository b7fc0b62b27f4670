/*
 * Runs a doctor's consultation chat with one patient. init reads the userId and toid extras, looks
 * up the local patient, registers for patient broadcasts, requests the advisory order for toid,
 * and then builds and attaches an EasePatientChatFragment. The order response fills the title, the
 * case panel, the order-status view and the fragment's menu and history, and it decides whether
 * chat input and the complete button show. The activity listens to the fragment and the info view,
 * opening pickers, the patient file, the finish-reason screen and the video call. onNewIntent
 * either sends a picked item list into the running chat or restarts the screen for another user.
 */
package com.elrivia.help.activity.patient;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.ALog;
import com.elrivia.help.HxEaseuiHelper;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.call.MntPatientCallActivity;
import com.elrivia.help.activity.medical.association.service.myma.impl.CusAlertDialog;
import com.elrivia.help.activity.patient.file.main.PatientFileActivity;
import com.elrivia.help.activity.patient.mall.collection.MyGoodCollectionActivity;
import com.elrivia.help.activity.patient.mall.collection.impl.SelectedGoodList;
import com.elrivia.help.activity.patient.publish.AllPublishTypeSelectActivity;
import com.elrivia.help.activity.patient.publish.bean.SelectType;
import com.elrivia.help.activity.remote.consultation.service.section.CFinishReasonActivity;
import com.elrivia.help.activity.remote.consultation.service.section.CheckCommentActivity;
import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderWithChatBean;
import com.elrivia.help.activity.remote.consultation.service.section.bean.OrderCommentBean;
import com.elrivia.help.activity.work.jkfw.CommonlyActivity;
import com.elrivia.help.bean.ApnsExtern;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.db.Patient;
import com.elrivia.help.hx.chat.EasePatientChatFragment;
import com.elrivia.help.ushare.ShareUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.CaseInfoView;
import com.elrivia.help.view.MyAlertDialog;
import com.elrivia.help.view.PatientChatInfoView;
import com.elrivia.help.view.dialog.ChatPopupWindow;
import com.elrivia.help.view.dialog.KeyboardHideHelper;
import com.elrivia.help.view.dialog.VideoBottomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.i.MntPermissionListener;
import com.hyphenate.easeui.model.APNSextern;
import com.hyphenate.easeui.model.Customer;
import com.hyphenate.easeui.utils.ChatPermissionHelper;
import com.hyphenate.easeui.utils.MntEaseRecallManager;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.gallenix.util.IMLoginHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Every fragment and info-view callback routes here, and several of them depend on the order
 * loaded by getAdvisoryOrderMessageWithChat, which stays null until the first successful response.
 */
public class PatientChatActivity extends BaseActivity implements EasePatientChatFragment.onBottomMenuClickListener, PatientChatInfoView.OnBtnClickListener, EasePatientChatFragment.VoiceVideoClickListener {
    /**
     * When a result comes back with RESULT_OK under this request code, onActivityResult reloads
     * the order, which refreshes the history and the remaining video time.
     */
    public static final int RC_CallActivity = 1010;
    private static final String TAG = PatientChatActivity.class.getSimpleName();

    /**
     * The chat partner's IM id from the userId extra. It is the conversation id passed to
     * deleteConversation, the id used to convert history entries, and the value onNewIntent
     * compares against.
     */
    private String username;
    private Patient patient;
    private EasePatientChatFragment easeChatFragment;
    private PopupWindow popupWindow;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.patient_infoview)
    PatientChatInfoView patientInfoview;
    @BindView(R.id.patient_caseView)
    CaseInfoView patientCaseView;
    @BindView(R.id.view_temp)
    View viewTemp;
    @BindView(R.id.view_ll)
    LinearLayout view_ll;

    /**
     * Holds the converted server history. It is cleared and refilled on every order load, so
     * reloading replaces the history rather than appending to it.
     */
    private List<EMMessage> messages = new ArrayList<>();
    /**
     * Key for the order request. It is read from the toid extra and also forwarded to the fragment
     * arguments.
     */
    private String toid;
    /**
     * Null until a load succeeds. The handlers that read patient or order fields check it first.
     */
    private AdvisoryOrderWithChatBean advisoryOrderWithChatBean;

    /**
     * The lists from 106 to 110 keep the last selection sent through onNewIntent, one per item
     * type.
     */
    private SelectedGoodList selectedGoodList;
    private SelectedGoodList selectedServiceList;
    private SelectedGoodList selectedClassList;
    private SelectedGoodList selectedAssessList;
    private SelectedGoodList selectedGroupList;
    private String healthGuideContent;

    public static void actionStart(Context context, String userId, String toId) {
        Intent intent = new Intent(context, PatientChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("toid", toId);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String userId) {
        Intent intent = new Intent(context, PatientChatActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * This intent carries no userId or toid. onNewIntent treats an intent with a non-empty list
     * and non-null content as a message to send in the current chat instead of a screen switch.
     */
    public static void actionStart(Context context, String healthGuideContent, SelectedGoodList selectedList) {
        Intent intent = new Intent(context, PatientChatActivity.class);
        intent.putExtra("healthGuideContent", healthGuideContent);
        intent.putExtra("selectedList", selectedList);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that the getIntent calls below read the new extras instead of
        // the ones from the first launch.
        setIntent(intent);
        SelectedGoodList selectedList = (SelectedGoodList) getIntent().getSerializableExtra("selectedList");
        healthGuideContent = getIntent().getStringExtra("healthGuideContent");
        // Only the first item's type picks the field that stores the list. For example, a list
        // whose first item has type 3 is stored as selectedClassList and sent. A type outside 1,
        // 2, 3, 4, 5 and 8 sends nothing, yet the method still returns here.
        if (easeChatFragment != null && selectedList != null && selectedList.getList() != null && selectedList.getList().size() > 0 && healthGuideContent != null) {
            int type = selectedList.getList().get(0).getItemType();
            switch (type) {
                case 1:
                    selectedServiceList = selectedList;
                    easeChatFragment.sendHealthGuideMessage(healthGuideContent, selectedList.getList());
                    break;
                case 2:
                case 3:
                    selectedClassList = selectedList;
                    easeChatFragment.sendHealthGuideMessage(healthGuideContent, selectedList.getList());
                    break;
                case 4:
                    selectedGroupList = selectedList;
                    easeChatFragment.sendHealthGuideMessage(healthGuideContent, selectedList.getList());
                    break;
                case 5:
                    selectedGoodList = selectedList;
                    easeChatFragment.sendHealthGuideMessage(healthGuideContent, selectedList.getList());
                    break;
                case 8:
                    selectedAssessList = selectedList;
                    easeChatFragment.sendHealthGuideMessage(healthGuideContent, selectedList.getList());
                    break;
                default:
                    break;
            }
            // 不重新加载,送新的消息过去
            return;
        }
        // From here on the intent is treated as a request to open a chat. The same userId keeps
        // this screen and only updates toid. A different userId closes this screen and starts a
        // fresh one with the new intent.
        String compareId = intent.getStringExtra("userId");
        toid = intent.getStringExtra("toid");
        final boolean equals = username.equals(compareId);
        if (!equals) {
            finish();
            // An intent with no extras at all just closes the current chat without opening
            // another.
            if (intent.getExtras() == null) {
                return;
            }
            // 重新加载和传值
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The basic permission set goes into needPermissions before the IM check, so the list is
        // prepared even when init is skipped.
        ChatPermissionHelper.setupBasicPermission(needPermissions);
        // When IM is unavailable, init never runs. No receiver is registered, no order is
        // requested and no fragment is attached, which leaves mReceiverTag false for onDestroy.
        if (!IMLoginHelper.isImUseable()) {
            IMLoginHelper.canNotUseChatAction(this);
            return;
        }
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void init() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white)
                .keyboardEnable(true).keyboardMode(16).init();
        username = getIntent().getStringExtra("userId");
        toid = getIntent().getStringExtra("toid");
        // The local patient record can be null. The broadcast handler and showDialog check for
        // that before using it.
        patient = manager.getPatient(username);
        ALog.d(username);
        registReceiver();
        Log.e("heping", "toid = " + toid);
        // The order request is issued before initChat creates the fragment. The success callback
        // uses easeChatFragment for the menu, the history and the input visibility.
        getAdvisoryOrderMessageWithChat(toid);
        initChat();
    }

    /**
     * Registration happens only once per instance, and onDestroy unregisters only when this is
     * true.
     */
    private boolean mReceiverTag = false;   //广播接受者标识
    private BroadcastReceiver receiver;

    private void registReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // An action other than the two filtered ones leaves state at -1, so neither switch
                // does anything.
                int state = -1;
                switch (action) {
                    case "com.elrivia.help.patientChange":
                        state = 1;
                        break;
                    case "com.elrivia.help.patientDel":
                        state = 0;
                        break;
                }
                switch (state) {
                    // patientDel names the deleted patient; only this chat's own patient (the
                    // order's) counts. It removes the local relation when the patient has a custID,
                    // then deletes this conversation together with its stored messages and closes
                    // the screen.
                    case 0:
                        if (advisoryOrderWithChatBean == null || !TextUtils.equals(advisoryOrderWithChatBean.getPatientId(), intent.getStringExtra("patientId"))) {
                            break;
                        }
                        // 1、本地数据清除关系
                        if (patient != null && !TextUtils.isEmpty(patient.getCustID())) {
                            manager.deletePatientApply(manager.getSession().getUserId(), patient.getCustID());
                            ALog.d("删除好友和好友请求：custID" + patient.getCustID());
                        }
                        EMClient.getInstance().chatManager().deleteConversation(username, true);
                        finish();
                        break;
                }
            }
        };

        //接受广播
        if (!mReceiverTag) {
            mReceiverTag = true;   //标识值
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.elrivia.help.patientChange");
            filter.addAction("com.elrivia.help.patientDel");
            // The receiver is registered with LocalBroadcastManager, so only broadcasts sent
            // through it inside this process arrive. The onDestroy unregistration is its matching
            // step.
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_patient_chat;
    }


    @OnClick({R.id.ivBack, R.id.tv_complete, R.id.patient_chat_action, R.id.ll_close, R.id.view_temp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_complete:
                // The complete button's visibility is set from the loaded order, which shows it
                // only for state 4. This opens the finish-reason screen with that order's id.
                CFinishReasonActivity.launch(this, advisoryOrderWithChatBean.getAdvisoryOrderId());
                break;

            case R.id.ll_close:
            // The close control and the background overlay both collapse the case panel that
            // onQuestionClick opens.
            case R.id.view_temp:
                makeCaseInfoViewVisiable(false);
                break;
        }

    }

    /**
     * Opens a non-cancelable dialog with no cancel button. Confirming deletes the local patient
     * record, then the conversation together with its stored messages, and then closes the screen.
     */
    private void showDialog() {
        MyAlertDialog myAlertDialog = new MyAlertDialog(context, R.style.DialogStyle);
        myAlertDialog.setTitle("您已不是对方好友");
        myAlertDialog.setCancelable(false);
        myAlertDialog.setBCancelGone();
        myAlertDialog.setOnConfirmListener(new MyAlertDialog.OnClickListener() {
            @Override
            public void onClick(MyAlertDialog alertDialog, View view) {
                if (patient != null) {
                    manager.delPatient(patient);
                }
                EMClient.getInstance().chatManager().deleteConversation(username, true);
                alertDialog.dismiss();
                finish();
            }
        });
        myAlertDialog.show();
    }

    /**
     * Shows a loading indicator, fetches the order and chat history for patientToId, and hides the
     * indicator on both outcomes. A null body returns early, so the screen keeps whatever it
     * showed before.
     */
    public void getAdvisoryOrderMessageWithChat(String patientToId) {
        showLoading("加载中...");
        Call<BaseBean<AdvisoryOrderWithChatBean>> call = server.getService().getAdvisoryOrderMessageWithChat(patientToId);
        mRetrofitManager.call(call, new RetrofitCallback<AdvisoryOrderWithChatBean>() {
            @Override
            public void success(AdvisoryOrderWithChatBean data) {
                hideLoading();
                if (data == null) {
                    return;
                }
                // The title is the name, a sex label and the age. A sex code of 1 picks the first
                // label, and any other value picks the second.
                tvTitle.setText(data.getPatientName() + "  " + (data.getPatientSex() == 1 ? "男" : "女") + "  " + data.getPatientAge());
                patientCaseView.setData(data.getAdvisoryDiseaseDescription(), data.getAdvisoryDiseasePictureList());
                // The order is stored before the menu refresh, so later handlers such as archives,
                // video and bubble clicks see the data behind the screen's current state.
                advisoryOrderWithChatBean = data;
                easeChatFragment.refreshMenu(advisoryOrderWithChatBean.getAdvisoryOrderType());
                messages.clear();
                if (advisoryOrderWithChatBean.getAdvisoryChatHistoryList() != null && advisoryOrderWithChatBean.getAdvisoryChatHistoryList().size() > 0) {
                    for (int i = 0; i < advisoryOrderWithChatBean.getAdvisoryChatHistoryList().size(); i++) {
                        // Each history entry becomes an EMMessage through HxEaseuiHelper, with
                        // username given as the chat partner's id.
                        EMMessage m = HxEaseuiHelper.converToEMMessage(advisoryOrderWithChatBean.getAdvisoryChatHistoryList().get(i), username);
                        messages.add(m);
                    }
                }
                easeChatFragment.setMessageList(messages);

                //咨询订单超时显示，判断是否已经完成了
                patientInfoview.setOrderOverTime(data.getOderState(), data.getOrderOverTime(), data.getOrderHandlingTime(), data.getAdvisoryVideoResidueDuration(), data.getOrderHandlingResult());
                // Chat input and the complete button share one rule: they show only while the
                // order state is 4.
                easeChatFragment.setEaseChatInputMenuVisible(data.getOderState() == 4);
                tvComplete.setVisibility(data.getOderState() == 4 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                // On failure the loading indicator is hidden and the server's message is shown.
                // Any previously loaded order and history stay as they were.
                showToast(error.getErrorMsg());
            }
        });
    }

    private void initChat() {
        patientInfoview.setOnBtnClickListener(this);
        easeChatFragment = new EasePatientChatFragment();
        // Each check asks ChatPermissionHelper to set up needPermissions for its feature and then
        // tests every permission in that list. A missing checker or list reports false.
        easeChatFragment.setMntPermissionListener(new MntPermissionListener() {
            @Override
            public boolean isAudioOk() {
                if (null != mntPermissionChecker && needPermissions != null) {
                    ChatPermissionHelper.setupAudioPermission(needPermissions);
                    return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
                }
                return false;
            }

            @Override
            public boolean isCameraOk() {
                if (null != mntPermissionChecker && needPermissions != null) {
                    ChatPermissionHelper.setupCameraPermission(needPermissions);
                    return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
                }
                return false;
            }

            @Override
            public boolean isAllPermissionsOk() {
                if (null != mntPermissionChecker && needPermissions != null) {
                    ChatPermissionHelper.setupAllPermission(needPermissions);
                    return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
                }
                return false;
            }
        });
        // Without extras the screen closes before the fragment is created or attached.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // The fragment arguments are the intent extras plus the doctor's session profile under the
        // short keys a, n, s, ui and t. The recall message below copies these same keys from the
        // original message.
        bundle.putInt("doctor_chattype", 5);
        bundle.putString("a", manager.getSession().getUserHeadSculpture());
        bundle.putString("n", manager.getSession().getUserName());
        bundle.putString("s", manager.getSession().getUserSex());
        bundle.putString("ui", manager.getSession().getUserId());
        bundle.putString("t", "" + manager.getSession().getUserType());
        bundle.putString("toid", toid);
        // The loaded history reaches the fragment through setMessageList in the order success
        // callback.
        bundle.putSerializable("doctor_messages", (Serializable) messages);
        easeChatFragment.setArguments(bundle);
        easeChatFragment.setOnBottomMenuClickListener(this);
        easeChatFragment.setVoiceVideoClickListener(this);
        easeChatFragment.setChatFragmentHelper(new EasePatientChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {
            }

            @Override
            public void onEnterToChatDetails() {
            }

            @Override
            public void onAvatarClick(String username1, String header) {
            }

            @Override
            public void onAvatarLongClick(String username1) {
            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                // Only custom-body messages get special handling. MNTPost parameters go to the
                // share handler, and MNTTelemedicineAppraise opens the comment view. Every path
                // returns false.
                if (message.getBody() instanceof EMCustomMessageBody) {
                    EMCustomMessageBody customMessageBody = ((EMCustomMessageBody) message.getBody());
                    if (TextUtils.equals("MNTPost", customMessageBody.event())) {
                        Map<String, String> map = customMessageBody.getParams();
                        ShareUtil.onShareBubbleClickAction(context, map);
                    } else if (TextUtils.equals("MNTTelemedicineAppraise", customMessageBody.event())) {
                        Map<String, String> map = customMessageBody.getParams();
                        // The comment view gets the level and desc parameters of the message. The
                        // user fields come from the loaded order, not from the message.
                        OrderCommentBean bean = new OrderCommentBean();
                        String status = map.get("status");
                        String level = map.get("level");
                        String note = map.get("desc");
                        if (advisoryOrderWithChatBean == null) {
                            return false;
                        }
                        bean.setUserSex(advisoryOrderWithChatBean.getPatientSex());
                        // An order that has not loaded yet leaves the comment view closed. A
                        // missing or non-numeric level param leaves the star count unset, which
                        // the comment view shows as its default.
                        try {
                            bean.setStarNumber(Integer.parseInt(level));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        bean.setComment(note);
                        bean.setUserAge(advisoryOrderWithChatBean.getPatientAge());
                        bean.setUserName(advisoryOrderWithChatBean.getPatientName());
                        bean.setUserPic(advisoryOrderWithChatBean.getPatientHeadPortrait());
                        CheckCommentActivity.launch(PatientChatActivity.this, bean);
                    }
                }
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message, View anchor) {
                // This allows one popup at a time. A long press while a popup is showing is
                // ignored.
                if (popupWindow != null && popupWindow.isShowing()) {
                    return;
                }
                // The keyboard is hidden first, and the popup is built only in the hide callback,
                // so it anchors against the final layout.
                new KeyboardHideHelper().hideKeyboard(activity, new KeyboardHideHelper.HideListener() {
                    @Override
                    public void onKeyboardHide() {
                        popupWindow = new ChatPopupWindow().showPop(anchor, message, new ChatPopupWindow.OnClickAction() {
                            @Override
                            public void onCopy() {
                                final EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // The message text is put on the clipboard as plain text under the
                                // label chatmessage.
                                ClipData clip = ClipData.newPlainText("chatmessage", body.getMessage());
                                clipboard.setPrimaryClip(clip);
                                ToastUtil.showMessage("复制成功");
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onRecall() {
                                CusAlertDialog alertDialog = new CusAlertDialog(context, R.style.RoundCornerDialogStyle);
                                alertDialog.setTitleGone();
                                alertDialog.setInfo("是否撤回该条信息？");
                                alertDialog.setOnConfirmListener(new CusAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(CusAlertDialog alertDialog, View view) {
                                        // The recall is sent as a new custom MNTRecall message
                                        // that copies the sender attributes of the original, so it
                                        // carries the original sender's profile.
                                        EMMessage tmpMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                                        tmpMessage.setAttribute("ui", MntEaseRecallManager.getStringAttribute(message, "ui"));
                                        tmpMessage.setAttribute("a", MntEaseRecallManager.getStringAttribute(message, "a"));
                                        tmpMessage.setAttribute("n", MntEaseRecallManager.getStringAttribute(message, "n"));
                                        tmpMessage.setAttribute("s", MntEaseRecallManager.getStringAttribute(message, "s"));
                                        tmpMessage.setAttribute("toid", MntEaseRecallManager.getStringAttribute(message, "toid"));
                                        tmpMessage.setAttribute("t", MntEaseRecallManager.getStringAttribute(message, "t"));
                                        EMCustomMessageBody body = new EMCustomMessageBody("MNTRecall");
                                        Map<String, String> map = new HashMap<>();
                                        String tmi = MntEaseRecallManager.getStringAttribute(message, "tmi");
                                        // The recall_id parameter uses the tmi attribute when it
                                        // is non-empty and the message's own id otherwise. For
                                        // example, a message with an empty tmi and msgId m1 sends
                                        // recall_id m1.
                                        map.put("recall_id", TextUtils.isEmpty(tmi) ? message.getMsgId() : tmi);
                                        body.setParams(map);
                                        tmpMessage.addBody(body);
                                        tmpMessage.setTo(message.conversationId());
                                        tmpMessage.setChatType(message.getChatType());
                                        // The push text puts the original sender's n attribute in
                                        // quotes ahead of the recall notice.
                                        String pushMsg = "\"" + MntEaseRecallManager.getStringAttribute(message, "n") + "\" " + "撤回了一条消息";
                                        ApnsExtern bean = new ApnsExtern();
                                        bean.setEm_push_content(pushMsg);
                                        bean.setEm_push_mutable_content(true);
                                        APNSextern extern = new APNSextern();
                                        // The push extension carries the original message id as
                                        // the recall id.
                                        extern.setRecallID(message.getMsgId());
                                        bean.setExtern(extern.toString());
                                        JSONObject jsonObject = null;
                                        try {
                                            // The push extension is built by parsing the
                                            // ApnsExtern's toString output as JSON. A
                                            // JSONException leaves jsonObject null, and that null
                                            // is still set as em_apns_ext.
                                            jsonObject = new JSONObject(bean.toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        tmpMessage.setAttribute("em_apns_ext", jsonObject);
                                        // The fragment receives both the recall message and the
                                        // original message. The popup and the dialog close right
                                        // after the hand-off.
                                        easeChatFragment.sendRecallMessageToServer(tmpMessage, message);
                                        popupWindow.dismiss();
                                        alertDialog.dismiss();
                                    }
                                });
                                alertDialog.show();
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
        // The fragment is added to layout_chat only after its arguments and every listener are
        // set.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_chat, easeChatFragment).commit();
    }

    @Override
    public void onPhoneCallClicked() {
    }

    @Override
    public void onDestroy() {
        if (mReceiverTag) {   //已注册则解除
            mReceiverTag = false;  //标识值
            // Unregistering only when the tag is set covers the screens that returned early from
            // onCreate without registering.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);

        }
        super.onDestroy();
    }

    @Override
    public void onMenuClick(int position) {
        // The position argument is ignored, so every menu entry opens the same screen.
        CommonlyActivity.action(this);
    }

    @Override
    public void onHealthGuideClick() {
        // Opens the collection screen, passing a SelectedGoodList built from null and this class's
        // TAG.
        MyGoodCollectionActivity.launch(context, new SelectedGoodList(null, TAG));
    }

    @Override
    public void onServiceClick() {
        // The consultation picker is opened for the service type. The other picker callbacks below
        // differ only in the SelectType they pass.
        AllPublishTypeSelectActivity.launchForConsultation(this, SelectType.SERVICE, null);
    }

    @Override
    public void onClassClick() {
        AllPublishTypeSelectActivity.launchForConsultation(this, SelectType.CLASS_PLATFORM, null);
    }

    @Override
    public void onAdvertisementClick() {
        AllPublishTypeSelectActivity.launchForConsultation(this, SelectType.ADVERTISEMENT, null);
    }

    @Override
    public void onAssessClick() {
        AllPublishTypeSelectActivity.launchForConsultation(this, SelectType.EVALUATION, null);
    }

    @Override
    public void onGroupClick() {
        AllPublishTypeSelectActivity.launchForConsultation(this, SelectType.GROUP, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request code 100 puts the returned content into the
        // chat input, and RC_CallActivity reloads the whole order.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    String text = data.getStringExtra("content");
                    easeChatFragment.setCommon(text);
                    break;
                case RC_CallActivity:
                    getAdvisoryOrderMessageWithChat(toid);
                    break;
            }
        }
    }

    @Override
    public void onChatCLick() {
        makeCaseInfoViewVisiable(false);
    }

    @Override
    public void onQuestionClick() {
        makeCaseInfoViewVisiable(true);
    }

    /**
     * The case panel and the background overlay are always shown or hidden together, which keeps
     * the overlay from blocking taps while the panel is closed.
     */
    private void makeCaseInfoViewVisiable(boolean visible) {

        if (visible) {
            view_ll.setVisibility(View.VISIBLE);
            viewTemp.setVisibility(View.VISIBLE);
        } else {
            view_ll.setVisibility(View.GONE);
            viewTemp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onArchivesClick() {
        // The patient file needs the patient id and IM id from the loaded order, so nothing opens
        // before a load succeeds.
        if (advisoryOrderWithChatBean != null) {

            PatientFileActivity.actionStart(this, advisoryOrderWithChatBean.getPatientId(), advisoryOrderWithChatBean.getPatientHxId(), true);
        }
    }

    @Override
    public void onVideoClicked() {
        VideoBottomDialog dialog = new VideoBottomDialog();
        // The voice option's callback does nothing, so only onVideo starts a call.
        dialog.setDoctorPatient(true);
        dialog.setListener(new VideoBottomDialog.Listener() {
            @Override
            public void onVoice() {
            }

            @Override
            public void onVideo() {
                if (advisoryOrderWithChatBean == null) {
                    return;
                }
                try {
                    // The callee is described from the loaded order: patient id, sex, name and
                    // head portrait.
                    Customer customer = new Customer();
                    customer.setT(1);
                    customer.setUi(advisoryOrderWithChatBean.getPatientId());
                    customer.setS(advisoryOrderWithChatBean.getPatientSex());
                    customer.setN(advisoryOrderWithChatBean.getPatientName());
                    customer.setA(advisoryOrderWithChatBean.getPatientHeadPortrait());
                    try {
                        // The remaining video duration is parsed from the order. A value such as
                        // "120" gives 120, while a null or non-numeric value falls back to 60.
                        customer.setRemain(Integer.valueOf(advisoryOrderWithChatBean.getAdvisoryVideoResidueDuration()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        customer.setRemain(60);
                    }
                    // The call screen receives the patient's IM id, the customer, the order id and
                    // the order code.
                    MntPatientCallActivity.actionStart(PatientChatActivity.this, advisoryOrderWithChatBean.getPatientHxId(), false, customer, advisoryOrderWithChatBean.getAdvisoryOrderId(), advisoryOrderWithChatBean.getOrderCode());
                } catch (Exception e) {
                    showToast(e.getMessage());
                }
            }
        });
        dialog.show(getSupportFragmentManager());
    }

}
