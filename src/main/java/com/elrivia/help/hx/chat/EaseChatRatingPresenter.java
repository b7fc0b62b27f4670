/*
 * Presenter for rating messages: rows are EaseChatRowRating, and a bubble click runs the base
 * handling and then reads the custom body's parameters. Received messages get no handling, because
 * the override does not call the base method.
 */
package com.elrivia.help.hx.chat;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.Map;

public class EaseChatRatingPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowRating(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        Map<String, String> params = ((EMCustomMessageBody) message.getBody()).getParams();
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {

    }
}
