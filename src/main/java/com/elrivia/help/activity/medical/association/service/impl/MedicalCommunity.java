/*
 * Serializable data holder describing one medical community: identity, name, logo and
 * introduction, state flags, counters, and lists of group codes, tool box entries and chat info.
 * Fields are read and written through plain getters and setters with no validation. List getters
 * return the stored list itself, so callers that modify it change this object. Being Serializable
 * lets it be passed as an intent extra, as MaBroadcastManager does.
 */
package com.elrivia.help.activity.medical.association.service.impl;

import com.elrivia.help.bean.doctor.MedToolBox;
import com.elrivia.help.bean.post.ChatInfoListBean;
import com.elrivia.help.util.toast.ToastUtil;

import java.io.Serializable;
import java.util.List;

public class MedicalCommunity implements Serializable {
    //1 有效(上架)
    public static final int AVAILABLE = 0x1;
    /**
     * Toast text shown by showUnavailableHint. The class never compares communityState with
     * AVAILABLE itself, so callers decide when to show it.
     */
    public static final String UNAVAILABLE_HINT = "该医联体已下架！";
    /**
     * Counters default to 0, and strings and lists default to null, until set.
     */
    private int carCount;
    private String carPublishTime;
    /**
     * Serialization succeeds only if the list implementations and their elements are Serializable
     * as well.
     */
    private List<String> clusterHxCodeList;
    private String communityId;
    private String communityIntroduce;
    private String communityLogo;
    private String communityName;
    private int communityOrigin;
    private int communityState;
    /**
     * Plain int with no range check, and the class does not tie it to any constant set.
     */
    private int joinState;
    private String medCommunityType;
    private int memberCount;
    private String courseTime;
    /**
     * The accessors for this field are isShowCommittee and setShowCommittee, with no is prefix on
     * the setter.
     */
    private boolean isShowCommittee;
    private List<MedToolBox> medToolBox;
    private List<ChatInfoListBean> chatInfoList;
    private int receptionCount;

    public List<ChatInfoListBean> getChatInfoList() {
        return chatInfoList;
    }

    public void setChatInfoList(List<ChatInfoListBean> chatInfoList) {
        this.chatInfoList = chatInfoList;
    }

    /**
     * Static, so it can be called without an instance, for example when only a state value is at
     * hand.
     */
    public static void showUnavailableHint() {
        ToastUtil.showMessage(UNAVAILABLE_HINT);
    }

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityLogo() {
        return communityLogo;
    }

    public void setCommunityLogo(String communityLogo) {
        this.communityLogo = communityLogo;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getCommunityOrigin() {
        return communityOrigin;
    }

    public void setCommunityOrigin(int communityOrigin) {
        this.communityOrigin = communityOrigin;
    }

    public int getCommunityState() {
        return communityState;
    }

    public void setCommunityState(int communityState) {
        this.communityState = communityState;
    }

    public int getJoinState() {
        return joinState;
    }

    public void setJoinState(int joinState) {
        this.joinState = joinState;
    }

    public String getMedCommunityType() {
        return medCommunityType;
    }

    public void setMedCommunityType(String medCommunityType) {
        this.medCommunityType = medCommunityType;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getCarPublishTime() {
        return carPublishTime;
    }

    public void setCarPublishTime(String carPublishTime) {
        this.carPublishTime = carPublishTime;
    }

    public List<String> getClusterHxCodeList() {
        return clusterHxCodeList;
    }

    public void setClusterHxCodeList(List<String> clusterHxCodeList) {
        this.clusterHxCodeList = clusterHxCodeList;
    }

    public String getCommunityIntroduce() {
        return communityIntroduce;
    }

    public void setCommunityIntroduce(String communityIntroduce) {
        this.communityIntroduce = communityIntroduce;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public boolean isShowCommittee() {
        return isShowCommittee;
    }

    public void setShowCommittee(boolean showCommittee) {
        isShowCommittee = showCommittee;
    }

    public List<MedToolBox> getMedToolBox() {
        return medToolBox;
    }

    public void setMedToolBox(List<MedToolBox> medToolBox) {
        this.medToolBox = medToolBox;
    }

    public int getReceptionCount() {
        return receptionCount;
    }

    public void setReceptionCount(int receptionCount) {
        this.receptionCount = receptionCount;
    }
}
