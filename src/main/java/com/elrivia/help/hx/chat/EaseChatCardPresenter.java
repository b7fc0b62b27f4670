/*
 * Presenter for card messages: each row is an EaseChatRowCard, and a bubble click runs the base
 * handling and then reads the custom body's "url" parameter. Received messages get no handling,
 * because the override does not call the base method.
 */
package com.elrivia.help.hx.chat;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class EaseChatCardPresenter extends EaseChatRowPresenter {
    private static final String TAG = "EaseChatTextPresenter";

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowCard(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        String url = ((EMCustomMessageBody)message.getBody()).getParams().get("url");
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {

    }
}
