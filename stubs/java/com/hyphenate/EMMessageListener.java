// Stand-in for the Easemob IM SDK's EMMessageListener: fired on the main looper when the in-memory IM
// receives messages (EMChatManager.deliverIncoming). Not the vendor's code.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
