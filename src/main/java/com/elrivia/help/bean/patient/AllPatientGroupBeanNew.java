/*
 * Models a patient group and its members for a two-level expandable list in the adapter library:
 * the outer class is the header row and the nested CustListBean is the child row. Headers report
 * item type 0 and level 0 and children report item type 1, so an adapter that maps each type to
 * its own layout can draw both from one list. The group's custList holds CustListBean members, but
 * the inherited AbstractExpandableItem keeps its own child list, so members must also be added
 * there to appear when the group expands. Unlike AllPatientGroupBean, the children here are plain
 * beans rather than Patient entries, and neither class implements Serializable.
 */
package com.elrivia.help.bean.patient;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AllPatientGroupBeanNew extends AbstractExpandableItem<AllPatientGroupBeanNew.CustListBean> implements MultiItemEntity {

    private String groupId;
    private String groupName;
    /**
     * custNum is stored as given and never computed from custList's size, so the two can differ.
     */
    private int custNum;
    /**
     * Kept as an int set from outside; nothing in this class enforces it as a limit.
     */
    private int maximumGroups;
    private List<CustListBean> custList;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getCustNum() {
        return custNum;
    }

    public void setCustNum(int custNum) {
        this.custNum = custNum;
    }

    public int getMaximumGroups() {
        return maximumGroups;
    }

    public void setMaximumGroups(int maximumGroups) {
        this.maximumGroups = maximumGroups;
    }

    public List<CustListBean> getCustList() {
        return custList;
    }

    public void setCustList(List<CustListBean> custList) {
        this.custList = custList;
    }

    @Override
    public int getItemType() {
        // Must differ from CustListBean's 1 so an adapter can tell headers from members.
        return 0;
    }

    @Override
    public int getLevel() {
        // Header rows sit at level 0; CustListBean has no level of its own because it implements
        // only MultiItemEntity.
        return 0;
    }

    /**
     * One member row; every field is a String, age, weight, birthday and embryo count included, so
     * any numeric use needs parsing and may meet null.
     */
    public static class CustListBean implements  MultiItemEntity {

        private String custID;
        private String custName;
        private String custHeadSculpture;
        private String custSex;
        private String custAge;
        private String friendRemark;
        private String friendApplyTime;
        private String custPhone;
        /**
         * A per-member copy of a group name, set separately from the enclosing group's groupName.
         */
        private String groupName;
        private String custWeight;
        private String custLastMenses;
        private String custDisease;
        private String custNickname;
        private String pregBeforeWeight;
        /**
         * Dates such as this one are plain Strings with no parsing or format check.
         */
        private String pregExpectingDate;
        private String custBirthday;
        private String custNation;
        private String pregEmbryoNum;
        private String custHxCode;
        private String other;

        public String getCustID() {
            return custID;
        }

        public void setCustID(String custID) {
            this.custID = custID;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getCustHeadSculpture() {
            return custHeadSculpture;
        }

        public void setCustHeadSculpture(String custHeadSculpture) {
            this.custHeadSculpture = custHeadSculpture;
        }

        public String getCustSex() {
            return custSex;
        }

        public void setCustSex(String custSex) {
            this.custSex = custSex;
        }

        public String getCustAge() {
            return custAge;
        }

        public void setCustAge(String custAge) {
            this.custAge = custAge;
        }

        public String getFriendRemark() {
            return friendRemark;
        }

        public void setFriendRemark(String friendRemark) {
            this.friendRemark = friendRemark;
        }

        public String getFriendApplyTime() {
            return friendApplyTime;
        }

        public void setFriendApplyTime(String friendApplyTime) {
            this.friendApplyTime = friendApplyTime;
        }

        public String getCustPhone() {
            return custPhone;
        }

        public void setCustPhone(String custPhone) {
            this.custPhone = custPhone;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getCustWeight() {
            return custWeight;
        }

        public void setCustWeight(String custWeight) {
            this.custWeight = custWeight;
        }

        public String getCustLastMenses() {
            return custLastMenses;
        }

        public void setCustLastMenses(String custLastMenses) {
            this.custLastMenses = custLastMenses;
        }

        public String getCustDisease() {
            return custDisease;
        }

        public void setCustDisease(String custDisease) {
            this.custDisease = custDisease;
        }

        public String getCustNickname() {
            return custNickname;
        }

        public void setCustNickname(String custNickname) {
            this.custNickname = custNickname;
        }

        public String getPregBeforeWeight() {
            return pregBeforeWeight;
        }

        public void setPregBeforeWeight(String pregBeforeWeight) {
            this.pregBeforeWeight = pregBeforeWeight;
        }

        public String getPregExpectingDate() {
            return pregExpectingDate;
        }

        public void setPregExpectingDate(String pregExpectingDate) {
            this.pregExpectingDate = pregExpectingDate;
        }

        public String getCustBirthday() {
            return custBirthday;
        }

        public void setCustBirthday(String custBirthday) {
            this.custBirthday = custBirthday;
        }

        public String getCustNation() {
            return custNation;
        }

        public void setCustNation(String custNation) {
            this.custNation = custNation;
        }

        public String getPregEmbryoNum() {
            return pregEmbryoNum;
        }

        public void setPregEmbryoNum(String pregEmbryoNum) {
            this.pregEmbryoNum = pregEmbryoNum;
        }

        public String getCustHxCode() {
            return custHxCode;
        }

        public void setCustHxCode(String custHxCode) {
            this.custHxCode = custHxCode;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }


        /**
         * The sortLetters field is declared further down, after these accessors; this class never
         * fills it, so it stays null until a caller sets it.
         */
        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        private String sortLetters;

        @Override
        public int getItemType() {
            // Type 1 marks member rows, distinct from the header's 0; changing either value
            // changes which layout an adapter keyed on these types picks.
            return 1;
        }
    }
}
