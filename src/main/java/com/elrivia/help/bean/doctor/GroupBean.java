package com.elrivia.help.bean.doctor;

/**
 * Describes one group: its ids, a head image, a name, a member-related count and the admin's
 * identifiers. The list returned by GroupResultsBean carries these objects.
 */
public class GroupBean {

    private String groupAdminHxCode;
    private String groupAdminId;
    private String groupHeadSculpture;
    private String groupHxCode;
    private String groupId;
    private String groupName;
    /**
     * groupNum is a primitive int and defaults to 0 when unset. The String fields stay null until
     * their setters run.
     */
    private int groupNum;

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
