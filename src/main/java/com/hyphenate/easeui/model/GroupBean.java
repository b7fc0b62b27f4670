/*
 * A plain mutable holder for one group's data: two group identifiers, a head image string, a name,
 * a member count and two identifiers for the group owner. The setters store whatever they are
 * given and check nothing, so any field can be null or empty. The String fields stay null and the
 * count stays 0 until their setters are called.
 */
package com.hyphenate.easeui.model;

public class GroupBean {

    // 群ID
    private String groupId ;
    // 环信群ID
    private String groupHxCode ;
    // 群头像
    private String groupHeadSculpture;
    // 群名称
    private String groupName;
    // 群人数
    private int groupNum;
    // 群主
    private String groupAdminId;
    // 群主(环信)
    private String groupAdminHxCode;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupHxCode() {
        return groupHxCode;
    }

    public void setGroupHxCode(String groupHxCode) {
        this.groupHxCode = groupHxCode;
    }

    public String getGroupHeadSculpture() {
        return groupHeadSculpture;
    }

    public void setGroupHeadSculpture(String groupHeadSculpture) {
        this.groupHeadSculpture = groupHeadSculpture;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupNum() {
        return groupNum;
    }

    /**
     * Any int is accepted here, including negative values; the count is never checked against a
     * real list of members.
     */
    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public String getGroupAdminId() {
        return groupAdminId;
    }

    public void setGroupAdminId(String groupAdminId) {
        this.groupAdminId = groupAdminId;
    }

    public String getGroupAdminHxCode() {
        return groupAdminHxCode;
    }

    public void setGroupAdminHxCode(String groupAdminHxCode) {
        this.groupAdminHxCode = groupAdminHxCode;
    }
}
