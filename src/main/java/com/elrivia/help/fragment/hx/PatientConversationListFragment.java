/*
 * Keeps only the patient chats whose last message was received, meaning the patient wrote last. It
 * reports how many there are to a listener on every load.
 */
package com.elrivia.help.fragment.hx;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The chats with patients waiting for the doctor's reply (the patient wrote last); the host is told
 * how many there are.
 */
public class PatientConversationListFragment extends PatientEaseConversationListFragment {

    public interface ConversationChangeListener {
        void onChange(int number);
    }

    private ConversationChangeListener conversationChangeListener;

    public void setConversationChangeListener(ConversationChangeListener conversationChangeListener) {
        this.conversationChangeListener = conversationChangeListener;
    }

    @Override
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> waiting = new ArrayList<>();
        for (EMConversation conversation : super.loadConversationList()) {
            // The parent only returns conversations that have a last message, so getLastMessage is
            // not null here.
            if (conversation.getLastMessage().direct() == EMMessage.Direct.RECEIVE) {
                waiting.add(conversation);
            }
        }
        // Fires on every load, including refreshes caused by new messages and by onResume, even
        // when the count has not changed.
        if (conversationChangeListener != null) {
            conversationChangeListener.onChange(waiting.size());
        }
        return waiting;
    }
}
