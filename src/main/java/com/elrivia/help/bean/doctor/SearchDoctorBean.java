/*
 * Holds one doctor entry that combines profile fields with friendship state and request text. Two
 * int fields start with set values, isFriend at 1 and type at 0, so an entry built without setting
 * them reads as those values. The qrcode, loginDoctorId and friendInfo fields match
 * DocDetailRequest by name, so the same values can be copied into a detail request. Every accessor
 * only stores or returns its field.
 */
package com.elrivia.help.bean.doctor;

import java.io.Serializable;

public class SearchDoctorBean implements Serializable {


    /**
     * deptSubNames : 诊疗科目(逗号分隔)
     * doctorHospitalName : 合作医院名字
     * doctorPositionName : 医生职称
     * friendRemark : 好友备注
     * userHeadSculpture : 头像
     * userHxCode : 医生环信code
     * userId : 医生ID
     * userMaltCode : 医生mx码
     * userName : 医生姓名
     */
    private String userId;
    private String userHxCode;
    private String userMaltCode;
    /**
     * 搜索接口中该字段表示 是否是好友 0 非好友，1 好友
     */
    private int isFriend = 1;
    /**
     * 本地类型 0 发现中的类型，1 申请好友的类型
     */
    private int type = 0;
    private String userName;
    private String doctorHospitalName;
    private String deptSubNames;
    /**
     * The hospital, department and position names are display text, stored with no check and
     * returned exactly as given.
     */
    private String doctorPositionName;
    /**
     * 申请好友的备注
     */
    private String friendRemark;
    /**
     * 申请信息
     */
    private String applyRemark;
    private String userHeadSculpture;
    /**
     * Boxed Long, so id is null until setId runs, and unboxing it before then throws
     * NullPointerException.
     */
    private Long id;
    private String userProfiles;
    /**
     * Primitive boolean here, unlike the Boolean in DoctorInfoBean, so a missing value reads as
     * false instead of null; copying from that bean needs a null check before unboxing.
     */
    private boolean doctorIsDisturb;
    private String userPhone;
    /**
     * The field keeps the is prefix while its accessors are isMedRelations and setMedRelations, so
     * bean-based tools see a property named medRelations, whereas field-based mapping uses
     * isMedRelations.
     */
    private boolean isMedRelations;
    private String qrcode;
    private String loginDoctorId;
    /**
     * 申请好友要写的附言
     */
    private String friendInfo;

    public String getLoginDoctorId() {
        return loginDoctorId;
    }

    public void setLoginDoctorId(String loginDoctorId) {
        this.loginDoctorId = loginDoctorId;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getUserProfiles() {
        return userProfiles;
    }

    public void setUserProfiles(String userProfiles) {
        this.userProfiles = userProfiles;
    }

    public String getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(String friendInfo) {
        this.friendInfo = friendInfo;
    }

    public boolean isDoctorIsDisturb() {
        return doctorIsDisturb;
    }

    public void setDoctorIsDisturb(boolean doctorIsDisturb) {
        this.doctorIsDisturb = doctorIsDisturb;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public boolean isMedRelations() {
        return isMedRelations;
    }

    /**
     * Assigns without this because the parameter name differs from the field name, so the
     * parameter does not shadow the field.
     */
    public void setMedRelations(boolean medRelations) {
        isMedRelations = medRelations;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDoctorHospitalName() {
        return doctorHospitalName;
    }

    public void setDoctorHospitalName(String doctorHospitalName) {
        this.doctorHospitalName = doctorHospitalName;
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

    public String getUserHeadSculpture() {
        return userHeadSculpture;
    }

    public void setUserHeadSculpture(String userHeadSculpture) {
        this.userHeadSculpture = userHeadSculpture;
    }

    /**
     * Returns 1 until setIsFriend runs, because of the field's starting value; an entry whose
     * state was never set reads as 1, not 0.
     */
    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    /**
     * Returns 0 until setType runs; what each number means is decided by callers, not by this
     * class.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
