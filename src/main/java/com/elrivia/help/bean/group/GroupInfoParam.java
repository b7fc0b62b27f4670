/*
 * Holds a group code and a user id as two plain strings, each with a getter and setter and no
 * checks.
 */
package com.elrivia.help.bean.group;

public class GroupInfoParam {
	private String groupHxcode;// 群code
	private String userId;// 人id

	public String getGroupHxcode() {
		return groupHxcode;
	}

	public void setGroupHxcode(String groupHxcode) {
		this.groupHxcode = groupHxcode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
