/*
 * Picks the row type for each message in a patient chat. Whatever the base adapter's presenter
 * logic returns wins. Only when it returns nothing for a custom-body message is the body's event
 * looked up here. setMessages and clearMessages change the adapter's conversation and then redraw.
 */
package com.elrivia.help.hx.chat;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.utils.MntExtendedAttribute;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Messages of a chat with a patient: the consultation's own messages (patient card, rating, status
 * text, picture, health guidance, recommended products) get their rows, the rest the kit's rows.
 */
public class EasePatientMessageAdapter extends EaseMessageAdapter {

    public EasePatientMessageAdapter(Context context, String toChatUsername, int chatType, ListView listView) {
        super(context, toChatUsername, chatType, listView);
    }

    @Override
    protected EaseChatRowPresenter createPresenter(EMMessage message, int position) {
        EaseChatRowPresenter custom = super.createPresenter(message, position);
        // A presenter from super, which covers the kit's types and any custom provider, is
        // returned untouched; non-custom bodies never reach the switch.
        if (custom != null || !(message.getBody() instanceof EMCustomMessageBody)) {
            return custom;
        }
        // The case labels must be compile-time String constants; an event not listed here returns
        // null.
        switch (((EMCustomMessageBody) message.getBody()).event()) {
            case MntExtendedAttribute.EVENT_CARD:
                return new EaseChatCardPresenter();
            case MntExtendedAttribute.EVENT_APPRAISE:
                return new EaseChatRatingPresenter();
            case MntExtendedAttribute.EVENT_STATUS:
                return new EaseChatStatusPresenter();
            case MntExtendedAttribute.EVENT_PHOTO:
                return new EaseChatPatientImagePresenter();
            // Health-guidance messages use EaseChatRowHealthGuidanceNew, while recommended-product
            // messages use EaseChatRowHealthGuidance, so the two events are drawn by different row
            // classes.
            case MntExtendedAttribute.EVENT_HEALTH_GUIDANCE:
                return new EaseChatRowPresenter() {
                    @Override
                    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage msg, int pos, BaseAdapter adapter) {
                        return new EaseChatRowHealthGuidanceNew(cxt, msg, pos, adapter);
                    }
                };
            case MntExtendedAttribute.EVENT_RECOMMENTED_PRODUCTS:
                return new EaseChatRowPresenter() {
                    @Override
                    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage msg, int pos, BaseAdapter adapter) {
                        return new EaseChatRowHealthGuidance(cxt, msg, pos, adapter);
                    }
                };
            default:
                return null;
        }
    }

    /** Adds the messages to the conversation (a message already there is replaced) and shows it. */
    public void setMessages(EMMessage... list) {
        // Called with no arguments, nothing is inserted, but the list still refreshes and scrolls
        // to the end.
        for (EMMessage message : list) {
            conversation.insertMessage(message);
        }
        refreshSelectLast();
    }

    public void clearMessages() {
        // Clears the adapter's conversation, then redraws without scrolling.
        conversation.clearAllMessages();
        refresh();
    }
}
