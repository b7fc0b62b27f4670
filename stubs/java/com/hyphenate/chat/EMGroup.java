// Stand-in for the Easemob IM SDK's EMGroup (a group of the in-memory IM). Not the vendor's code.
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId;

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
