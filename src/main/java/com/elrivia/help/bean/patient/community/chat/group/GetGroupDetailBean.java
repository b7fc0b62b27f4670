/*
 * Holds the details of one group chat: its announcement, avatar, names and ids, type, creation
 * time, the current member's do-not-disturb value, a member count, and its members split into an
 * owner, an admin list and a plain member list. reformMemberList joins those three parts into
 * allChatMemberList. Otherwise that list keeps whatever value was set, so code that reads the
 * combined list should call reformMemberList after the parts are filled. The class is
 * Serializable, and its member entries are GroupMemberBean, which is Serializable too.
 */
package com.elrivia.help.bean.patient.community.chat.group;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetGroupDetailBean implements Serializable{
    private String clusterAnnouncement;
    private String clusterHeadPortrait;
    private String clusterHxCode;
    private String clusterId;
    private String clusterName;
    private Integer clusterType;
    private String createTime;
    private Integer currentMemberChatIsDisturb;
    private GroupMemberBean owner;
    private List<GroupMemberBean> adminList;
    private List<GroupMemberBean> memberList;
    /**
     * Combined list, either built by reformMemberList or set directly; once it is non-empty it is
     * never rebuilt from owner, adminList or memberList.
     */
    private List<GroupMemberBean> allChatMemberList;
    /**
     * Stored as given; reformMemberList does not update it, so it can differ from the size of
     * allChatMemberList.
     */
    private Integer clusterMemberNum;
    /**
     * Rebuilds only when the combined list is null or empty, placing the owner first, then the
     * admins, then the members, with no check for duplicates. Example: owner A, admins [B] and
     * members [C, D] give [A, B, C, D]; if A also sits in memberList it appears twice. With all
     * three parts null the result is an empty list, not null, and a later call rebuilds again
     * because empty counts as missing.
     */
    public void reformMemberList(){
        if(getAllChatMemberList()==null||getAllChatMemberList().size()==0){
            List<GroupMemberBean> groupMemberBean = new ArrayList<>();
            if(getOwner()!=null){
                groupMemberBean.add(getOwner());
            }
            if(getAdminList()!=null&&getAdminList().size()>0){
                groupMemberBean.addAll(getAdminList());
            }
            if(getMemberList()!=null&&getMemberList().size()>0){
                groupMemberBean.addAll(getMemberList());
            }
            // A new list is stored, so later adds or removes on adminList or memberList do not
            // show up in it.
            setAllChatMemberList(groupMemberBean);
        }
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

    public Integer getClusterType() {
        return clusterType;
    }

    public void setClusterType(Integer clusterType) {
        this.clusterType = clusterType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getCurrentMemberChatIsDisturb() {
        return currentMemberChatIsDisturb;
    }

    public void setCurrentMemberChatIsDisturb(Integer currentMemberChatIsDisturb) {
        this.currentMemberChatIsDisturb = currentMemberChatIsDisturb;
    }

    public GroupMemberBean getOwner() {
        return owner;
    }

    public void setOwner(GroupMemberBean owner) {
        this.owner = owner;
    }

    public List<GroupMemberBean> getAdminList() {
        return adminList;
    }

    public void setAdminList(List<GroupMemberBean> adminList) {
        this.adminList = adminList;
    }

    public List<GroupMemberBean> getAllChatMemberList() {
        return allChatMemberList;
    }

    public void setAllChatMemberList(List<GroupMemberBean> allChatMemberList) {
        this.allChatMemberList = allChatMemberList;
    }

    public List<GroupMemberBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<GroupMemberBean> memberList) {
        this.memberList = memberList;
    }

    public Integer getClusterMemberNum() {
        return clusterMemberNum;
    }

    public void setClusterMemberNum(Integer clusterMemberNum) {
        this.clusterMemberNum = clusterMemberNum;
    }
}
