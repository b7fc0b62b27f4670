/*
 * Represents one member of a group chat, with ids, names, avatar, chat settings, contact and
 * profile fields, plus sortLetters and index for callers that sort or group a member list.
 * parseMemberDetail copies the profile into a MemberDetailActivityParam for a member detail page
 * and replaces each null string with an empty one. getName picks a display name with fallbacks,
 * and isMan reads memberSex. GetGroupDetailBean holds instances of this class as its owner, admins
 * and members.
 */
package com.elrivia.help.bean.patient.community.chat.group;

import android.text.TextUtils;

import com.elrivia.help.activity.patient.community.chat.member.detail.parameter.MemberDetailActivityParam;

import java.io.Serializable;

public class GroupMemberBean implements Serializable{
    /**
     *memberId: 成员id
     memberName: 成员名称
     memberRealName: 成员真实名称
     memberNickName: 成员昵称
     memberHeadPortrait: 成员头像
     memberHxCode: 成员环信地址
     memberChatId: 当前成员在群中的独立id
     memberType: 当前成员可能的类型
     memberIdentity: 当前成员在群中的身份
     memberChatIsDisturb: 当前成员对于该群聊天的免打扰设置
     * */
    private String memberId;
    private String memberName;
    private String memberRealName;
    private String memberNickName;
    private String memberHeadPortrait;
    private String memberHxCode;
    private String memberChatId;
    /**
     * Boxed Integer, so it stays null when no value was set; parseMemberDetail passes it on
     * unchanged as the page type.
     */
    private Integer memberType;
    private Integer memberIdentity;
    private Integer memberChatIsDisturb;
    private String createTime;
    private String doctorDeptSub;
    private String custLifeState;
    /**
     * Primitive boolean, so it reads false until set; parseMemberDetail passes it on as the detail
     * page state.
     */
    private boolean isFriend;
    private Integer memberAge;
    private String memberCompany;
    private String memberDecs;
    private String memberPhone;
    private String memberPosition;
    private String id;
    /**
     * sortLetters and index are only stored and returned here; nothing in this class fills them
     * in.
     */
    private String index;
    private String sortLetters;
    private String memberMaltCode;
    /**
     * Boxed Integer; isMan needs it to be non-null.
     */
    private Integer memberSex;

    /**
     * Builds the detail page parameter from this member's own fields: memberMaltCode becomes the
     * account, memberCompany the address, doctorDeptSub the address note, memberPosition the
     * technical title, memberDecs the resume and isFriend the state. Each null string is passed as
     * "". The name comes from memberName alone, not from getName, so a member with only a nickname
     * gets an empty name in the parameter. No sex flag is set here, unlike the community
     * conversion.
     */
    public MemberDetailActivityParam parseMemberDetail() {
        MemberDetailActivityParam memberDetailActivityParam = new MemberDetailActivityParam();
        memberDetailActivityParam.setPageType(getMemberType());
        // Appending "" to a non-null String yields the same text, so head and address carry the
        // stored values unchanged.
        memberDetailActivityParam.setHead(getMemberHeadPortrait() == null ? "" : getMemberHeadPortrait()+"");
        memberDetailActivityParam.setName(getMemberName() == null ? "" : getMemberName());
        memberDetailActivityParam.setAccount(getMemberMaltCode() == null ? "" : getMemberMaltCode());
        memberDetailActivityParam.setAddress(getMemberCompany() == null ? "" : getMemberCompany()+"");
        memberDetailActivityParam.setAddressNote(getDoctorDeptSub() == null ? "" : getDoctorDeptSub());
        memberDetailActivityParam.setTechnical(getMemberPosition() == null ? "" : getMemberPosition());
        memberDetailActivityParam.setPhone(getMemberPhone() == null ? "" : getMemberPhone());
        memberDetailActivityParam.setResume(getMemberDecs() != null ? getMemberDecs() : "");
        memberDetailActivityParam.setState(isIsFriend());
        return memberDetailActivityParam;
    }

    /**
     * True only when memberSex equals 1; 0, 2 or any other value gives false. Comparing the
     * Integer with 1 unboxes it, so a null memberSex throws NullPointerException.
     */
    public boolean isMan() {
        return memberSex==1;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * Returns memberName if it has text, else memberNickName, else the fixed fallback "未知".
     * TextUtils.isEmpty treats null and "" alike, so a name of "" with nickname "abc" returns
     * "abc". memberRealName is not consulted.
     */
    public String getName() {
        if(!TextUtils.isEmpty(getMemberName())){
            return getMemberName();
        }
        if(!TextUtils.isEmpty(getMemberNickName())){
            return getMemberNickName();
        }
        return "未知";
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsFriend() {
        return isFriend;
    }

    public void setIsFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }

    public Integer getMemberAge() {
        return memberAge;
    }

    public void setMemberAge(Integer memberAge) {
        this.memberAge = memberAge;
    }

    public String getMemberChatId() {
        return memberChatId;
    }

    public void setMemberChatId(String memberChatId) {
        this.memberChatId = memberChatId;
    }

    public Integer getMemberChatIsDisturb() {
        return memberChatIsDisturb;
    }

    public void setMemberChatIsDisturb(Integer memberChatIsDisturb) {
        this.memberChatIsDisturb = memberChatIsDisturb;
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

    public String getMemberHeadPortrait() {
        return memberHeadPortrait;
    }

    public void setMemberHeadPortrait(String memberHeadPortrait) {
        this.memberHeadPortrait = memberHeadPortrait;
    }

    public String getMemberHxCode() {
        return memberHxCode;
    }

    public void setMemberHxCode(String memberHxCode) {
        this.memberHxCode = memberHxCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Integer getMemberIdentity() {
        return memberIdentity;
    }

    public void setMemberIdentity(Integer memberIdentity) {
        this.memberIdentity = memberIdentity;
    }

    public String getMemberMaltCode() {
        return memberMaltCode;
    }

    public void setMemberMaltCode(String memberMaltCode) {
        this.memberMaltCode = memberMaltCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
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

    public Integer getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(Integer memberSex) {
        this.memberSex = memberSex;
    }

    public Integer getMemberType() {
        return memberType;
    }

    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
