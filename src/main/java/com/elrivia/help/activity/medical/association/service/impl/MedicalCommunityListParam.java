/*
 * Carries the filter values for a medical-community list request: a name to search by, the
 * logged-in doctor's id, a recommend flag, a parent id and a type. It is a plain holder with
 * paired getters and setters and no checks, so any field left unset stays null.
 */
package com.elrivia.help.activity.medical.association.service.impl;

public class MedicalCommunityListParam {

    private String communityName;
    private String loginDoctorId;
    /**
     * Stored as a boxed Integer while its getter and setter use int, so the value is unboxed on
     * every read and boxed on every write.
     */
    private Integer medCommunityIsReccomend;
    private String medCommunityPid;
    private String medCommunityType;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getLoginDoctorId() {
        return loginDoctorId;
    }

    public void setLoginDoctorId(String loginDoctorId) {
        this.loginDoctorId = loginDoctorId;
    }

    public String getMedCommunityPid() {
        return medCommunityPid;
    }

    public void setMedCommunityPid(String medCommunityPid) {
        this.medCommunityPid = medCommunityPid;
    }

    public int getMedCommunityIsReccomend() {
        return medCommunityIsReccomend;
    }

    public void setMedCommunityIsReccomend(int medCommunityIsReccomend) {
        this.medCommunityIsReccomend = medCommunityIsReccomend;
    }

    public String getMedCommunityType() {
        return medCommunityType;
    }

    public void setMedCommunityType(String medCommunityType) {
        this.medCommunityType = medCommunityType;
    }
}
