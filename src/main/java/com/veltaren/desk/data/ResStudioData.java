/*
 * Response bean carrying one HomeInfo payload in its value field. HomeInfo holds the user's id,
 * name, hospital, position, department names, unread-message text and head-image reference as
 * plain strings, plus a list of HomeBanner entries, each holding a cover string and an id string.
 * Both nested types are inner classes, not static ones, so building one directly in Java code
 * needs an enclosing ResStudioData instance.
 */
package com.veltaren.desk.data;

import com.gallenix.base.BaseDataBean;

import java.io.Serializable;
import java.util.List;

public class ResStudioData extends BaseDataBean {
    /**
     * The single payload of the response; it stays null until setValue or a deserializer fills it,
     * so callers of getValue must allow for null.
     */
    private ResStudioData.HomeInfo value;

    public ResStudioData.HomeInfo getValue() {
        return value;
    }

    public void setValue(ResStudioData.HomeInfo value) {
        this.value = value;
    }

    public class HomeInfo implements Serializable {
        private String userId;
        private String userName;
        private String doctorHospitalName;
        private String doctorPositionName;
        private String deptSubNames;
        /**
         * Kept as a String, not a number, so any arithmetic on it needs parsing first, and it may
         * be null.
         */
        private String unreadMessage;
        private String userHeadSculpture;
        /**
         * The banner list may be null or empty, and the getter returns the stored list itself, so
         * changes made through it alter this object.
         */
        private List<ResStudioData.HomeBanner> advertImgLists;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDoctorPositionName() {
            return doctorPositionName;
        }

        public void setDoctorPositionName(String doctorPositionName) {
            this.doctorPositionName = doctorPositionName;
        }

        public String getDoctorHospitalName() {
            return doctorHospitalName;
        }

        public void setDoctorHospitalName(String doctorHospitalName) {
            this.doctorHospitalName = doctorHospitalName;
        }

        public String getDeptSubNames() {
            return deptSubNames;
        }

        public void setDeptSubNames(String deptSubNames) {
            this.deptSubNames = deptSubNames;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUnreadMessage() {
            return unreadMessage;
        }

        public void setUnreadMessage(String unreadMessage) {
            this.unreadMessage = unreadMessage;
        }

        public String getUserHeadSculpture() {
            return userHeadSculpture;
        }

        public void setUserHeadSculpture(String userHeadSculpture) {
            this.userHeadSculpture = userHeadSculpture;
        }

        public List<ResStudioData.HomeBanner> getAdvertImgLists() {
            return advertImgLists;
        }

        public void setAdvertImgLists(List<ResStudioData.HomeBanner> advertImgLists) {
            this.advertImgLists = advertImgLists;
        }
    }

    /**
     * One banner entry; advcover and advid are free strings with no checks, and either may be
     * null.
     */
    public class HomeBanner implements Serializable {
        private String advcover;
        private String advid;

        public String getAdvid() {
            return advid;
        }

        public void setAdvid(String advid) {
            this.advid = advid;
        }

        public String getAdvcover() {
            return advcover;
        }

        public void setAdvcover(String advcover) {
            this.advcover = advcover;
        }
    }
}
