// Stand-in for the Easemob IM SDK's EMContactListener: told on the main looper of a friend request sent
// to the logged-in account (EMContactManager). Not the vendor's code.
package com.hyphenate;

public interface EMContactListener {
    void onContactInvited(String username, String reason);
}
