// Stand-in for the Easemob IM SDK's EMContactManager: friend requests of the in-memory IM, kept per
// account in this process. A request waits for its receiver and reaches the contact listener at the
// receiver's next login. Not the vendor's code.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMContactManager {
    private final Map<String, Map<String, String>> requests = new HashMap<>();
    private final Map<String, Map<String, String>> waiting = new HashMap<>();
    private volatile EMContactListener listener;

    EMContactManager() {
    }

    /** Sends a friend request with its reason text; it fails when offline, for no name, or to oneself. */
    public synchronized void addContact(String username, String reason) throws HyphenateException {
        EMClient client = EMClient.getInstance();
        if (!client.isLoggedInBefore()) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        if (!client.isConnected()) {
            throw new HyphenateException(EMError.SERVER_NOT_REACHABLE, "not connected");
        }
        if (TextUtils.isEmpty(username) || username.equals(client.getCurrentUser())) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "can't add " + username);
        }
        entries(requests, client.getCurrentUser()).put(username, reason);
        entries(waiting, username).put(client.getCurrentUser(), reason);
    }

    /**
     * Test and run hook: another account (from) has sent the account to a friend request, as its own
     * app's addContact would. It waits for to's next login; a newer request from the same account
     * replaces the waiting one.
     */
    public synchronized void receiveRequest(String from, String to, String reason) {
        entries(waiting, to).put(from, reason);
    }

    /** Hands the requests waiting for user to the contact listener, on the main looper, once each. */
    synchronized void deliverWaiting(String user) {
        final EMContactListener target = listener;
        if (target == null || !waiting.containsKey(user)) {
            return;
        }
        final Map<String, String> pending = waiting.remove(user);
        EMClient.post(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<String, String> request : pending.entrySet()) {
                    target.onContactInvited(request.getKey(), request.getValue());
                }
            }
        });
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    /** The friend requests the logged-in user has sent: user name to reason text. */
    public synchronized Map<String, String> sentRequests() {
        Map<String, String> sent = requests.get(EMClient.getInstance().getCurrentUser());
        return sent == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(sent);
    }

    private static Map<String, String> entries(Map<String, Map<String, String>> byUser, String user) {
        Map<String, String> entries = byUser.get(user);
        if (entries == null) {
            entries = new LinkedHashMap<>();
            byUser.put(user, entries);
        }
        return entries;
    }
}
