/*
 * Describes one patient contact: a String custID key plus personal, pregnancy-related and
 * contact-list details, nearly all kept as text, and an int isFriend. It implements Serializable,
 * so a whole Patient can be written out and read back with Java serialization. The full
 * constructor takes every field in declaration order. The no-argument one leaves every string null
 * and isFriend at 0.
 */
package com.elrivia.help.db;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 患者表
 */
@Entity
public class Patient implements Serializable {
    /**
     * custID identifies the patient, and as a String key it must be supplied by the caller rather
     * than assigned by the database.
     */
    @Id
    private String custID;
    private String custName;
    private String custHeadSculpture;
    /**
     * Sex, age and weight are plain strings, so no numeric range or format is enforced here;
     * callers must parse them when they need numbers.
     */
    private String custSex;
    private String custAge;
    private String friendRemark;
    /**
     * The apply time is text in whatever form it was given; nothing here checks or converts it.
     */
    private String friendApplyTime;
    private String custPhone;
    private String groupName;
    private String custWeight;
    /**
     * custLastMenses, pregExpectingDate and custBirthday are also strings, so comparing them as
     * dates needs parsing first.
     */
    private String custLastMenses;
    private String custDisease;
    private String custNickname;
    private String pregBeforeWeight;
    private String pregExpectingDate;
    private String custBirthday;
    private String custNation;
    /**
     * The embryo count is a string like the weights, with no check that it holds a number.
     */
    private String pregEmbryoNum;
    private String custHxCode;
    private String other;
    /**
     * A primitive int, so it is never null: an unset Patient reads 0. This class fixes no meaning
     * for other values.
     */
    private int isFriend;
    /**
     * Stored like any other field; nothing here derives it from custName or custNickname.
     */
    private String sortLetters;

    /**
     * Arguments follow field declaration order exactly. Because most are strings, swapping two
     * neighbours still compiles but puts values in the wrong fields.
     */
    public Patient(String custID,
            String custName,
            String custHeadSculpture,
            String custSex,
            String custAge,
            String friendRemark,
            String friendApplyTime,
            String custPhone,
            String groupName,
            String custWeight,
            String custLastMenses,
            String custDisease,
            String custNickname,
            String pregBeforeWeight,
            String pregExpectingDate,
            String custBirthday,
            String custNation,
            String pregEmbryoNum,
            String custHxCode,
            String other,
            int isFriend,
            String sortLetters) {
        this.custID = custID;
        this.custName = custName;
        this.custHeadSculpture = custHeadSculpture;
        this.custSex = custSex;
        this.custAge = custAge;
        this.friendRemark = friendRemark;
        this.friendApplyTime = friendApplyTime;
        this.custPhone = custPhone;
        this.groupName = groupName;
        this.custWeight = custWeight;
        this.custLastMenses = custLastMenses;
        this.custDisease = custDisease;
        this.custNickname = custNickname;
        this.pregBeforeWeight = pregBeforeWeight;
        this.pregExpectingDate = pregExpectingDate;
        this.custBirthday = custBirthday;
        this.custNation = custNation;
        this.pregEmbryoNum = pregEmbryoNum;
        this.custHxCode = custHxCode;
        this.other = other;
        this.isFriend = isFriend;
        this.sortLetters = sortLetters;
    }

    /**
     * Lets a Patient be built empty and filled through setters; every string starts null and
     * isFriend 0.
     */
    public Patient() {
    }

    public String getCustID() {
        return custID;
    }

    /**
     * Changing custID changes which record this object stands for, since it is the key.
     */
    public void setCustID(String custID) {
        this.custID = custID;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustHeadSculpture() {
        return custHeadSculpture;
    }

    public void setCustHeadSculpture(String custHeadSculpture) {
        this.custHeadSculpture = custHeadSculpture;
    }

    public String getCustSex() {
        return custSex;
    }

    public void setCustSex(String custSex) {
        this.custSex = custSex;
    }

    public String getCustAge() {
        return custAge;
    }

    public void setCustAge(String custAge) {
        this.custAge = custAge;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public String getFriendApplyTime() {
        return friendApplyTime;
    }

    public void setFriendApplyTime(String friendApplyTime) {
        this.friendApplyTime = friendApplyTime;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCustWeight() {
        return custWeight;
    }

    public void setCustWeight(String custWeight) {
        this.custWeight = custWeight;
    }

    public String getCustLastMenses() {
        return custLastMenses;
    }

    public void setCustLastMenses(String custLastMenses) {
        this.custLastMenses = custLastMenses;
    }

    public String getCustDisease() {
        return custDisease;
    }

    public void setCustDisease(String custDisease) {
        this.custDisease = custDisease;
    }

    public String getCustNickname() {
        return custNickname;
    }

    public void setCustNickname(String custNickname) {
        this.custNickname = custNickname;
    }

    public String getPregBeforeWeight() {
        return pregBeforeWeight;
    }

    public void setPregBeforeWeight(String pregBeforeWeight) {
        this.pregBeforeWeight = pregBeforeWeight;
    }

    public String getPregExpectingDate() {
        return pregExpectingDate;
    }

    public void setPregExpectingDate(String pregExpectingDate) {
        this.pregExpectingDate = pregExpectingDate;
    }

    public String getCustBirthday() {
        return custBirthday;
    }

    public void setCustBirthday(String custBirthday) {
        this.custBirthday = custBirthday;
    }

    public String getCustNation() {
        return custNation;
    }

    public void setCustNation(String custNation) {
        this.custNation = custNation;
    }

    public String getPregEmbryoNum() {
        return pregEmbryoNum;
    }

    public void setPregEmbryoNum(String pregEmbryoNum) {
        this.pregEmbryoNum = pregEmbryoNum;
    }

    public String getCustHxCode() {
        return custHxCode;
    }

    public void setCustHxCode(String custHxCode) {
        this.custHxCode = custHxCode;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * Returns the stored int unchanged; a Patient never given a value returns 0.
     */
    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Nothing keeps sortLetters in step with the name fields, so update it whenever a name that
     * should sort differently changes.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
