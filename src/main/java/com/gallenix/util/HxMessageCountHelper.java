/*
 * Reads and clears unread counts of Hyphenate chat conversations by conversation id.
 */
package com.gallenix.util;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

/**
 * Unread counts of IM conversations.
 */
public class HxMessageCountHelper {

    /**
     * Unread messages of one conversation; 0 when there is no such conversation.
     */
    public static int getSingleConversationUnreadNum(EMConversation.EMConversationType type, String conversationId) {
        // The false flag keeps the chat manager from creating a conversation that does not exist,
        // so an unknown id gives null and therefore 0.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId, type, false);
        return conversation == null ? 0 : conversation.getUnreadMsgCount();
    }

    public static void markAllMessagesAsRead(String conversationId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        // An id with no conversation is skipped silently.
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }
}
