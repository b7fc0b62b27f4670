/*
 * Holds the profile and friendship data for one doctor: department, hospital, position, a friend
 * remark, a friend flag and several user identifiers. It is exposed through plain getters and
 * setters and extends BaseDataBean.
 */
package com.elrivia.help.bean.doctor;

import com.gallenix.base.BaseDataBean;

public class DoctorFriendInfoBean extends BaseDataBean {

    private String deptSubNames;
    private String doctorHospitalName;
    private String doctorPositionName;
    private String friendRemark;
    /**
     * isFriend is a numeric flag stored as a primitive int, so it reads 0 when it was never set.
     * Its values are not checked anywhere here.
     */
    private int isFriend;
    /**
     * Every String field is null until its setter runs, so callers displaying these values must
     * handle null.
     */
    private String userHeadSculpture;
    private String userHxCode;
    private String userId;
    /**
     * userHxCode and userMaltCode are separate identifiers from userId and are stored as given.
     */
    private String userMaltCode;
    private String userName;

    public String getDeptSubNames() {
        return deptSubNames;
    }

    public void setDeptSubNames(String deptSubNames) {
        this.deptSubNames = deptSubNames;
    }

    public String getDoctorHospitalName() {
        return doctorHospitalName;
    }

    public void setDoctorHospitalName(String doctorHospitalName) {
        this.doctorHospitalName = doctorHospitalName;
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

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public String getUserHeadSculpture() {
        return userHeadSculpture;
    }

    public void setUserHeadSculpture(String userHeadSculpture) {
        this.userHeadSculpture = userHeadSculpture;
    }

    public String getUserHxCode() {
        return userHxCode;
    }

    public void setUserHxCode(String userHxCode) {
        this.userHxCode = userHxCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserMaltCode() {
        return userMaltCode;
    }

    public void setUserMaltCode(String userMaltCode) {
        this.userMaltCode = userMaltCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
