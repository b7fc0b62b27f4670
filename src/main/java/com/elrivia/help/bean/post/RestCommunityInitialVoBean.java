/*
 * Carries the data for one community as plain fields with getters and setters, and turns part of
 * it into a MedicalCommunity through fetchMedicalCommunity. Counts and states arrive here as
 * strings. That method parses joinState, cars, communityOrigin and members into ints and sets the
 * community state to 1, while callers read the other fields and lists through the getters. The
 * isShowCommittee flag has two accessor pairs over one field. Unset lists stay null, the boolean
 * stays false and receptionCount stays 0.
 */
package com.elrivia.help.bean.post;

import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.bean.doctor.DoctorUnionTabTreeVoListEntity;
import com.elrivia.help.bean.doctor.MedToolBox;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization of an instance succeeds only if
 * every non-null object held in these fields, list elements included, is itself serializable.
 */
public class RestCommunityInitialVoBean implements Serializable{

    private String carPublishTime;
    /**
     * cars, members, joinState and communityOrigin are strings, yet fetchMedicalCommunity parses
     * each with Integer.valueOf, so they must hold plain decimal integers before that call.
     */
    private String cars;
    private String communityBackground;
    private String communityId;
    private String communityIntroduce;
    private String communityLogo;
    private String communityName;
    private String members;
    private String joinState;

    /**
     * 圈子来源
     */
    private String communityOrigin;
    private String courseTime;
    /**
     * 是否展示编写人员查询
     */
    private boolean isShowCommittee;
    /**
     * 车抢Iist
     */
    private List<MedCommunityCarTagListBean> medCommunityCarTagList;
    private MedCommunityAdverListBean medCommunityAdvertVo;
    private List<ChatInfoListBean> chatInfoList;
    private List<CommunityAdverListBean> communityAdverList;
    private List<TopInvitationListBean> topInvitationList;
    private List<String> chlidHxCodeList;
    private List<String> clusterHxCodeList;
    private List<MedToolBox> medToolBox;

    private List<String> postTypeList;
    private List<DoctorUnionTabTreeVoListEntity> doctorUnionTabTreeVoList;
    /**
     * As a primitive int it reads 0 when never set rather than null, so an absent value cannot be
     * told apart from an explicit zero.
     */
    private int receptionCount;//接诊数量

    /**
     * postTypeList and doctorUnionTabTreeVoList are stored and returned as the same list objects,
     * so changes made through a returned list show up in this bean.
     */
    public List<String> getPostTypeList() {
        return postTypeList;
    }

    public void setPostTypeList(List<String> postTypeList) {
        this.postTypeList = postTypeList;
    }

    public List<DoctorUnionTabTreeVoListEntity> getDoctorUnionTabTreeVoList() {
        return doctorUnionTabTreeVoList;
    }

    public void setDoctorUnionTabTreeVoList(List<DoctorUnionTabTreeVoListEntity> doctorUnionTabTreeVoList) {
        this.doctorUnionTabTreeVoList = doctorUnionTabTreeVoList;
    }

    public int getReceptionCount() {
        return receptionCount;
    }

    public void setReceptionCount(int receptionCount) {
        this.receptionCount = receptionCount;
    }

    /**
     * Builds a new MedicalCommunity on each call, copying communityId, communityLogo and
     * communityName as they are and parsing four string fields into ints. Integer.valueOf throws
     * NumberFormatException for null, empty, space-padded or non-numeric text, so any such field
     * aborts the call with no result. For example, cars "12" and members "350" become carCount 12
     * and memberCount 350, while members " 350" throws.
     */
    public MedicalCommunity fetchMedicalCommunity() {
        MedicalCommunity medicalCommunity = new MedicalCommunity();
        // joinState is parsed first, so when it is null the exception comes before any other field
        // is read.
        medicalCommunity.setJoinState(Integer.valueOf(joinState));
        // The community state is set to the constant 1 whatever this bean holds.
        medicalCommunity.setCommunityState(1);
        medicalCommunity.setCarCount(Integer.valueOf(cars));
        medicalCommunity.setCommunityId(communityId);
        medicalCommunity.setCommunityLogo(communityLogo);
        medicalCommunity.setCommunityName(communityName);
        // communityOrigin follows the same parsing rule: "2" gives 2, while null throws.
        medicalCommunity.setCommunityOrigin(Integer.valueOf(communityOrigin));
        medicalCommunity.setMemberCount(Integer.valueOf(members));
        return medicalCommunity;
    }

