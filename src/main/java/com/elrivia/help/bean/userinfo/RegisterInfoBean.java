/*
 * Holds one user's registration details as separate strings: name, sex, identity number and phone,
 * plus department, hospital, licence and position fields and an audit message. Each field is set
 * and read on its own through plain accessors, and no method here checks, parses or links any two
 * of them.
 */
package com.elrivia.help.bean.userinfo;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of an instance needs nothing beyond this class.
 */
public class RegisterInfoBean implements Serializable{
 	// /* 用户真实姓名   */
    private String userName;

 	// /* 用户性别 */
    private String userSex;

    // 用户身份证号码
    private String userIcard;

    private String userPhone;

    /**
     * deptSubIds and deptSubNames are single strings. The class neither splits them nor checks
     * that the names match the ids, so changing one leaves the other as it was.
     */
    private String deptSubIds;

    private String deptSubNames;

    /**
     * doctorHandIcard and doctorHandIcardUrl, like doctorLicence and doctorLicenceUrl, are
     * separate fields with separate setters, so setting one never updates its Url partner.
     */
    private String doctorHandIcard;

    private String doctorHandIcardUrl;

    /**
     * doctorHospital and doctorHospitalName, and likewise doctorPositionId and doctorPositionName,
     * are stored independently, so a caller that changes one must also set the other for them to
     * agree.
     */
    private String doctorHospital;

    private String doctorHospitalName;

    private String doctorLicence;

    private String doctorLicenceUrl;

    private String doctorPositionId;

    private String doctorPositionName;

    /**
     * 用户审核信息
     */
    private String userAuditMessage;

    /**
     * Each getter returns the stored value, or null when its setter was never called, because no
     * defaults are filled in.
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

    public String getDoctorHandIcard() {
        return doctorHandIcard;
    }

    public void setDoctorHandIcard(String doctorHandIcard) {
        this.doctorHandIcard = doctorHandIcard;
    }

    public String getDoctorHandIcardUrl() {
        return doctorHandIcardUrl;
    }

    public void setDoctorHandIcardUrl(String doctorHandIcardUrl) {
        this.doctorHandIcardUrl = doctorHandIcardUrl;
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

    public String getDoctorLicenceUrl() {
        return doctorLicenceUrl;
    }

    public void setDoctorLicenceUrl(String doctorLicenceUrl) {
        this.doctorLicenceUrl = doctorLicenceUrl;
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

    public String getUserAuditMessage() {
        return userAuditMessage;
    }

    public void setUserAuditMessage(String userAuditMessage) {
        this.userAuditMessage = userAuditMessage;
    }

    public String getUserIcard() {
        return userIcard;
    }

    public void setUserIcard(String userIcard) {
        this.userIcard = userIcard;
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

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }
}
