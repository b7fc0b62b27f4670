/*
 * Holds a doctor's profile as plain strings: departments, hospital, professional title, diseases
 * the doctor is good at, address, identity and contact details, audit status and image URLs. Every
 * field is public and also has a getter and a setter that read or write it directly, with no
 * checks, so code may use either path and will see the same value. The class extends
 * BaseServerData, and ResDoctorData carries one instance of it as its value.
 */
package com.veltaren.mine.data;

import com.gallenix.base.BaseServerData;

/**
 * Nothing here validates or converts values. Ids, audit status, birthday and sex are all kept as
 * the raw strings set on them, and any field that is never set stays null.
 */
public class DocotrData extends BaseServerData {
    /**
     * Each id field and its matching name field are written by separate setters: departments,
     * hospital, title and diseases. Nothing here keeps the pair in step, so a caller that changes
     * an id must also change its name.
     */
    public String deptSubIds; //科室
    public String deptSubNames;//科室名称
    public String deviceCode; //设备码
    public String doctorHandIcard; //手持身份证 url
    public String doctorHospital; //所在医院
    public String doctorHospitalName; //所在医院名称
    public String doctorLicence;  //医师资格证 url
    public String doctorPositionId;  //职称id
    public String doctorPositionName; //职称名称
    public String goodDiseaseIds; //擅长疾病
    public String goodDiseaseNames;//擅长疾病名称
    public String userAddressDesc; //地址描述
    public String userAddressDetail; //详细地址
    public String userAddressIds; //地址编码
    /**
     * The audit status is stored as a string, so callers must compare it as text rather than as a
     * number.
     */
    public String userAuditStatus; //认证状态
    public String userBirthday; //生日
    public String userEmail; //用户email
    public String userHeadSculpture; //头像地址
    public String userIcard; //身份证号
    public String userId; //用户id
    public String userMaltCode; //互联网虚拟地址
    public String userName; //真实姓名
    public String userPhone; //手机号
    public String userProfiles; //简介
    public String userSex; //性别

    /**
     * Each getter returns the field exactly as it is stored, so null comes back for anything not
     * yet set. Each setter accepts null and empty strings alike.
     */
    public String getDeptSubIds() {
        return deptSubIds;
    }

    public void setDeptSubIds(String deptSubIds) {
        this.deptSubIds = deptSubIds;
    }

    public String getDeptSubNames() {
        return deptSubNames;
    }

    public void setDeptSubNames(String deptSubNames) {
        this.deptSubNames = deptSubNames;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDoctorHandIcard() {
        return doctorHandIcard;
    }

    public void setDoctorHandIcard(String doctorHandIcard) {
        this.doctorHandIcard = doctorHandIcard;
    }

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public void setDoctorHospital(String doctorHospital) {
        this.doctorHospital = doctorHospital;
    }

    public String getDoctorHospitalName() {
        return doctorHospitalName;
    }

    public void setDoctorHospitalName(String doctorHospitalName) {
        this.doctorHospitalName = doctorHospitalName;
    }

    public String getDoctorLicence() {
        return doctorLicence;
    }

    public void setDoctorLicence(String doctorLicence) {
        this.doctorLicence = doctorLicence;
    }

    public String getDoctorPositionId() {
        return doctorPositionId;
    }

    public void setDoctorPositionId(String doctorPositionId) {
        this.doctorPositionId = doctorPositionId;
    }

    public String getDoctorPositionName() {
        return doctorPositionName;
    }

    public void setDoctorPositionName(String doctorPositionName) {
        this.doctorPositionName = doctorPositionName;
    }

    public String getGoodDiseaseIds() {
        return goodDiseaseIds;
    }

    public void setGoodDiseaseIds(String goodDiseaseIds) {
        this.goodDiseaseIds = goodDiseaseIds;
    }

    public String getGoodDiseaseNames() {
        return goodDiseaseNames;
    }

    public void setGoodDiseaseNames(String goodDiseaseNames) {
        this.goodDiseaseNames = goodDiseaseNames;
    }

    public String getUserAddressDesc() {
        return userAddressDesc;
    }

    public void setUserAddressDesc(String userAddressDesc) {
        this.userAddressDesc = userAddressDesc;
    }

    public String getUserAddressDetail() {
        return userAddressDetail;
    }

    public void setUserAddressDetail(String userAddressDetail) {
        this.userAddressDetail = userAddressDetail;
    }

    public String getUserAddressIds() {
        return userAddressIds;
    }

    public void setUserAddressIds(String userAddressIds) {
        this.userAddressIds = userAddressIds;
    }

    public String getUserAuditStatus() {
        return userAuditStatus;
    }

    public void setUserAuditStatus(String userAuditStatus) {
        this.userAuditStatus = userAuditStatus;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserHeadSculpture() {
        return userHeadSculpture;
    }

    public void setUserHeadSculpture(String userHeadSculpture) {
        this.userHeadSculpture = userHeadSculpture;
    }

    public String getUserIcard() {
        return userIcard;
    }

    public void setUserIcard(String userIcard) {
        this.userIcard = userIcard;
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

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserProfiles() {
        return userProfiles;
    }

    public void setUserProfiles(String userProfiles) {
        this.userProfiles = userProfiles;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

}
