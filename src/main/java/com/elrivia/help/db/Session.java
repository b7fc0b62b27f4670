/*
 * Holds the logged-in doctor's profile and login state as one persisted record under a Long id. It
 * covers account, hospital, department, address, audit and messaging fields, nearly all as
 * strings. The full constructor takes the persisted fields in declaration order, ending with
 * recommendedCommunityId, and leaves userType out. Several values come in id-and-name pairs, such
 * as deptSubIds with deptSubNames and goodDiseaseIds with goodDiseaseNames. Nothing in the class
 * keeps a pair consistent, so callers must set both together.
 */
package com.elrivia.help.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 登录医生信息. userType (2: health advisor) comes with each login reply and is not stored.
 */
@Entity
public class Session {
    /**
     * A boxed Long so a Session not yet saved can carry a null id.
     */
    @Id
    private Long id;
    /**
     * Each of these is a single string, even where the name reads as plural; any list format is up
     * to the code that writes it, and nothing here splits it.
     */
    private String deptSubIds;
    private String deptSubNames;
    private String deviceCode;
    /**
     * Identity and licence details are plain text with no validation in this class.
     */
    private String doctorHandIcard;
    private String doctorHospital;
    private String doctorHospitalName;
    private String doctorLicence;
    /**
     * The position id and position name are set separately, so changing one leaves the other stale
     * unless both are updated.
     */
    private String doctorPositionId;
    private String doctorPositionName;
    private String goodDiseaseIds;
    private String goodDiseaseNames;
    /**
     * The address is split over a description, a detail and an ids string; this class does not
     * link or check them against each other.
     */
    private String userAddressDesc;
    private String userAddressDetail;
    private String userAddressIds;
    /**
     * userAuditStatus is text, so any status value can be stored; callers must compare strings,
     * not numbers.
     */
    private String userAuditStatus;
    private String userBirthday;
    private String userEmail;
    /**
     * Shares its name with GroupMember's field of the same name, but the two classes are not
     * connected; updating one does not change the other.
     */
    private String userHeadSculpture;
    private String userIcard;
    /**
     * userId is an ordinary field here, not the key, so nothing in this class stops two Session
     * rows from carrying the same userId.
     */
    private String userId;
    private String userMaltCode;
    private String userName;
    private String userPhone;
    private String userProfiles;
    private String userSex;
    /**
     * isShield is a primitive int and reads 0 in an empty Session; this class gives no meaning to
     * its values.
     */
    private int isShield;
    /**
     * hxCode and hxPwd, and later userHxCode and userHxPassword, are four independent fields.
     * Setting one leaves the others untouched, so read the one the writer filled.
     */
    private String hxCode;
    private String hxPwd;
    /**
     * token is kept with the rest of the record, so a stored Session keeps it until it is
     * overwritten or cleared.
     */
    private String token;
    /**
     * The settle time is text in whatever format it arrived in; it is neither parsed nor checked
     * here.
     */
    private String settledTime;
    private String userHxCode;
    /**
     * registrationId is stored like any other string, with no link to deviceCode.
     */
    private String registrationId;
    /**
     * doctorIsDisturb is a primitive boolean defaulting to false, while the similar-looking
     * patientIsVisible is a String, so the two need different checks.
     */
    private boolean doctorIsDisturb;
    private String patientIsVisible;
    private String userHxPassword;
    private String recommendedCommunityId;

    /**
     * As an int it reads 0 until assigned, and neither constructor here assigns it.
     */
    @Transient
    private int userType;

