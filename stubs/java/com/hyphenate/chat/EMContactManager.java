// Stand-in for the Easemob IM SDK's EMContactManager: friend requests of the in-memory IM, kept per
// account in this process. Not the vendor's code.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMContactManager {
    private final Map<String, Map<String, String>> requests = new HashMap<>();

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
        Map<String, String> sent = requests.get(client.getCurrentUser());
        if (sent == null) {
            sent = new LinkedHashMap<>();
            requests.put(client.getCurrentUser(), sent);
        }
        sent.put(username, reason);
    }

    /** The friend requests the logged-in user has sent: user name to reason text. */
    public synchronized Map<String, String> sentRequests() {
        Map<String, String> sent = requests.get(EMClient.getInstance().getCurrentUser());
        return sent == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(sent);
    }
}
