/*
 * Serializable bean that collects the values entered across a registration flow so they can be
 * carried between screens as one object. Personal fields (name, sex, identity card, phone,
 * password) sit beside doctor-specific ones: department, position and hospital. Each of those is
 * stored as an id paired with a display name, plus a licence and a hand-held card value. Accessors
 * are plain get and set pairs with no validation, so any field can be null or empty until the flow
 * sets it.
 */
package com.gallenix.common.data;

import java.io.Serializable;

public class RegisterData implements Serializable {

    //医生身份注册
    private String userName;
    private String userSex;
    /**
     * Plural names held in single strings; how several ids or names are joined is decided by
     * whoever fills them, and the two should stay aligned.
     */
    private String deptSubIds;
    private String deptSubNames;
    /**
     * Position, hospital and department each keep an id for submission and a name for display;
     * setting only one half leaves the other stale.
     */
    private String doctorPositionId;
    private String doctorPositionName;
    private String doctorHospital;
    private String doctorHospitalName;
    private String doctorLicence;//医生资格证
    private String doctorHandIcard;
    private String userIcard;
    private String userPhone;
    private String userPassword;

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

    public String getDoctorLicence() {
        return doctorLicence;
    }

    public void setDoctorLicence(String doctorLicence) {
        this.doctorLicence = doctorLicence;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
