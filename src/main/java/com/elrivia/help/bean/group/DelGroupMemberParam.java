/*
 * Holds the four strings of a member removal: who acts, which group, and the removed member's id
 * and code.
 */
package com.elrivia.help.bean.group;

/**
 * 删除群成员
 *
 */
public class DelGroupMemberParam {
	private String doctorId;//要进行删除功能的医生id
	private String groupHxcode;// 群环信code
	/**
	 * Stored apart from the code below, and nothing here checks that the id and the code name the
	 * same member.
	 */
	private String delDoctorId;//要删除医生id
	private String delDoctorHxCode;//要删除医生环信id

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getGroupHxcode() {
		return groupHxcode;
	}

	public void setGroupHxcode(String groupHxcode) {
		this.groupHxcode = groupHxcode;
	}

	public String getDelDoctorId() {
		return delDoctorId;
	}

	public void setDelDoctorId(String delDoctorId) {
		this.delDoctorId = delDoctorId;
	}

	public String getDelDoctorHxCode() {
		return delDoctorHxCode;
	}

	public void setDelDoctorHxCode(String delDoctorHxCode) {
		this.delDoctorHxCode = delDoctorHxCode;
	}
	
}
