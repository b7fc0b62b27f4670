// Stand-in for the Easemob IM SDK's EMConversationListener: fired when a conversation is created or
// deleted in the in-memory IM. Not the vendor's code.
package com.hyphenate;

public interface EMConversationListener {
    void onCoversationUpdate();
}
