/*
 * Response for one service member's detail: value is a DetailServiceData that pairs the member's
 * profile (GroupMemberData) with two lists of ServiceData entries, excutesToday and excutesHis.
 * Both lists use the same entry type, so one row layout can serve either, and either may be null
 * or empty on its own. All nested types are inner classes and need an enclosing
 * ResDetailServiceData to be built. Apart from isFriend, every field is a string and stays null
 * when not set.
 */
package com.veltaren.jkfw.data;

import com.gallenix.base.BaseDataBean;

import java.io.Serializable;
import java.util.List;

public class ResDetailServiceData extends BaseDataBean {

    /**
     * Null until set; the profile and both lists are reached only through it.
     */
    private DetailServiceData value;

    public DetailServiceData getValue() {
        return value;
    }

    public void setValue(DetailServiceData value) {
        this.value = value;
    }

    public class DetailServiceData implements Serializable {
        private GroupMemberData healthGroupMemberModel;
        /**
         * Entries for today, kept apart from the history list; nothing here sorts either list or
         * removes duplicates between them.
         */
        private List<ServiceData> excutesToday;
        private List<ServiceData> excutesHis;

        public GroupMemberData getHealthGroupMemberModel() {
            return healthGroupMemberModel;
        }

        public void setHealthGroupMemberModel(GroupMemberData healthGroupMemberModel) {
            this.healthGroupMemberModel = healthGroupMemberModel;
        }

        public List<ServiceData> getExcutesToday() {
            return excutesToday;
        }

        public void setExcutesToday(List<ServiceData> excutesToday) {
            this.excutesToday = excutesToday;
        }

        public List<ServiceData> getExcutesHis() {
            return excutesHis;
        }

        public void setExcutesHis(List<ServiceData> excutesHis) {
            this.excutesHis = excutesHis;
        }
    }

    public class ServiceData implements Serializable {

        private String metId;
        private String metContent;
        /**
         * metType and metMode are free strings with no fixed set of values here.
         */
        private String metType;
        private String metTips;
        private String metMode;
        /**
         * dealSign is a string flag; this class defines no values for it, so comparisons must use
         * the exact text the data carries.
         */
        private String dealSign;
        private String createTime;

        public String getMetId() {
            return metId;
        }

        public void setMetId(String metId) {
            this.metId = metId;
        }

        public String getMetContent() {
            return metContent;
        }

        public void setMetContent(String metContent) {
            this.metContent = metContent;
        }

        public String getMetType() {
            return metType;
        }

        public void setMetType(String metType) {
            this.metType = metType;
        }

        public String getMetTips() {
            return metTips;
        }

        public void setMetTips(String metTips) {
            this.metTips = metTips;
        }

        public String getMetMode() {
            return metMode;
        }

        public void setMetMode(String metMode) {
            this.metMode = metMode;
        }

        public String getDealSign() {
            return dealSign;
        }

        public void setDealSign(String dealSign) {
            this.dealSign = dealSign;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    public class GroupMemberData implements Serializable {
        private String gmeId;
        private String gmePhotohead;
        private String gmeName;
        private String gmeTelphone;
        /**
         * gmeAge is a string, so sorting or comparing ages needs parsing first; as text, "9" sorts
         * after "10".
         */
        private String gmeAge;
        private String macSex;
        private String macHxCode;
        /**
         * The only primitive field in these response beans: it defaults to 0 rather than null when
         * never set, so 0 cannot be told apart from a missing value.
         */
        private int isFriend;

        public String getGmeAge() {
            return gmeAge;
        }

        public void setGmeAge(String gmeAge) {
            this.gmeAge = gmeAge;
        }

        public String getGmeId() {
            return gmeId;
        }

        public void setGmeId(String gmeId) {
            this.gmeId = gmeId;
        }

        public String getGmeName() {
            return gmeName;
        }

        public void setGmeName(String gmeName) {
            this.gmeName = gmeName;
        }

        public String getGmePhotohead() {
            return gmePhotohead;
        }

        public void setGmePhotohead(String gmePhotohead) {
            this.gmePhotohead = gmePhotohead;
        }

        public String getGmeTelphone() {
            return gmeTelphone;
        }

        public void setGmeTelphone(String gmeTelphone) {
            this.gmeTelphone = gmeTelphone;
        }

        public String getMacSex() {
            return macSex;
        }

        public void setMacSex(String macSex) {
            this.macSex = macSex;
        }

        public String getMacHxCode() {
            return macHxCode;
        }

        public void setMacHxCode(String macHxCode) {
            this.macHxCode = macHxCode;
        }

        public int getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }
    }
}