    /**
     * isIsShowCommittee/setIsShowCommittee and isShowCommittee/setShowCommittee read and write the
     * same field, so a value set through either setter is returned by both getters.
     */
    public boolean isIsShowCommittee() {
        return isShowCommittee;
    }

    public void setIsShowCommittee(boolean isShowCommittee) {
        this.isShowCommittee = isShowCommittee;
    }

    public List<String> getClusterHxCodeList() {
        return clusterHxCodeList;
    }

    public void setClusterHxCodeList(List<String> clusterHxCodeList) {
        this.clusterHxCodeList = clusterHxCodeList;
    }

    public String getCarPublishTime() {
        return carPublishTime;
    }

    public void setCarPublishTime(String carPublishTime) {
        this.carPublishTime = carPublishTime;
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

    public List<MedCommunityCarTagListBean> getMedCommunityCarTagList() {
        return medCommunityCarTagList;
    }

    public void setMedCommunityCarTagList(List<MedCommunityCarTagListBean> medCommunityCarTagList) {
        this.medCommunityCarTagList = medCommunityCarTagList;
    }

    public MedCommunityAdverListBean getMedCommunityAdvertVo() {
        return medCommunityAdvertVo;
    }

    public void setMedCommunityAdvertVo(MedCommunityAdverListBean medCommunityAdvertVo) {
        this.medCommunityAdvertVo = medCommunityAdvertVo;
    }

    public String getCommunityOrigin() {
        return communityOrigin;
    }

    public void setCommunityOrigin(String communityOrigin) {
        this.communityOrigin = communityOrigin;
    }

    public List<MedToolBox> getMedToolBox() {
        return medToolBox;
    }

    public void setMedToolBox(List<MedToolBox> medToolBox) {
        this.medToolBox = medToolBox;
    }

    public String getJoinState() {
        return joinState;
    }

    public void setJoinState(String joinState) {
        this.joinState = joinState;
    }

    public String getCars() {
        return cars;
    }

    public void setCars(String cars) {
        this.cars = cars;
    }

    public String getCommunityBackground() {
        return communityBackground;
    }

    public void setCommunityBackground(String communityBackground) {
        this.communityBackground = communityBackground;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityIntroduce() {
        return communityIntroduce;
    }

    public void setCommunityIntroduce(String communityIntroduce) {
        this.communityIntroduce = communityIntroduce;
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

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public List<ChatInfoListBean> getChatInfoList() {
        return chatInfoList;
    }

    public void setChatInfoList(List<ChatInfoListBean> chatInfoList) {
        this.chatInfoList = chatInfoList;
    }

    public List<CommunityAdverListBean> getCommunityAdverList() {
        return communityAdverList;
    }

    public void setCommunityAdverList(List<CommunityAdverListBean> communityAdverList) {
        this.communityAdverList = communityAdverList;
    }

    public List<TopInvitationListBean> getTopInvitationList() {
        return topInvitationList;
    }

    public void setTopInvitationList(List<TopInvitationListBean> topInvitationList) {
        this.topInvitationList = topInvitationList;
    }

    public List<String> getChlidHxCodeList() {
        return chlidHxCodeList;
    }

    public void setChlidHxCodeList(List<String> chlidHxCodeList) {
        this.chlidHxCodeList = chlidHxCodeList;
    }
}
