/*
 * Runs a consultation chat. The message list is an EasePatientChatMessageList, the menu bar gets
 * the doctor's buttons when the listener implements the extended interface below, and input and
 * video visibility follow the order's state. Menu and input settings may arrive before the views
 * exist, so they are stored and applied again in onCreateView. Each message the base class reports
 * as sent, and each recall that succeeds, is posted to the server through record; a failed post
 * only shows a toast.
 */
package com.elrivia.help.hx.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.help.HxEaseuiHelper;
import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderWithChatBean;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.MntExtendedAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat of a consultation with a patient: the order's history and the live messages through the
 * consultation rows, the menu of what a doctor can send (phrases, health guidance, services,
 * courses, assessments, adverts, groups, and a video call for a video consultation), and every
 * message sent (recalls too) recorded in the order's history on the server.
 */
public class EasePatientChatFragment extends EaseChatFragment {

    /**
     * A listener implementing this interface gets the full doctor menu; one implementing only the
     * base interface gets the base menu.
     */
    public interface onBottomMenuClickListener extends EaseChatFragment.onBottomMenuClickListener {
        void onHealthGuideClick();

        void onServiceClick();

        void onClassClick();

        void onAdvertisementClick();

        void onAssessClick();

        void onGroupClick();
    }

    /**
     * One manager serves the server calls that record makes.
     */
    private final RetrofitManager retrofitManager = new RetrofitManager();
    private EasePatientChatMessageList messageList;
    private TextView videoButton;
    /**
     * The last values passed to refreshMenu and setEaseChatInputMenuVisible are kept so
     * onCreateView can apply them; input starts visible and the order type starts unknown.
     */
    private Integer orderType;
    private boolean inputVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Applied after super has built the views, so a call made before onCreateView still takes
        // effect.
        setEaseChatInputMenuVisible(inputVisible);
        refreshMenu(orderType);
        return view;
    }

    @Override
    protected View createMessageList() {
        messageList = new EasePatientChatMessageList(requireContext());
        // With no chatFragmentHelper, no custom row provider is passed, which leaves rows to the
        // list's own adapter.
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider());
        messageList.setItemClickListener(itemClickListener);
        return messageList;
    }

    @Override
    protected void refreshMessages() {
        // Refreshes the list and scrolls to the newest message rather than only redrawing.
        messageList.refreshSelectLast();
    }

    @Override
    protected void addMenuButtons(LinearLayout menuBar) {
        // Falls back to the base menu when the listener lacks the extra callbacks; a null listener
        // also fails the instanceof check and takes this path.
        if (!(bottomMenuClickListener instanceof onBottomMenuClickListener)) {
            super.addMenuButtons(menuBar);
            return;
        }
        final onBottomMenuClickListener menu = (onBottomMenuClickListener) bottomMenuClickListener;
        // The first button reuses the base callback with index 0; the other buttons call the
        // extended interface.
        menuBar.addView(menuButton("常用语", v -> menu.onMenuClick(0)));
        menuBar.addView(menuButton("健康指导", v -> menu.onHealthGuideClick()));
        menuBar.addView(menuButton("服务", v -> menu.onServiceClick()));
        menuBar.addView(menuButton("课程", v -> menu.onClassClick()));
        menuBar.addView(menuButton("评估", v -> menu.onAssessClick()));
        menuBar.addView(menuButton("广告", v -> menu.onAdvertisementClick()));
        menuBar.addView(menuButton("入群", v -> menu.onGroupClick()));
        // The video button is kept so refreshMenu can show or hide it; it stays visible until
        // refreshMenu runs.
        videoButton = menuButton("视频", v -> startCall());
        menuBar.addView(videoButton);
    }

    /** The order's type: a video consultation (2) offers the video call. */
    public void refreshMenu(Integer advisoryOrderType) {
        orderType = advisoryOrderType;
        if (videoButton != null) {
            // Video shows only when a voice/video listener is set and the order type is 2; for
            // type 1 or null it is hidden.
            boolean video = voiceVideoClickListener != null && advisoryOrderType != null && advisoryOrderType == 2;
            videoButton.setVisibility(video ? View.VISIBLE : View.GONE);
        }
    }

    /** Only an order in service takes input. */
    public void setEaseChatInputMenuVisible(boolean visible) {
        inputVisible = visible;
        // inputMenu is null before the view is built; the stored value covers that case.
        if (inputMenu != null) {
            inputMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the order's history in the chat (a message already there is replaced). */
    public void setMessageList(List<EMMessage> messages) {
        // Passing true creates the conversation if it does not exist, so the history can be
        // inserted before any message has been exchanged.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(
                getArguments().getString("userId"), EMConversation.EMConversationType.Chat, true);
        for (EMMessage message : messages) {
            conversation.insertMessage(message);
        }
        refreshList();
    }

    /** Sends the guidance text with the chosen items as one health-guidance message. */
    public void sendHealthGuideMessage(String content, List<ServiceBean> list) {
        // Each bean becomes one guidance item; an empty list sends the text with an empty JSON
        // array.
        List<EaseHealthGuidance> items = new ArrayList<>();
        for (ServiceBean bean : list) {
            items.add(EaseHealthGuidance.of(bean));
        }
        Map<String, String> params = new HashMap<>();
        params.put(MntExtendedAttribute.DESC, content);
        // For example, one service bean with item id 7 gives [{"oid":"7","type":"1",...}], with p1
        // and p2 left out because they are null.
        params.put(MntExtendedAttribute.PRODUCT_JSON, new Gson().toJson(items));
        EMCustomMessageBody body = new EMCustomMessageBody(MntExtendedAttribute.EVENT_HEALTH_GUIDANCE);
        body.setParams(params);
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.addBody(body);
        message.setTo(toChatUsername);
        sendMessage(message);
    }

    /**
     * Sends the recall of original; once it is through, original shows as recalled, the recall
     * leaves the chat and the order's history records it.
     */
    public void sendRecallMessageToServer(final EMMessage recall, final EMMessage original) {
        // The callback is set before sending, so the outcome cannot be missed.
        recall.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // The recall time stored on original is what marks it as recalled; updateMessage
                // writes the change to the local store.
                original.setAttribute(MntExtendedAttribute.Recall, System.currentTimeMillis());
                EMClient.getInstance().chatManager().updateMessage(original);
                // The recall itself is never left in the chat, whether it succeeds or fails, but
                // only a success is recorded.
                removeFromChat(recall);
                record(recall);
            }

            @Override
            public void onError(int code, String error) {
                removeFromChat(recall);
                ToastUtil.showMessage("撤回失败");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // Sent straight through the chat manager, not through the fragment's sendMessage.
        EMClient.getInstance().chatManager().sendMessage(recall);
    }

    private void removeFromChat(EMMessage message) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId());
        // A missing conversation is skipped, but the list is still refreshed.
        if (conversation != null) {
            conversation.removeMessage(message.getMsgId());
        }
        refreshList();
    }

    @Override
    protected void onMessageSent(EMMessage message) {
        record(message);
    }

    private void record(EMMessage message) {
        // The message is converted to a history entry and posted. The server's reply is ignored,
        // and a failure only shows its error message, so nothing retries.
        retrofitManager.call(Server.getInstance().getService().sendHxMessage(HxEaseuiHelper.converToAdvisoryChatHistoryListBean(message)),
                new RetrofitCallback<AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean>() {
                    @Override
                    public void success(AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean value) {
                    }

                    @Override
                    public void failure(ApiErrorBean apiErrorBean) {
                        ToastUtil.showMessage(apiErrorBean.getErrorMsg());
                    }
                });
    }
}
