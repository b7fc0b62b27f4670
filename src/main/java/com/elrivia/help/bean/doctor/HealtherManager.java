/*
 * Holds a health manager's profile as twenty String fields, each reachable only through a plain
 * setter that stores the value and a getter that returns it unchanged. Because every field is a
 * String, values that look numeric, such as age, level and working life, and dates such as the
 * birthday, are kept as text with no parsing or range check. The class is Serializable, and since
 * String is serializable, every field takes part in Java serialization.
 */
package com.elrivia.help.bean.doctor;

import java.io.Serializable;

public class HealtherManager implements Serializable{

    private String userServiceperson;
    private String userSex;
    private String userStatus;
    private String userPhone;
    private String userName;
    private String userId;
    /**
     * Age is stored apart from userBirthday; nothing derives one from the other, so the two can
     * disagree if only one of them is updated.
     */
    private String userAge;
    private String userCode;
    private String userIcard;
    private String userRemark;
    /**
     * userLevel, like userStatus and userType, is an uninterpreted String; comparisons against it
     * must use text values.
     */
    private String userLevel;
    private String userEmail;
    /**
     * Spelled with a lower-case c, so bean-based tools name this property userHxcode, unlike
     * userHxCode in the doctor beans; any mapping between them has to handle that difference.
     */
    private String userHxcode;
    private String userSkilled;
    private String userCompany;
    private String userEvaluate;
    private String userType;
    private String userHeadSculpture;
    private String userWorkinglife;
    private String userBirthday;

    /**
     * Setters come first and getters after them; each one reads or writes only its own field, so
     * setting fields in any order gives the same object.
     */
    public void setUserServiceperson(String userServiceperson) {
        this.userServiceperson = userServiceperson;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserIcard(String userIcard) {
        this.userIcard = userIcard;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserHxcode(String userHxcode) {
        this.userHxcode = userHxcode;
    }

    public void setUserSkilled(String userSkilled) {
        this.userSkilled = userSkilled;
    }

    public void setUserCompany(String userCompany) {
        this.userCompany = userCompany;
    }

    public void setUserEvaluate(String userEvaluate) {
        this.userEvaluate = userEvaluate;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserHeadSculpture(String userHeadSculpture) {
        this.userHeadSculpture = userHeadSculpture;
    }

    public void setUserWorkinglife(String userWorkinglife) {
        this.userWorkinglife = userWorkinglife;
    }

    /**
     * A birthday in any text form is accepted; callers that need a date must parse it themselves.
     */
    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getUserServiceperson() {
        return userServiceperson;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserIcard() {
        return userIcard;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserHxcode() {
        return userHxcode;
    }

    public String getUserSkilled() {
        return userSkilled;
    }

    public String getUserCompany() {
        return userCompany;
    }

    public String getUserEvaluate() {
        return userEvaluate;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserHeadSculpture() {
        return userHeadSculpture;
    }

    public String getUserWorkinglife() {
        return userWorkinglife;
    }

    public String getUserBirthday() {
        return userBirthday;
    }
}
