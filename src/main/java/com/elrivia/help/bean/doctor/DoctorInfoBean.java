/*
 * Holds a doctor's profile as one mutable record of mostly String fields, each with a plain getter
 * and setter that store and return the value unchanged. Nothing validates or converts input, so
 * lists of IDs and names, dates, the audit status and the sex code all stay as raw text that
 * callers must parse. Two int fields and one Boolean are the only non-String values, and a fresh
 * instance returns a different kind of default for each.
 */
package com.elrivia.help.bean.doctor;

public class DoctorInfoBean {

    /**
     * deptSubIds : 诊疗科目ID(逗号分隔)
     * deptSubNames : 诊疗科目(逗号分隔)
     * deviceCode : unknown
     * doctorHospital : unknown
     * doctorHospitalName : 合作医院名字
     * doctorIsDisturb : false
     * doctorPositionId : 医生职称
     * doctorPositionName : 医生职称
     * goodDiseaseIds : 擅长病种ID(逗号分隔)
     * goodDiseaseNames : 擅长病种(逗号分隔)
     * isShield : 0
     * patientIsVisible : -1
     * registrationId : 极光标识号
     * settledTime : 入驻时间
     * userAddressDesc : 执业医院地址
     * userAddressDetail : 执业医院详细地址
     * userAddressIds : 省-市-区
     * userAuditStatus : 认证状态: 0未认证  1已认证
     * userBirthday : 医生出身时间
     * userEmail : 医生邮箱
     * userHeadSculpture : 头像
     * userHxCode : 医生环信code
     * userHxPassword : 医生环信密码
     * userIcard : 身份证号码
     * userId : 医生ID
     * userMaltCode : 医生mx码
     * userName : 医生姓名
     * userPhone : 医生电话
     * userProfiles : 医生个人简介
     * userSex : 性别　1:男　2:女
     */

    private String deptSubIds;
    /**
     * Paired with the deptSubIds field above; the two are set separately, so nothing keeps the
     * count or order of entries in one matching the other.
     */
    private String deptSubNames;
    private String deviceCode;
    /**
     * Not among the keys listed in the comment above, and neither is doctorLicence below; both are
     * ordinary String properties that are set and read only through their own accessors.
     */
    private String doctorHandIcard;
    private String doctorHospital;
    private String doctorHospitalName;
    /**
     * Boxed Boolean, so a new instance holds null here rather than false; a caller that unboxes
     * the getter's result before the setter runs gets a NullPointerException.
     */
    private Boolean doctorIsDisturb;
    private String doctorLicence;
    /**
     * The position ID and name are independent fields, as are the disease IDs and names below;
     * updating one leaves the other as it was.
     */
    private String doctorPositionId;
    private String doctorPositionName;
    private String goodDiseaseIds;
    private String goodDiseaseNames;
    /**
     * Primitive int, so it reads 0 on a new instance and can never be null; a missing value and an
     * explicit 0 cannot be told apart.
     */
    private int isShield;
    /**
     * Also a primitive int that defaults to 0; because it cannot hold null, any "not set" state
     * has to be encoded as some number rather than as an absent value.
     */
    private int patientIsVisible;
    private String registrationId;
    /**
     * settledTime and userBirthday are Strings with no format check, so comparing or sorting them
     * as dates needs parsing by the caller.
     */
    private String settledTime;
    private String userAddressDesc;
    private String userAddressDetail;
    /**
     * The region IDs are held in one String, so splitting them into their parts is left to
     * callers.
     */
    private String userAddressIds;
    /**
     * Held as a String, so checks on the status must compare text with equals rather than compare
     * numbers.
     */
    private String userAuditStatus;
    private String userBirthday;
    private String userEmail;
    private String userHeadSculpture;
    private String userHxCode;
    private String userHxPassword;
    private String userIcard;
    private String userId;
    private String userMaltCode;
    private String userName;
    private String userPhone;
    private String userProfiles;
    /**
     * Like the audit status, sex is a String code, so switch or equals checks must use text
     * values.
     */
    private String userSex;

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

    /**
     * Uses the is prefix while returning the Boolean wrapper; the value may be null, so callers
     * must test for null before treating it as true or false.
     */
    public Boolean isDoctorIsDisturb() {
        return doctorIsDisturb;
    }

    public void setDoctorIsDisturb(Boolean doctorIsDisturb) {
        this.doctorIsDisturb = doctorIsDisturb;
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

    /**
     * Returns 0 until setIsShield is called, because the field is a primitive int.
     */
    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    /**
     * Returns 0 on a fresh instance, never any other default; only setPatientIsVisible changes it.
     */
    public int getPatientIsVisible() {
        return patientIsVisible;
    }

    public void setPatientIsVisible(int patientIsVisible) {
        this.patientIsVisible = patientIsVisible;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getSettledTime() {
        return settledTime;
    }

    public void setSettledTime(String settledTime) {
        this.settledTime = settledTime;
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

    public String getUserHxCode() {
        return userHxCode;
    }

    public void setUserHxCode(String userHxCode) {
        this.userHxCode = userHxCode;
    }

    public String getUserHxPassword() {
        return userHxPassword;
    }

    public void setUserHxPassword(String userHxPassword) {
        this.userHxPassword = userHxPassword;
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
