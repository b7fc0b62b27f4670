// Stand-in for the Easemob IM SDK's EMChatManager: each account's conversations kept in memory in this
// process. Sending stores the message and reports its status through the message's callback on the
// main looper; deliverIncoming brings a message from the other side (a patient or a doctor) through the
// same store and message listeners. Not the vendor's code.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<EMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    private Map<String, EMConversation> store() {
        String user = EMClient.getInstance().getCurrentUser();
        String key = user == null ? "" : user;
        Map<String, EMConversation> store = stores.get(key);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(key, store);
        }
        return store;
    }

    public synchronized EMConversation getConversation(String id) {
        return store().get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = store().get(id);
        if (conversation == null && createIfNotExists && !TextUtils.isEmpty(id)) {
            conversation = new EMConversation(id, type);
            store().put(id, conversation);
            notifyConversationsChanged();
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(store());
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation removed = store().remove(id);
        if (removed == null) {
            return false;
        }
        if (deleteMessages) {
            removed.clearAllMessages();
        }
        notifyConversationsChanged();
        return true;
    }

    /** Messages are held by reference, so this only tells whether the store holds the message. */
    public synchronized boolean updateMessage(EMMessage message) {
        EMConversation conversation = store().get(message.conversationId());
        return conversation != null && conversation.contains(message.getMsgId());
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : store().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation conversation : store().values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    private static EMConversation.EMConversationType typeOf(EMMessage message) {
        return EMConversation.EMConversationType.valueOf(message.getChatType().name());
    }

    /**
     * Stores the message in its conversation and, on the main looper, marks it SUCCESS or FAIL (no
     * receiver, not logged in, connection lost) and calls its status callback.
     */
    public void sendMessage(final EMMessage message) {
        final EMClient client = EMClient.getInstance();
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (!TextUtils.isEmpty(message.getTo())) {
            getConversation(message.getTo(), typeOf(message), true).insertMessage(message);
        }
        EMClient.post(new Runnable() {
            @Override
            public void run() {
                int error = EMError.EM_NO_ERROR;
                if (TextUtils.isEmpty(message.getTo()) || message.getBody() == null) {
                    error = EMError.MESSAGE_INVALID;
                } else if (!client.isLoggedInBefore()) {
                    error = EMError.USER_NOT_LOGIN;
                } else if (!client.isConnected()) {
                    error = EMError.SERVER_NOT_REACHABLE;
                }
                message.setStatus(error == EMError.EM_NO_ERROR ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
                EMCallBack callback = message.getMessageStatusCallback();
                if (callback == null) {
                    return;
                }
                if (error == EMError.EM_NO_ERROR) {
                    callback.onSuccess();
                } else {
                    callback.onError(error, "send failed: " + error);
                }
            }
        });
    }

    /**
     * A message from the other side arrives for the logged-in user: it is stored unread in its
     * conversation (a repeated message id is ignored) and the message listeners get it, on the main
     * looper. Build it with EMMessage.createReceiveMessage and set at least its sender and body; a
     * group message also its group (setTo) and chat type. A single-chat message without a receiver
     * goes to the logged-in user.
     */
    public void deliverIncoming(final EMMessage message) {
        final EMClient client = EMClient.getInstance();
        if (!client.isLoggedInBefore() || !client.isConnected()) {
            throw new IllegalStateException("no connected user to deliver to");
        }
        if (TextUtils.isEmpty(message.getFrom()) || message.getBody() == null) {
            throw new IllegalArgumentException("an incoming message needs a sender and a body");
        }
        if (message.getChatType() == EMMessage.ChatType.Chat && message.getTo() == null) {
            message.setTo(client.getCurrentUser());
        }
        if (message.getChatType() == EMMessage.ChatType.Chat && !TextUtils.equals(message.getTo(), client.getCurrentUser())) {
            throw new IllegalArgumentException("message is addressed to " + message.getTo() + ", not to " + client.getCurrentUser());
        }
        message.setDirection(EMMessage.Direct.RECEIVE);
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setUnread(true);
        EMClient.post(new Runnable() {
            @Override
            public void run() {
                synchronized (EMChatManager.this) {
                    EMConversation conversation = getConversation(message.conversationId(), typeOf(message), true);
                    if (conversation.contains(message.getMsgId())) {
                        return;
                    }
                    conversation.insertMessage(message);
                }
                for (EMMessageListener listener : messageListeners) {
                    listener.onMessageReceived(Collections.singletonList(message));
                }
            }
        });
    }

    private void notifyConversationsChanged() {
        EMClient.post(new Runnable() {
            @Override
            public void run() {
                for (EMConversationListener listener : conversationListeners) {
                    listener.onCoversationUpdate();
                }
            }
        });
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addConversationListener(EMConversationListener listener) {
        if (listener != null && !conversationListeners.contains(listener)) {
            conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(EMConversationListener listener) {
        conversationListeners.remove(listener);
    }
}
