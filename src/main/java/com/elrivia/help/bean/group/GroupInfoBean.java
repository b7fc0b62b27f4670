/*
 * Describes one group: its ids and codes, name, admin, and the member list as GroupMember entries.
 */
package com.elrivia.help.bean.group;

import com.elrivia.help.db.GroupMember;

import java.util.List;

public class GroupInfoBean {
    private String groupHxCode;
    /**
     * The only field with a setter, so a caller can replace the member list after the bean is
     * filled.
     */
    private List<GroupMember> groupListInfoModelList;
    private String groupName;
    /**
     * An int, so it reads 0 when never filled.
     */
    private int isKyGroup;
    /**
     * The admin is given both as a code and as an id; each has its own getter.
     */
    private String groupAdminHxCode;
    private String groupAdminId;
    private String groupId;

    public String getGroupHxCode() {
        return groupHxCode;
    }

    public List<GroupMember> getGroupListInfoModelList() {
        return groupListInfoModelList;
    }

    public void setGroupListInfoModelList(List<GroupMember> groupListInfoModelList) {
        this.groupListInfoModelList = groupListInfoModelList;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getIsKyGroup() {
        return isKyGroup;
    }

    public String getGroupAdminHxCode() {
        return groupAdminHxCode;
    }

    public String getGroupAdminId() {
        return groupAdminId;
    }

    public String getGroupId() {
        return groupId;
    }
}
