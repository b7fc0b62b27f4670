package com.elrivia.help.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 好友表
*/
@Entity
public class Friend {
    @Id
    private String userId;
    private String userHxCode;
    private String userMaltCode;
    private String userNameFirPY;

    private String userHeadSculpture;
    private String userName;
    private String doctorHospitalName;
    private String deptSubNames;
    private String doctorPositionName;

    private String friendRemark;
    private String ifAddGroup;

    private String sortLetters;

    @Transient
    private boolean isSelect = false;

    @Transient
    private boolean isMember = false;

    @Transient
    private boolean isDel = false;

    @Generated(hash = 673980131)
    public Friend(String userId, String userHxCode, String userMaltCode,
            String userNameFirPY, String userHeadSculpture, String userName,
            String doctorHostpitalName, String deptSubNames,
            String doctorPositionName, String friendRemark, String ifAddGroup,
            String sortLetters, boolean isSelect, boolean isMember,
            boolean isDel) {
        this.userId = userId;
        this.userHxCode = userHxCode;
        this.userMaltCode = userMaltCode;
        this.userNameFirPY = userNameFirPY;
        this.userHeadSculpture = userHeadSculpture;
        this.userName = userName;
        this.doctorHospitalName = doctorHostpitalName;
        this.deptSubNames = deptSubNames;
        this.doctorPositionName = doctorPositionName;
        this.friendRemark = friendRemark;
        this.ifAddGroup = ifAddGroup;
        this.sortLetters = sortLetters;
        this.isSelect = isSelect;
        this.isMember = isMember;
        this.isDel = isDel;
    }

    @Generated(hash = 1434615042)
    public Friend() {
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

    public String getUserMaltCode() {
        return userMaltCode;
    }

    public void setUserMaltCode(String userMaltCode) {
        this.userMaltCode = userMaltCode;
    }

    public String getUserNameFirPY() {
        return userNameFirPY;
    }

    public void setUserNameFirPY(String userNameFirPY) {
        this.userNameFirPY = userNameFirPY;
    }

    public String getUserHeadSculpture() {
        return userHeadSculpture;
    }

    public void setUserHeadSculpture(String userHeadSculpture) {
        this.userHeadSculpture = userHeadSculpture;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDoctorHospitalName() {
        return doctorHospitalName;
    }

    public void setDoctorHospitalName(String doctorHostpitalName) {
        this.doctorHospitalName = doctorHostpitalName;
    }

    public String getDeptSubNames() {
        return deptSubNames;
    }

    public void setDeptSubNames(String deptSubNames) {
        this.deptSubNames = deptSubNames;
    }

    public String getDoctorPositionName() {
        return doctorPositionName;
    }

    public void setDoctorPositionName(String doctorPositionName) {
        this.doctorPositionName = doctorPositionName;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public String getIfAddGroup() {
        return ifAddGroup;
    }

    public void setIfAddGroup(String ifAddGroup) {
        this.ifAddGroup = ifAddGroup;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean getIsMember() {
        return this.isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public boolean getIsDel() {
        return this.isDel;
    }

    public void setIsDel(boolean isDel) {
        this.isDel = isDel;
    }
}
