package com.elrivia.help.bean.doctor;

import com.elrivia.help.bean.BaseResponseBean;

import java.util.List;

/**
 * Wraps a group-list response: value holds an overall count and the list of GroupBean entries, on
 * top of whatever BaseResponseBean provides.
 */
public class GroupResultsBean extends BaseResponseBean {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {
        /**
         * groupAllNum is stored on its own and is not derived from the list's size, so the two can
         * differ. It is 0 if never set.
         */
        private int groupAllNum;
        /**
         * The list stays null until it is set, so callers must check it before iterating.
         */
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

        public void setGroupMemberInfoModelList(List<GroupBean> groupMemberInfoModelList) {
            this.groupMemberInfoModelList = groupMemberInfoModelList;
        }


    }
}
