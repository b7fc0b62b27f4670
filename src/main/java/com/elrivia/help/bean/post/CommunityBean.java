/*
 * Groups a community's id and name with its chat groups and two lists of string codes. The class
 * is Serializable, but the lists are declared only by the List interface. Whether an instance
 * actually serializes depends on the concrete List implementations assigned through the setters.
 */
package com.elrivia.help.bean.post;

import java.io.Serializable;
import java.util.List;

public class CommunityBean implements Serializable {

    private List<ChatInfoListBean> chatInfoList;
    private List<String> clusterHxCodeList;
    private String communityId;
    private String communityName;

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned
     * reference affect this bean.
     */
    public List<ChatInfoListBean> getChatInfoList() {
        return chatInfoList;
    }

    public void setChatInfoList(List<ChatInfoListBean> chatInfoList) {
        this.chatInfoList = chatInfoList;
    }

    public void setClusterHxCodeList(List<String> clusterHxCodeList) {
        this.clusterHxCodeList = clusterHxCodeList;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public List<String> getClusterHxCodeList() {

        return clusterHxCodeList;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCommunityId() {
        return communityId;
    }

    /**
     * Declared after the accessors and spelled chlid. The getter and setter use the same spelling,
     * so any name-based mapping must match it exactly.
     */
    private List<String> chlidHxCodeList;

    public List<String> getChlidHxCodeList() {
        return chlidHxCodeList;
    }

    public void setChlidHxCodeList(List<String> chlidHxCodeList) {
        this.chlidHxCodeList = chlidHxCodeList;
    }
}
