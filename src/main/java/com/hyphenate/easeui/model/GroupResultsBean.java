/*
 * Pairs a total count with a list of GroupBean entries. The two are set separately, and nothing
 * keeps the count equal to the list size.
 */
package com.hyphenate.easeui.model;

import java.util.List;

public class GroupResultsBean {

    private int groupAllNum;
    private List<GroupBean> groupMemberInfoModelList;

    public int getGroupAllNum() {
        return groupAllNum;
    }

    public void setGroupAllNum(int groupAllNum) {
        this.groupAllNum = groupAllNum;
    }

    public List<GroupBean> getGroupMemberInfoModelList() {
        return groupMemberInfoModelList;
    }

    /**
     * Only the reference is stored, so later changes to the caller's list show through the getter.
     */
    public void setGroupMemberInfoModelList(List<GroupBean> groupMemberInfoModelList) {
        this.groupMemberInfoModelList = groupMemberInfoModelList;
    }
}
