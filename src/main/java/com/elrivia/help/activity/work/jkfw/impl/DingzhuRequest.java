/*
 * Plain request body for sending an urge. It carries the doctor and patient ids, the urge text, a
 * picture list and several lists of ids attached to the urge. Each field has a getter and setter
 * with no checks.
 */
package com.elrivia.help.activity.work.jkfw.impl;

import java.util.List;

public class DingzhuRequest {
    /**
     * Every list field stays null until its setter is called. Setters store the caller's list
     * reference, so later changes to that list also show up in this request.
     */
    private List<String> advertList;
    private List<String> advisoryTypeList;
    private List<String> commodityIdList;
    private List<String> communityIdList;
    private List<String> courseIdList;
    /**
     * The String fields are stored as given; null and empty values are not checked.
     */
    private String doctorId;
    private String exhortationContent;
    private List<String> exhortationPictureList;
    //健康服务ID
    private List<String> healthServiceIdList;
    private String patientId;
    private String waitingTaskId;

    public List<String> getAdvertList() {
        return advertList;
    }

    /**
     * Passing null clears the field; the other setters behave the same way.
     */
    public void setAdvertList(List<String> advertList) {
        this.advertList = advertList;
    }

    public List<String> getAdvisoryTypeList() {
        return advisoryTypeList;
    }

    public void setAdvisoryTypeList(List<String> advisoryTypeList) {
        this.advisoryTypeList = advisoryTypeList;
    }

    public List<String> getCommodityIdList() {
        return commodityIdList;
    }

    public void setCommodityIdList(List<String> commodityIdList) {
        this.commodityIdList = commodityIdList;
    }

    public List<String> getCommunityIdList() {
        return communityIdList;
    }

    public void setCommunityIdList(List<String> communityIdList) {
        this.communityIdList = communityIdList;
    }

    public List<String> getCourseIdList() {
        return courseIdList;
    }

    public void setCourseIdList(List<String> courseIdList) {
        this.courseIdList = courseIdList;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getExhortationContent() {
        return exhortationContent;
    }

    public void setExhortationContent(String exhortationContent) {
        this.exhortationContent = exhortationContent;
    }

    public List<String> getExhortationPictureList() {
        return exhortationPictureList;
    }

    public void setExhortationPictureList(List<String> exhortationPictureList) {
        this.exhortationPictureList = exhortationPictureList;
    }

    public List<String> getHealthServiceIdList() {
        return healthServiceIdList;
    }

    public void setHealthServiceIdList(List<String> healthServiceIdList) {
        this.healthServiceIdList = healthServiceIdList;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getWaitingTaskId() {
        return waitingTaskId;
    }

    public void setWaitingTaskId(String waitingTaskId) {
        this.waitingTaskId = waitingTaskId;
    }
}
