package com.elrivia.help.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 好友申请表
*/
@Entity
public class FriendApply {
    @Id
    private Long id;
    private String userId;
    private String userHxCode;
    private String userMaltCode;
    private String userName;
    private String doctorHospitalName;
    private String deptSubNames;
    private String doctorPositionName;

    private String friendRemark;
    private String userHeadSculpture;
    private int isFriend;//	是否是好友 0：不是 1：是

    private String applyRemark;//重新申请备注

    @Transient
    private int type = 0;		// 类别 0.申请好友 1.申请同意 2.申请拒绝

    private boolean isRead = false;//是否已读
    private String targetUserHxCode;

    @Generated(hash = 1639319821)
    public FriendApply(Long id, String userId, String userHxCode,
            String userMaltCode, String userName, String doctorHospitalName,
            String deptSubNames, String doctorPositionName, String friendRemark,
            String userHeadSculpture, int isFriend, String applyRemark, int type,
            boolean isRead, String targetUserHxCode) {
        this.id = id;
        this.userId = userId;
        this.userHxCode = userHxCode;
        this.userMaltCode = userMaltCode;
        this.userName = userName;
        this.doctorHospitalName = doctorHospitalName;
        this.deptSubNames = deptSubNames;
        this.doctorPositionName = doctorPositionName;
        this.friendRemark = friendRemark;
        this.userHeadSculpture = userHeadSculpture;
        this.isFriend = isFriend;
        this.applyRemark = applyRemark;
        this.type = type;
        this.isRead = isRead;
        this.targetUserHxCode = targetUserHxCode;
    }

    @Generated(hash = 1445962888)
    public FriendApply() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserHxCode() {
        return this.userHxCode;
    }

    public void setUserHxCode(String userHxCode) {
        this.userHxCode = userHxCode;
    }

    public String getUserMaltCode() {
        return this.userMaltCode;
    }

    public void setUserMaltCode(String userMaltCode) {
        this.userMaltCode = userMaltCode;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDoctorHospitalName() {
        return this.doctorHospitalName;
    }

    public void setDoctorHospitalName(String doctorHospitalName) {
        this.doctorHospitalName = doctorHospitalName;
    }

    public String getDeptSubNames() {
        return this.deptSubNames;
    }

    public void setDeptSubNames(String deptSubNames) {
        this.deptSubNames = deptSubNames;
    }

    public String getDoctorPositionName() {
        return this.doctorPositionName;
    }

    public void setDoctorPositionName(String doctorPositionName) {
        this.doctorPositionName = doctorPositionName;
    }

    public String getFriendRemark() {
        return this.friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public String getUserHeadSculpture() {
        return this.userHeadSculpture;
    }

    public void setUserHeadSculpture(String userHeadSculpture) {
        this.userHeadSculpture = userHeadSculpture;
    }

    public int getIsFriend() {
        return this.isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public String getApplyRemark() {
        return this.applyRemark;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getTargetUserHxCode() {
        return this.targetUserHxCode;
    }

    public void setTargetUserHxCode(String targetUserHxCode) {
        this.targetUserHxCode = targetUserHxCode;
    }
}
