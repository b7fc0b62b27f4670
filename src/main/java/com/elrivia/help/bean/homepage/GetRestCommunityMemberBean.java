/*
 * Holds one doctor's community profile as ten string fields: counts, name, title, department, sex
 * and a memberType value. Because the counts are strings, a caller must parse them before doing
 * arithmetic. Fields never set are null rather than zero.
 */
package com.elrivia.help.bean.homepage;

/***
 * 根据不同的推荐类型，获得该医生个人信息
 */
public class GetRestCommunityMemberBean {
	/**
	 * A count held as a string, so sorting these as text would put "10" before "9".
	 */
	private String memberConcernedNum;// 关注人数
	private String memberFansNum;// 粉丝数
	private String memberHeadSculpture;// 医生头像
	private String memberId;// 医生id
	private String memberInvitationNum;// TA发帖数量
	private String memberName;// 名称
	private String memberPosition;// 职称
	/**
	 * Sex is a code held in a String, so a test compares "1" or "0" as text. Any other text, or
	 * null, is stored as given.
	 */
	private String memberSex;// 性别 1-男，0-女
	private String memberSubscriptName;// 所在科室名称
	/**
	 * No meaning or range is given for this value in the code, and it is stored exactly as the
	 * caller sets it.
	 */
	private String memberType;

	public String getMemberConcernedNum() {
		return memberConcernedNum;
	}

	public void setMemberConcernedNum(String memberConcernedNum) {
		this.memberConcernedNum = memberConcernedNum;
	}

	public String getMemberFansNum() {
		return memberFansNum;
	}

	public void setMemberFansNum(String memberFansNum) {
		this.memberFansNum = memberFansNum;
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

	public String getMemberInvitationNum() {
		return memberInvitationNum;
	}

	public void setMemberInvitationNum(String memberInvitationNum) {
		this.memberInvitationNum = memberInvitationNum;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberPosition() {
		return memberPosition;
	}

	public void setMemberPosition(String memberPosition) {
		this.memberPosition = memberPosition;
	}

	public String getMemberSex() {
		return memberSex;
	}

	public void setMemberSex(String memberSex) {
		this.memberSex = memberSex;
	}

	public String getMemberSubscriptName() {
		return memberSubscriptName;
	}

	public void setMemberSubscriptName(String memberSubscriptName) {
		this.memberSubscriptName = memberSubscriptName;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}
}
