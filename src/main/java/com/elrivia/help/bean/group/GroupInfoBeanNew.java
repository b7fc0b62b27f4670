/*
 * Describes one chat group: its text fields, member count, a numeric type code and the current
 * member's two flags. The seven TYPE constants give names to the codes listed on clusterType. The
 * setter takes any int, so a value outside 1 to 7 is stored unchanged.
 */
package com.elrivia.help.bean.group;

public class GroupInfoBeanNew {

    //平台群
    public static final int TYPE_PLATFORM = 1;
    //服务群
    public static final int TYPE_SERVICE = 2;
    //患者群
    public static final int TYPE_PATIENT = 3;
    //好友群
    public static final int TYPE_FRIEND = 4;
    //合作群
    public static final int TYPE_COOPERATION = 5;
    //科研群
    public static final int TYPE_RESEARCH = 6;
    //问病提问群
    public static final int TYPE_ASK_DISEASE = 7;

    private String clusterAnnouncement;//群组公告
    private String clusterDesc;//群组简介
    private String clusterHeadPortrait;//群组头像
    private String clusterHxCode;//群组code
    private String clusterId;//群组id
    /**
     * A plain int set from outside, not counted from any member list here.
     */
    private int clusterMemberNum;//群组人数
    private String clusterName;//群组名称
    /**
     * Defaults to 0 when never set, which matches none of the TYPE constants.
     */
    private int clusterType;//群组类型（1.平台群2.服务群3.患者群4.好友群5.合作群6.科研群7.问病提问群）
    /**
     * Kept as text, and no time format is parsed.
     */
    private String createTime;//加入时间
    /**
     * Held as a String, not an int, so a check on this flag compares text such as "1". A null
     * means the value was never set.
     */
    private String currentMemberChatIsDisturb;//当前群群员消息提醒0否1是
    private String currentMemberIsShutup;//当前群群员是否禁言0否1是
	public String getClusterDesc() {
		return clusterDesc;
	}
	public void setClusterDesc(String clusterDesc) {
		this.clusterDesc = clusterDesc;
	}
	public String getCurrentMemberIsShutup() {
		return currentMemberIsShutup;
	}
	public void setCurrentMemberIsShutup(String currentMemberIsShutup) {
		this.currentMemberIsShutup = currentMemberIsShutup;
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
	public int getClusterMemberNum() {
		return clusterMemberNum;
	}
	public void setClusterMemberNum(int clusterMemberNum) {
		this.clusterMemberNum = clusterMemberNum;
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
	/**
	 * No range check: setClusterType(9) stores 9, which no TYPE constant names.
	 */
	public void setClusterType(int clusterType) {
		this.clusterType = clusterType;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCurrentMemberChatIsDisturb() {
		return currentMemberChatIsDisturb;
	}
	public void setCurrentMemberChatIsDisturb(String currentMemberChatIsDisturb) {
		this.currentMemberChatIsDisturb = currentMemberChatIsDisturb;
	}
    


}
