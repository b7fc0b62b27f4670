/*
 * Mutable state for the group detail screen: the id-or-code and type, the admin and member lists
 * with their adapters, the cluster id passed to the complaint screen, and a
 * MemberDetailActivityParam. GroupDetailActivity reads the admin list, member list and cluster id
 * from it when rows or the complaint button are clicked. Every field starts null or 0 until its
 * setter runs, and getters return the stored references as they are.
 */
package com.elrivia.help.activity.patient.community.chat.group.detail.parameter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.activity.patient.community.chat.member.detail.parameter.MemberDetailActivityParam;
import com.elrivia.help.bean.patient.community.chat.group.GroupMemberBean;

import java.util.List;

public class ActivityParam {
    private String idOrHxCode;
    private int type;

    /**
     * Admin list; the activity opens member search with it once it holds more than five entries.
     */
    private List<GroupMemberBean> aList;

    public String getIdOrHxCode() {
        return idOrHxCode;
    }

    public void setIdOrHxCode(String idOrHxCode) {
        this.idOrHxCode = idOrHxCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BaseQuickAdapter<GroupMemberBean, BaseViewHolder> getAdminAdapter() {
        return adminAdapter;
    }

    public void setAdminAdapter(BaseQuickAdapter<GroupMemberBean, BaseViewHolder> adminAdapter) {
        this.adminAdapter = adminAdapter;
    }

    /**
     * Returns the same list object that was set, so changes made through it are seen by every
     * holder of that reference.
     */
    public List<GroupMemberBean> getAList() {
        return aList;
    }

    public void setAList(List<GroupMemberBean> aList) {
        this.aList = aList;
    }

    public BaseQuickAdapter<GroupMemberBean, BaseViewHolder> getMemberAdapter() {
        return memberAdapter;
    }

    public void setMemberAdapter(BaseQuickAdapter<GroupMemberBean, BaseViewHolder> memberAdapter) {
        this.memberAdapter = memberAdapter;
    }

    public List<GroupMemberBean> getMList() {
        return mList;
    }

    public void setMList(List<GroupMemberBean> mList) {
        this.mList = mList;
    }

    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public MemberDetailActivityParam getParam() {
        return param;
    }

    public void setParam(MemberDetailActivityParam param) {
        this.param = param;
    }

    private BaseQuickAdapter<GroupMemberBean, BaseViewHolder> adminAdapter;
    private BaseQuickAdapter<GroupMemberBean, BaseViewHolder> memberAdapter;
    /**
     * Member list, used by the activity the same way as aList but for the member row.
     */
    private List<GroupMemberBean> mList;

    private String clusterId;

    private MemberDetailActivityParam param;
}
