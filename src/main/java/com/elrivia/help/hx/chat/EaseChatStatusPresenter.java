/*
 * Plugs EaseChatRowStatus into the chat list by creating that row for each message it is given.
 * Bubble clicks go through the base presenter's handling, and received messages get no extra
 * processing.
 */
package com.elrivia.help.hx.chat;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class EaseChatStatusPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowStatus(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        body.getParams();
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {
    }
}
