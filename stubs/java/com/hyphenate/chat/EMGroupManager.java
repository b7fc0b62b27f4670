// Stand-in for the Easemob IM SDK's EMGroupManager: in the in-memory IM a user has joined the groups
// whose chats they hold (the app's server manages the groups themselves). Not the vendor's code.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {

    EMGroupManager() {
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        EMClient client = EMClient.getInstance();
        if (!client.isLoggedInBefore()) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        if (!client.isConnected()) {
            throw new HyphenateException(EMError.SERVER_NOT_REACHABLE, "not connected");
        }
        List<EMGroup> groups = new ArrayList<>();
        for (EMConversation conversation : client.chatManager().getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                groups.add(new EMGroup(conversation.conversationId()));
            }
        }
        return groups;
    }
}
