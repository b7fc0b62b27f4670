/*
 * Describes a patient's file: personal details such as names, age, sex, birthday and phone,
 * pregnancy-related values, a friend flag and the groups the patient belongs to. Age and sex are
 * ints here and read 0 when never set, while the member bean in AllPatientGroupBeanNew keeps both
 * as Strings, so values moved between them need conversion. groupName holds a single name while
 * groupVoList lists each group as an id and name pair, and nothing here keeps the two in
 * agreement. The class does not implement Serializable.
 */
package com.elrivia.help.bean.patient;

import java.util.List;

public class PatientFileInfoBean {

    private String archivesName;
    /**
     * An int, so an unset age and an age of zero look the same.
     */
    private int custAge;
    private String custBirthday;
    private String custDisease;
    private String custHeadSculpture;
    private String custHxCode;
    private String custId;
    private String custLastMenses;
    /**
     * custName, custNickname and custRealName are three separate fields set independently; nothing
     * here falls back from one to another.
     */
    private String custName;
    private String custNation;
    private String custNickname;
    private String custPhone;
    private String custRealName;
    /**
     * An int code with no constants or range check in this class; 0 is also what an unset value
     * reads as.
     */
    private int custSex;
    private String custWeight;
    private String groupName;
    /**
     * A String, not a boolean, so it holds whatever text the caller stores and must be compared as
     * text.
     */
    private String isFriend;
    /**
     * The pregnancy values are Strings, weights and embryo count included, and need parsing for
     * any arithmetic.
     */
    private String pregBeforeWeight;
    private String pregEmbryoNum;
    private String pregExpectingDate;
    /**
     * The list is stored and returned without copying and is null until set.
     */
    private List<GroupVoListBean> groupVoList;

    public String getArchivesName() {
        return archivesName;
    }

    public void setArchivesName(String archivesName) {
        this.archivesName = archivesName;
    }

    public int getCustAge() {
        return custAge;
    }

    public void setCustAge(int custAge) {
        this.custAge = custAge;
    }

    public String getCustBirthday() {
        return custBirthday;
    }

    public void setCustBirthday(String custBirthday) {
        this.custBirthday = custBirthday;
    }

    public String getCustDisease() {
        return custDisease;
    }

    public void setCustDisease(String custDisease) {
        this.custDisease = custDisease;
    }

    public String getCustHeadSculpture() {
        return custHeadSculpture;
    }

    public void setCustHeadSculpture(String custHeadSculpture) {
        this.custHeadSculpture = custHeadSculpture;
    }

    public String getCustHxCode() {
        return custHxCode;
    }

    public void setCustHxCode(String custHxCode) {
        this.custHxCode = custHxCode;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustLastMenses() {
        return custLastMenses;
    }

    public void setCustLastMenses(String custLastMenses) {
        this.custLastMenses = custLastMenses;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustNation() {
        return custNation;
    }

    public void setCustNation(String custNation) {
        this.custNation = custNation;
    }

    public String getCustNickname() {
        return custNickname;
    }

    public void setCustNickname(String custNickname) {
        this.custNickname = custNickname;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getCustRealName() {
        return custRealName;
    }

    public void setCustRealName(String custRealName) {
        this.custRealName = custRealName;
    }

    public int getCustSex() {
        return custSex;
    }

    public void setCustSex(int custSex) {
        this.custSex = custSex;
    }

    public String getCustWeight() {
        return custWeight;
    }

    public void setCustWeight(String custWeight) {
        this.custWeight = custWeight;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getPregBeforeWeight() {
        return pregBeforeWeight;
    }

    public void setPregBeforeWeight(String pregBeforeWeight) {
        this.pregBeforeWeight = pregBeforeWeight;
    }

    public String getPregEmbryoNum() {
        return pregEmbryoNum;
    }

    public void setPregEmbryoNum(String pregEmbryoNum) {
        this.pregEmbryoNum = pregEmbryoNum;
    }

    public String getPregExpectingDate() {
        return pregExpectingDate;
    }

    public void setPregExpectingDate(String pregExpectingDate) {
        this.pregExpectingDate = pregExpectingDate;
    }

    public List<GroupVoListBean> getGroupVoList() {
        return groupVoList;
    }

    public void setGroupVoList(List<GroupVoListBean> groupVoList) {
        this.groupVoList = groupVoList;
    }

    /**
     * One group membership as an id and name pair, both Strings with no checks.
     */
    public static class GroupVoListBean {

        private String groupName;
        /**
         * Named plainly id, unlike the groupId used in the group-list beans.
         */
        private String id;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


    }
}
