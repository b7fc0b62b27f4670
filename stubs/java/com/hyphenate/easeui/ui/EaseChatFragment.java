/*
 * Stand-in for EaseUI 3.x's EaseChatFragment as the project forked it, written for this project from
 * its callers (the kit is not served). One chat: the conversation of the "userId" argument ("chatType"
 * 2 is a group) shown through the rows, an input that sends text (with the sender attributes of the
 * arguments a, n, s, ui, t, gn, ga, gt, toid and the doctor chat type), the bottom menu the host asks
 * for, and "@" in a group asking the host for a member. Received messages of this chat are shown and
 * marked read while it is open. Built in code.
 */
package com.hyphenate.easeui.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.i.MntPermissionListener;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.MntEaseRecallManager;
import com.hyphenate.easeui.utils.MntExtendedAttribute;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

/**
 * One chat screen built in code: the arguments choose the conversation, the send button sends the
 * trimmed text with sender attributes taken from the arguments, and received or recalled messages
 * refresh the list and mark it read while the view exists. Unlike EaseUI's chat fragment, the
 * input here offers only text, with no voice button, no emoji panel and no picture, camera or
 * location menu, and the screen has no title bar.
 */
public class EaseChatFragment extends EaseBaseFragment implements EMMessageListener {
    private static final String[] SENDER_KEYS = {"a", "n", "s", "ui", "t", "gn", "ga", "gt", "toid"};

