/*
 * Holds one community's members as an owner plus an admin list and a member list, each entry being
 * a nested CommunityListBean. The nested type carries one member's names, avatar, contact, profile
 * and role values. It converts them into a MemberDetailActivityParam for a member detail page and
 * offers a display name with fallbacks and a sex check. No combined list is built here, so callers
 * read the owner and the two lists separately, and any of them is null when never set.
 */
package com.elrivia.help.bean.patient.community.detail;

import android.text.TextUtils;

import com.elrivia.help.activity.patient.community.chat.member.detail.parameter.MemberDetailActivityParam;

import java.io.Serializable;
import java.util.List;

public class CommunityMemberBean implements Serializable {
    private CommunityListBean communityOwner;
    private List<CommunityListBean> communityAdminList;
    private List<CommunityListBean> communityMemberList;

    public CommunityListBean getCommunityOwner() {
        return communityOwner;
    }

    public void setCommunityOwner(CommunityListBean communityOwner) {
        this.communityOwner = communityOwner;
    }

    public List<CommunityListBean> getCommunityAdminList() {
        return communityAdminList;
    }

    public void setCommunityAdminList(List<CommunityListBean> communityAdminList) {
        this.communityAdminList = communityAdminList;
    }

    public List<CommunityListBean> getCommunityMemberList() {
        return communityMemberList;
    }

    public void setCommunityMemberList(List<CommunityListBean> communityMemberList) {
        this.communityMemberList = communityMemberList;
    }

    /**
     * Static nested and Serializable on its own, so an entry can be passed or stored without the
     * outer CommunityMemberBean.
     */
    public static class CommunityListBean implements Serializable{
        private String memberId;
        private String memberHeadSculpture;
        private String memberMaltCode;
        /**
         * Stored only; neither getName nor toMemberDetailActivityParam reads this remark name, and
         * memberRealName is likewise only stored.
         */
        private String memberRemarkName;
        private String memberRealName;
        private String memberShowName;
        private String memberPhone;
        private String memberCompany;
        private String memberPosition;
        private String doctorDeptSub;
        private String memberDecs;
        /**
         * Kept as text here, unlike the Integer in GroupMemberBean; toMemberDetailActivityParam
         * parses it to an int.
         */
        private String memberType;
        private String nickName;
        private String custLifeState;
        /**
         * Primitive ints default to 0, so an unset age, sex or role reads as 0 rather than null.
         */
        private int memberAge;
        private boolean isFriend;
        private int memberSex;
        private int memberRole;
        private String sortLetters;
        private String index;

        /**
         * Fills the detail page parameter from this entry: memberHeadSculpture becomes the head,
         * memberShowName the name, memberMaltCode the account, memberCompany the address,
         * doctorDeptSub the address note, memberPosition the technical title, memberDecs the
         * resume and isFriend the state. Each null string becomes "". The name uses memberShowName
         * alone, so an entry with only a nickName gets an empty name rather than getName's
         * fallback.
         */
        public MemberDetailActivityParam toMemberDetailActivityParam(){
            MemberDetailActivityParam memberDetailActivityParam = new MemberDetailActivityParam();
            // memberType must be a decimal integer string: "2" gives page type 2, while null, ""
            // or "a" makes Integer.parseInt throw NumberFormatException, so the method returns no
            // parameter at all.
            memberDetailActivityParam.setPageType(Integer.parseInt(getMemberType()));
            memberDetailActivityParam.setHead(getMemberHeadSculpture() == null ? "" : getMemberHeadSculpture());
            // Sets the sex flag by the same rule as isMan: only a memberSex of 1 counts as man.
            memberDetailActivityParam.setMan(memberSex == 1);
            memberDetailActivityParam.setName(getMemberShowName() == null ? "" : getMemberShowName());
            memberDetailActivityParam.setAccount(getMemberMaltCode() == null ? "" : getMemberMaltCode());
            memberDetailActivityParam.setAddress(getMemberCompany() == null ? "" : getMemberCompany());
            memberDetailActivityParam.setAddressNote(getDoctorDeptSub() == null ? "" : getDoctorDeptSub());
            memberDetailActivityParam.setTechnical(getMemberPosition() == null ? "" : getMemberPosition());
            memberDetailActivityParam.setPhone(getMemberPhone() == null ? "" : getMemberPhone());
            memberDetailActivityParam.setResume(getMemberDecs() != null ? getMemberDecs() : "");
            memberDetailActivityParam.setState(isIsFriend());
            return memberDetailActivityParam;
        }

        /**
         * memberSex is a primitive int, so this cannot fail on a missing value; an unset sex is 0
         * and gives false, as does 2.
         */
        public boolean isMan() {
            return memberSex==1;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        /**
         * Returns memberShowName if it has text, else nickName, else the four-letter string
         * "null", which is a real String, not a null reference. Example: showName "" and nickName
         * "abc" give "abc"; both empty give "null". This fallback differs from the "未知" used by
         * GroupMemberBean.getName.
         */
        public String getName(){
            if(!TextUtils.isEmpty(getMemberShowName())){
                return getMemberShowName();
            }
            if(!TextUtils.isEmpty(getNickName())){
                return getNickName();
            }
            return "null";
        }
        public String getCustLifeState() {
            return custLifeState;
        }

        public void setCustLifeState(String custLifeState) {
            this.custLifeState = custLifeState;
        }

        public String getDoctorDeptSub() {
            return doctorDeptSub;
        }

        public void setDoctorDeptSub(String doctorDeptSub) {
            this.doctorDeptSub = doctorDeptSub;
        }

        public boolean isIsFriend() {
            return isFriend;
        }

        public void setIsFriend(boolean isFriend) {
            this.isFriend = isFriend;
        }

        public int getMemberAge() {
            return memberAge;
        }

        public void setMemberAge(int memberAge) {
            this.memberAge = memberAge;
        }

        public String getMemberCompany() {
            return memberCompany;
        }

        public void setMemberCompany(String memberCompany) {
            this.memberCompany = memberCompany;
        }

        public String getMemberDecs() {
            return memberDecs;
        }

        public void setMemberDecs(String memberDecs) {
            this.memberDecs = memberDecs;
        }

        public String getMemberHeadSculpture() {
            return memberHeadSculpture;
        }

        public void setMemberHeadSculpture(String memberHeadSculpture) {
            this.memberHeadSculpture = memberHeadSculpture;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberMaltCode() {
            return memberMaltCode;
        }

        public void setMemberMaltCode(String memberMaltCode) {
            this.memberMaltCode = memberMaltCode;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public void setMemberPhone(String memberPhone) {
            this.memberPhone = memberPhone;
        }

        public String getMemberPosition() {
            return memberPosition;
        }

        public void setMemberPosition(String memberPosition) {
            this.memberPosition = memberPosition;
        }

        public String getMemberRealName() {
            return memberRealName;
        }

        public void setMemberRealName(String memberRealName) {
            this.memberRealName = memberRealName;
        }

        public String getMemberRemarkName() {
            return memberRemarkName;
        }

        public void setMemberRemarkName(String memberRemarkName) {
            this.memberRemarkName = memberRemarkName;
        }

        public int getMemberRole() {
            return memberRole;
        }

        public void setMemberRole(int memberRole) {
            this.memberRole = memberRole;
        }

        public int getMemberSex() {
            return memberSex;
        }

        public void setMemberSex(int memberSex) {
            this.memberSex = memberSex;
        }

        public String getMemberShowName() {
            return memberShowName;
        }

        public void setMemberShowName(String memberShowName) {
            this.memberShowName = memberShowName;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
