/*
 * Plain data holder for one chat target offered when sharing: a cluster's image, name and type, an
 * hxCode string, a toid, and a flag marking a group chat. Getters and setters only copy fields and
 * validate or derive nothing, so callers decide which fields get filled.
 */
package com.elrivia.help.ushare.bean;

public class ShareChatItem {
    private String clusterImage;
    private String clusterName;
    private String hxCode;
    private String toid;
    private int clusterType;
    private boolean isGroupChat;

    public String getToid() {
        return toid;
    }

    public void setToid(String toid) {
        this.toid = toid;
    }

    public boolean isGroupChat() {
        return isGroupChat;
    }

    /**
     * The setter drops the "is" prefix while the field keeps it; the matching getter is
     * isGroupChat().
     */
    public void setGroupChat(boolean groupChat) {
        isGroupChat = groupChat;
    }

    public int getClusterType() {
        return clusterType;
    }

    public void setClusterType(int clusterType) {
        this.clusterType = clusterType;
    }

    public String getClusterImage() {
        return clusterImage;
    }

    public void setClusterImage(String clusterImage) {
        this.clusterImage = clusterImage;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getHxCode() {
        return hxCode;
    }

    public void setHxCode(String hxCode) {
        this.hxCode = hxCode;
    }
}