    /**
     * Takes the persisted fields in declaration order. With this many adjacent strings, a swapped
     * pair still compiles, so match each argument to its field by position.
     */
    public Session(Long id,
            String deptSubIds,
            String deptSubNames,
            String deviceCode,
            String doctorHandIcard,
            String doctorHospital,
            String doctorHospitalName,
            String doctorLicence,
            String doctorPositionId,
            String doctorPositionName,
            String goodDiseaseIds,
            String goodDiseaseNames,
            String userAddressDesc,
            String userAddressDetail,
            String userAddressIds,
            String userAuditStatus,
            String userBirthday,
            String userEmail,
            String userHeadSculpture,
            String userIcard,
            String userId,
            String userMaltCode,
            String userName,
            String userPhone,
            String userProfiles,
            String userSex,
            int isShield,
            String hxCode,
            String hxPwd,
            String token,
            String settledTime,
            String userHxCode,
            String registrationId,
            boolean doctorIsDisturb,
            String patientIsVisible,
            String userHxPassword,
            String recommendedCommunityId) {
        // Every assignment copies the argument as given; nothing is validated or defaulted, so
        // null strings stay null.
        this.id = id;
        this.deptSubIds = deptSubIds;
        this.deptSubNames = deptSubNames;
        this.deviceCode = deviceCode;
        this.doctorHandIcard = doctorHandIcard;
        this.doctorHospital = doctorHospital;
        this.doctorHospitalName = doctorHospitalName;
        this.doctorLicence = doctorLicence;
        this.doctorPositionId = doctorPositionId;
        this.doctorPositionName = doctorPositionName;
        this.goodDiseaseIds = goodDiseaseIds;
        this.goodDiseaseNames = goodDiseaseNames;
        this.userAddressDesc = userAddressDesc;
        this.userAddressDetail = userAddressDetail;
        this.userAddressIds = userAddressIds;
        this.userAuditStatus = userAuditStatus;
        this.userBirthday = userBirthday;
        this.userEmail = userEmail;
        this.userHeadSculpture = userHeadSculpture;
        this.userIcard = userIcard;
        this.userId = userId;
        this.userMaltCode = userMaltCode;
        this.userName = userName;
        this.userPhone = userPhone;
        this.userProfiles = userProfiles;
        this.userSex = userSex;
        // isShield and doctorIsDisturb, as primitives, take whatever value is passed here, with no
        // null case.
        this.isShield = isShield;
        this.hxCode = hxCode;
        this.hxPwd = hxPwd;
        this.token = token;
        this.settledTime = settledTime;
        this.userHxCode = userHxCode;
        this.registrationId = registrationId;
        this.doctorIsDisturb = doctorIsDisturb;
        this.patientIsVisible = patientIsVisible;
        this.userHxPassword = userHxPassword;
        this.recommendedCommunityId = recommendedCommunityId;
    }

    /**
     * Leaves every string and id null, isShield 0, doctorIsDisturb false and userType 0.
     */
    public Session() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Giving a saved Session a different id makes it refer to a different record.
     */
    public void setId(Long id) {
        this.id = id;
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

    /**
     * Set goodDiseaseNames in the same step so the ids and names stay matched.
     */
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

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public String getHxCode() {
        return hxCode;
    }

    public void setHxCode(String hxCode) {
        this.hxCode = hxCode;
    }

    public String getHxPwd() {
        return hxPwd;
    }

    public void setHxPwd(String hxPwd) {
        this.hxPwd = hxPwd;
    }

    public String getToken() {
        return token;
    }

    /**
     * Overwrites only token; hxPwd and userHxPassword are left as they were.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getSettledTime() {
        return settledTime;
    }

    public void setSettledTime(String settledTime) {
        this.settledTime = settledTime;
    }

    public String getUserHxCode() {
        return userHxCode;
    }

    public void setUserHxCode(String userHxCode) {
        this.userHxCode = userHxCode;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public boolean getDoctorIsDisturb() {
        return doctorIsDisturb;
    }

    public void setDoctorIsDisturb(boolean doctorIsDisturb) {
        this.doctorIsDisturb = doctorIsDisturb;
    }

    public String getPatientIsVisible() {
        return patientIsVisible;
    }

    /**
     * Takes any string, since the class does not restrict patientIsVisible to particular values.
     */
    public void setPatientIsVisible(String patientIsVisible) {
        this.patientIsVisible = patientIsVisible;
    }

    public String getUserHxPassword() {
        return userHxPassword;
    }

    public void setUserHxPassword(String userHxPassword) {
        this.userHxPassword = userHxPassword;
    }

    public String getRecommendedCommunityId() {
        return recommendedCommunityId;
    }

    public void setRecommendedCommunityId(String recommendedCommunityId) {
        this.recommendedCommunityId = recommendedCommunityId;
    }

    /**
     * Read-only here: the class offers no setter, and the value is never loaded from the table.
     */
    public int getUserType() {
        return userType;
    }
}