    /**
     * Of this helper, only the message attributes, the bubble clicks and the custom row provider
     * are used here, whereas EaseUI also calls onAvatarClick, onAvatarLongClick,
     * onEnterToChatDetails and onExtendMenuItemClick from its rows, title bar and extend menu.
     */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username, String userType);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message, View view);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    public interface VoiceVideoClickListener {
        void onPhoneCallClicked();

        void onVideoClicked();
    }

    public interface onBottomMenuClickListener {
        void onMenuClick(int index);
    }

    public interface OnAtAction {
        void onAtPerson();
    }

    protected String toChatUsername;
    protected int chatType;
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected MntPermissionListener mntPermissionListener;
    protected VoiceVideoClickListener voiceVideoClickListener;
    protected onBottomMenuClickListener bottomMenuClickListener;
    protected OnAtAction onAtAction;
    protected LinearLayout inputMenu;
    protected MsgEditText editText;
    private EaseChatMessageList messageList;

    private final BroadcastReceiver recallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshList();
        }
    };

    protected final EaseChatMessageList.MessageListItemClickListener itemClickListener = new EaseChatMessageList.MessageListItemClickListener() {
        @Override
        public boolean onBubbleClick(EMMessage message) {
            return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
        }

        @Override
        public void onBubbleLongClick(EMMessage message, View view) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onMessageBubbleLongClick(message, view);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        toChatUsername = args.getString("userId");
        chatType = args.getInt("chatType", 1);
        Context context = requireContext();
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(createMessageList(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        inputMenu = new LinearLayout(context);
        inputMenu.setOrientation(LinearLayout.VERTICAL);
        inputMenu.setBackgroundColor(Color.parseColor("#F7F7F7"));
        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding((int) (8 * dp), (int) (6 * dp), (int) (8 * dp), 0);
        editText = new MsgEditText(context);
        editText.setHint("请输入消息");
        editText.setMaxLines(4);
        inputRow.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(menuButton("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
                    editText.setText("");
                }
            }
        }));
        inputMenu.addView(inputRow);
        LinearLayout menuBar = new LinearLayout(context);
        addMenuButtons(menuBar);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(menuBar);
        inputMenu.addView(scroll);
        root.addView(inputMenu);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chatType == 2 && onAtAction != null && count == 1 && s.charAt(start) == '@') {
                    onAtAction.onAtPerson();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return root;
    }

    /** The view that shows the messages. */
    protected View createMessageList() {
        messageList = new EaseChatMessageList(requireContext());
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider(), itemClickListener);
        return messageList;
    }

    protected void addMenuButtons(LinearLayout menuBar) {
        if (bottomMenuClickListener != null) {
            menuBar.addView(menuButton("常用语", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomMenuClickListener.onMenuClick(0);
                }
            }));
        }
        if (voiceVideoClickListener != null) {
            menuBar.addView(menuButton("音视频", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCall();
                }
            }));
            menuBar.addView(menuButton("电话", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    voiceVideoClickListener.onPhoneCallClicked();
                }
            }));
        }
    }

    protected TextView menuButton(String text, View.OnClickListener listener) {
        float dp = getResources().getDisplayMetrics().density;
        TextView button = new TextView(requireContext());
        button.setText(text);
        button.setTextSize(14);
        button.setTextColor(Color.parseColor("#4DA0F3"));
        button.setPadding((int) (12 * dp), (int) (10 * dp), (int) (12 * dp), (int) (10 * dp));
        button.setOnClickListener(listener);
        return button;
    }

    /** A call needs the microphone and the camera. */
    protected void startCall() {
        if (mntPermissionListener == null || mntPermissionListener.isAllPermissionsOk()) {
            voiceVideoClickListener.onVideoClicked();
        }
    }

    @Override
    protected void initView() {
        markAllRead();
    }

    @Override
    protected void setUpView() {
        EMClient.getInstance().chatManager().addMessageListener(this);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(recallReceiver,
                new IntentFilter(MntEaseRecallManager.MESSAGE_RECALL));
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (TextUtils.equals(message.conversationId(), toChatUsername)) {
                refreshList();
                return;
            }
        }
    }

    protected void sendMessage(final EMMessage message) {
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        Bundle args = getArguments();
        if (args != null) {
            for (String key : SENDER_KEYS) {
                if (args.getString(key) != null) {
                    message.setAttribute(key, args.getString(key));
                }
            }
            if (args.containsKey("doctor_chattype")) {
                message.setAttribute(MntExtendedAttribute.ChatType, args.getInt("doctor_chattype"));
            }
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                onMessageSent(message);
                refreshList();
            }

            @Override
            public void onError(int code, String error) {
                refreshList();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshList();
    }

    /** Called when a message of this chat has been sent. */
    protected void onMessageSent(EMMessage message) {
    }

    private void markAllRead() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }

    /** Shows the conversation as it is now, with its newest message. */
    public void refreshList() {
        if (getView() == null) {
            return;
        }
        markAllRead();
        refreshMessages();
    }

    protected void refreshMessages() {
        messageList.refreshSelectLast();
    }

    /** Puts a common phrase into the input at the cursor. */
    public void setCommon(String text) {
        if (editText != null && text != null) {
            editText.getText().insert(Math.max(0, editText.getSelectionStart()), text);
        }
    }

    /** Replaces the "@" just typed with a mention of the chosen member. */
    public void backspaceAndAtPerson(String name, String hxId) {
        if (editText == null || name == null) {
            return;
        }
        int cursor = editText.getSelectionStart();
        if (cursor > 0 && editText.getText().charAt(cursor - 1) == '@') {
            editText.getText().delete(cursor - 1, cursor);
        }
        editText.addAtSpan("@", name.trim(), hxId);
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(recallReceiver);
        super.onDestroyView();
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    public void setMntPermissionListener(MntPermissionListener mntPermissionListener) {
        this.mntPermissionListener = mntPermissionListener;
    }

    public void setVoiceVideoClickListener(VoiceVideoClickListener voiceVideoClickListener) {
        this.voiceVideoClickListener = voiceVideoClickListener;
    }

    public void setOnBottomMenuClickListener(onBottomMenuClickListener listener) {
        this.bottomMenuClickListener = listener;
    }

    public void setOnAtAction(OnAtAction onAtAction) {
        this.onAtAction = onAtAction;
    }
}
