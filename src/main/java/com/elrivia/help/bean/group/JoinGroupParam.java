/*
 * Carries a group-join request: a group code in groupHxcode and a list of member entries, each
 * holding a user's code, id and name, all filled through setters.
 */
package com.elrivia.help.bean.group;

import java.util.List;

public class JoinGroupParam {
    private String groupHxcode;
    /**
     * The setter stores the caller's list reference without copying it, so later changes to that
     * list show in this object.
     */
    private List<GroupMemberLsitBean> groupMemberLsit;

    public void setGroupHxcode(String groupHxcode) {
        this.groupHxcode = groupHxcode;
    }

    public void setGroupMemberLsit(List<GroupMemberLsitBean> groupMemberLsit) {
        this.groupMemberLsit = groupMemberLsit;
    }

    public static class GroupMemberLsitBean {
        private String userHxCode;
        private String userId;
        private String userName;

        public void setUserHxCode(String userHxCode) {
            this.userHxCode = userHxCode;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
