/*
 * Holds one member of a group as a persisted row with a String userId key and four text
 * attributes, which GroupMemberDao reads and writes in constructor order. The showDel flag lives
 * only in memory. A member loaded from the table therefore starts with showDel false.
 */
package com.elrivia.help.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 群组成员表
 */
@Entity
public class GroupMember {
    /**
     * userId is the key, and GroupMemberDao declares its column NOT NULL, so it must be set before
     * an insert.
     */
    @Id
    private String userId;
    private String userHxCode;
    private String userName;
    private String userHeadSculpture;
    private String memberType;

    @Transient
    private boolean showDel;

    /**
     * Argument order matches the cursor offsets GroupMemberDao.readEntity reads, 0 through 4.
     */
    public GroupMember(String userId,
            String userHxCode,
            String userName,
            String userHeadSculpture,
            String memberType) {
        this.userId = userId;
        this.userHxCode = userHxCode;
        this.userName = userName;
        this.userHeadSculpture = userHeadSculpture;
        this.memberType = memberType;
    }

    public GroupMember() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserHxCode() {
        return userHxCode;
    }

    public void setUserHxCode(String userHxCode) {
        this.userHxCode = userHxCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadSculpture() {
        return userHeadSculpture;
    }

    public void setUserHeadSculpture(String userHeadSculpture) {
        this.userHeadSculpture = userHeadSculpture;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public boolean getShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }
}
