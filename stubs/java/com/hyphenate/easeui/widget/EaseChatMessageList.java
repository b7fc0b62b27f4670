/*
 * Stand-in for EaseUI 3.x's EaseChatMessageList, written for this project (the forked kit is not
 * served): the list of one conversation's messages in the chat screen, and the listener of bubble
 * clicks that the kit's rows call. Built in code.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseChatMessageList extends ListView {
    private EaseMessageAdapter messageAdapter;

    public interface MessageListItemClickListener {
        /** True when the click was handled; otherwise the row's presenter handles it. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message, View view);
    }

    public EaseChatMessageList(Context context) {
        super(context);
        setDivider(null);
        setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
    }

    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider provider, MessageListItemClickListener listener) {
        messageAdapter = new EaseMessageAdapter(getContext(), toChatUsername, chatType, this);
        messageAdapter.setCustomChatRowProvider(provider);
        messageAdapter.setItemClickListener(listener);
        setAdapter(messageAdapter);
        refreshSelectLast();
    }

    public void refreshSelectLast() {
        if (messageAdapter != null) {
            messageAdapter.refreshSelectLast();
        }
    }
}
