/*
 * Holds one member record of a health manager list: name, sex, head picture, company, description,
 * phone, a health level and several codes.
 */
package com.elrivia.help.bean.cooperation.manager;

/**
 * Only name, memberHxCode, sex, head picture, index and tempName have both a getter and a setter.
 * Company, level, memberDecs, memberMaltCode and phone have getters only, so no method here
 * changes them. search has only a setter, so nothing in this class reads it.
 */
public class HealthManagerBean {
    private String memberName;
    private String memberHxCode;
    private String memberSex;
    private String memberHeadPortrait;
    private String index;
    private String memberCompany;
    /**
     * An int, so it reads 0 when never filled.
     */
    private int healthLevel;
    private String memberDecs;
    private String memberMaltCode;
    private String memberPhone;
    private String tempName;
    /**
     * Written by setSearch but never read within this class.
     */
    private boolean search;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberHxCode() {
        return memberHxCode;
    }

    public void setMemberHxCode(String memberHxCode) {
        this.memberHxCode = memberHxCode;
    }

    public String getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    public String getMemberHeadPortrait() {
        return memberHeadPortrait;
    }

    public void setMemberHeadPortrait(String memberHeadPortrait) {
        this.memberHeadPortrait = memberHeadPortrait;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getMemberCompany() {
        return memberCompany;
    }

    public int getHealthLevel() {
        return healthLevel;
    }

    public String getMemberDecs() {
        return memberDecs;
    }

    public String getMemberMaltCode() {
        return memberMaltCode;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }
}
