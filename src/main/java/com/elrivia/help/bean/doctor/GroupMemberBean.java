/*
 * Describes one member of a group member list: five String fields describe the member, one of them
 * the memberType code, while showDel and feature carry display state. Both of these start with a
 * value, false and a non-null String, so a new member reads predictably before any setter runs.
 */
package com.elrivia.help.bean.doctor;

import java.io.Serializable;

public class GroupMemberBean implements Serializable {

    /**
     * 用户Id 用于回调成员删除接口
     */
    private String userId;
    /**
     * 医生环信ID
     */
    private String userHxCode;
    /**
     * 医生姓名
     */
    private String userName;
    /**
     * 头像地址
     */
    private String userHeadSculpture;
    /**
     * 成员类型  0：管理员  1：普通成员
     */
    private String memberType;
    /**
     * 是否展示删除按钮   默认不展示
     */
    private boolean showDel = false;
    /**
     * 群成员列表是否展示 和 加号减号 的标识， 用来服务于 创建群聊 和 群管理  默认展示
     */
    private String feature = "";


    public String getUserId() {
        return userId;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getUserHxCode() {
        return userHxCode;
    }


    public void setUserHxCode(String userHxCode) {
        this.userHxCode = userHxCode;
    }



    public String getUserName() {
        return userName;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }


    public String getUserHeadSculpture() {
        return userHeadSculpture;
    }


    public void setUserHeadSculpture(String userHeadSculpture) {
        this.userHeadSculpture = userHeadSculpture;
    }


    /**
     * The type is kept as a String code, so role checks must compare text, not numbers.
     */
    public String getMemberType() {
        return memberType;
    }


    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }


    public boolean isShowDel() {
        return showDel;
    }


    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }


    public String getFeature() {
        return feature;
    }


    /**
     * Passing null here replaces the non-null starting value, so code that relies on getFeature
     * never returning null must not pass null.
     */
    public void setFeature(String feature) {
        this.feature = feature;
    }

}
