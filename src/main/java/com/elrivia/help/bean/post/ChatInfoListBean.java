/*
 * Describes one chat group within a community: its display details, type, creation time, member
 * count, and the current member's mute and disturb settings. It is Serializable, and its fields
 * are all Strings or ints, so an instance can be written with Java serialization as is.
 * CommunityBean holds a list of these.
 */
package com.elrivia.help.bean.post;

import java.io.Serializable;

public class ChatInfoListBean implements Serializable{

    private String clusterAnnouncement;
    private String clusterHeadPortrait;
    private String clusterHxCode;
    private String clusterId;
    private String clusterName;
    /**
     * An int code whose values are not defined in this class; it reads 0 when never set.
     */
    private int clusterType;
    private String createTime;
    /**
     * Both settings belong to the member viewing the group and are stored as int codes rather than
     * booleans. Any mapping from these values to on or off is done by the caller, and both default
     * to 0.
     */
    private int currentMemberChatIsDisturb;
    private int currentMemberIsShutup;
    /**
     * A member count held as a String, so callers must parse it before doing any arithmetic and
     * must handle null when it was never set.
     */
    private String clusterMemberNum;

    public int getCurrentMemberIsShutup() {
        return currentMemberIsShutup;
    }

    public void setCurrentMemberIsShutup(int currentMemberIsShutup) {
        this.currentMemberIsShutup = currentMemberIsShutup;
    }

    public String getClusterMemberNum() {
        return clusterMemberNum;
    }

    public void setClusterMemberNum(String clusterMemberNum) {
        this.clusterMemberNum = clusterMemberNum;
    }



    public String getClusterAnnouncement() {
        return clusterAnnouncement;
    }

    public void setClusterAnnouncement(String clusterAnnouncement) {
        this.clusterAnnouncement = clusterAnnouncement;
    }

    public String getClusterHeadPortrait() {
        return clusterHeadPortrait;
    }

    public void setClusterHeadPortrait(String clusterHeadPortrait) {
        this.clusterHeadPortrait = clusterHeadPortrait;
    }

    public String getClusterHxCode() {
        return clusterHxCode;
    }

    public void setClusterHxCode(String clusterHxCode) {
        this.clusterHxCode = clusterHxCode;
    }

    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public int getClusterType() {
        return clusterType;
    }

    public void setClusterType(int clusterType) {
        this.clusterType = clusterType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCurrentMemberChatIsDisturb() {
        return currentMemberChatIsDisturb;
    }

    public void setCurrentMemberChatIsDisturb(int currentMemberChatIsDisturb) {
        this.currentMemberChatIsDisturb = currentMemberChatIsDisturb;
    }
}
