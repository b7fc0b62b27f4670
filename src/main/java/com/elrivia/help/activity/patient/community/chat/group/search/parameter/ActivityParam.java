/*
 * Holds the mutable state of the member search screen in one object: the list adapter, the group
 * and community member lists, role flags and the rows shown. MemberSearchActivity keeps one
 * instance through getParam and setParam, so any code holding the activity can reach it. Every
 * getter returns the stored object itself and every setter stores the reference it is given, so
 * changes made through a returned list show up here with no copy.
 */
package com.elrivia.help.activity.patient.community.chat.group.search.parameter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.activity.patient.community.chat.member.detail.parameter.MemberDetailActivityParam;
import com.elrivia.help.bean.patient.community.chat.group.GroupMemberBean;
import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;

import java.util.ArrayList;
import java.util.List;

public class ActivityParam {
    /**
     * Adapter whose RecyclerParam rows are shown; null until setAdapter is called.
     */
    private BaseQuickAdapter<RecyclerParam, BaseViewHolder> adapter;
    /**
     * Both group lists are stored by reference and stay null until their setters run.
     */
    private List<GroupMemberBean> aList;
    private List<GroupMemberBean> mList;
    private boolean isSearch;    //搜索状态
    private boolean isAdmin;     //是管理员
    private boolean isCommunityAdmin;     //社区内是管理员
    private boolean isCommunityMember;     //社区内是成员
    /**
     * Like the other flags, this one stays false until its setter is called.
     */
    private boolean isGroupMember;
    /**
     * The community lists are kept beside the group lists rather than replacing them, and they
     * stay null until set.
     */
    private List<CommunityMemberBean.CommunityListBean> communityAdminList;
    private List<CommunityMemberBean.CommunityListBean> communityMemberList;
    /**
     * Starts as an empty list, so getList never returns null unless setList is given null.
     */
    private List<RecyclerParam> list = new ArrayList<>();
    private MemberDetailActivityParam param;

    public List<CommunityMemberBean.CommunityListBean> getCommunityAdminList() {
        return communityAdminList;
    }

    public void setCommunityAdminList(List<CommunityMemberBean.CommunityListBean> communityAdminList) {
        this.communityAdminList = communityAdminList;
    }

    public List<CommunityMemberBean.CommunityListBean> getCommunityMemberList() {
        return communityMemberList;
    }

    public void setCommunityMemberList(List<CommunityMemberBean.CommunityListBean> communityMemberList) {
        this.communityMemberList = communityMemberList;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public BaseQuickAdapter<RecyclerParam, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<RecyclerParam, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    public List<GroupMemberBean> getAList() {
        return aList;
    }

    public void setAList(List<GroupMemberBean> aList) {
        this.aList = aList;
    }

    public List<GroupMemberBean> getMList() {
        return mList;
    }

    public void setMList(List<GroupMemberBean> mList) {
        this.mList = mList;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public List<RecyclerParam> getList() {
        return list;
    }

    public void setList(List<RecyclerParam> list) {
        this.list = list;
    }

    public MemberDetailActivityParam getParam() {
        return param;
    }

    public void setParam(MemberDetailActivityParam param) {
        this.param = param;
    }

    public boolean isGroupMember() {
        return isGroupMember;
    }

    public void setGroupMember(boolean groupMember) {
        isGroupMember = groupMember;
    }

    public boolean isCommunityAdmin() {
        return isCommunityAdmin;
    }

    public void setCommunityAdmin(boolean communityAdmin) {
        isCommunityAdmin = communityAdmin;
    }

    public boolean isCommunityMember() {
        return isCommunityMember;
    }

    public void setCommunityMember(boolean communityMember) {
        isCommunityMember = communityMember;
    }
}
