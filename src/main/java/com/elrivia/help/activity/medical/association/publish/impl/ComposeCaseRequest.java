/*
 * Carries the fields of a case post, filled through setters and read through getters. It is passed
 * whole to CasePreviewContract.Presenter.publishMedCaseInvitation. It adds no validation and no
 * defaults beyond Java's: unset strings stay null and custSex stays 0.
 */
package com.elrivia.help.activity.medical.association.publish.impl;

import java.io.Serializable;

public class ComposeCaseRequest implements Serializable {

    private String complaint;

    private String carPersonId;

    /**
     * Age is kept as a String, so no numeric range is checked here.
     */
    private String custAge;

    /**
     * A primitive int, so an unset value is sent as 0 and cannot be told apart from an explicit 0.
     */
    private int custSex;

    private String followOut;

    private String communityId;

    private String physical;

    private String followDiscuss;

    private String carTitle;

    private String diagnosisTreat;

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public void setCarPersonId(String carPersonId) {
        this.carPersonId = carPersonId;
    }

    public void setCustAge(String custAge) {
        this.custAge = custAge;
    }

    public void setCustSex(int custSex) {
        this.custSex = custSex;
    }

    public void setFollowOut(String followOut) {
        this.followOut = followOut;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setPhysical(String physical) {
        this.physical = physical;
    }

    public void setFollowDiscuss(String followDiscuss) {
        this.followDiscuss = followDiscuss;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public void setDiagnosisTreat(String diagnosisTreat) {
        this.diagnosisTreat = diagnosisTreat;
    }

    public String getComplaint() {
        return complaint;
    }

    public String getCarPersonId() {
        return carPersonId;
    }

    public String getCustAge() {
        return custAge;
    }

    public int getCustSex() {
        return custSex;
    }

    public String getFollowOut() {
        return followOut;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getPhysical() {
        return physical;
    }

    public String getFollowDiscuss() {
        return followDiscuss;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public String getDiagnosisTreat() {
        return diagnosisTreat;
    }
}
