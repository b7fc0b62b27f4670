/*
 * Read-only doctor profile draft: a staging flag, department ids and names, hospital and position
 * ids with names, id card, name and sex, and two image references, one for a hand-held id card and
 * one for a licence.
 */
package com.elrivia.help.bean.userinfo;

public class StagingUserInfoBean {
    /**
     * staging reads false when unassigned, so an absent value and false look the same.
     */
    private boolean staging;
    /**
     * deptSubIds and deptSubNames are single Strings; nothing here keeps ids and names matched up.
     */
    private String deptSubIds;
    private String deptSubNames;
    private String doctorHospital;
    private String doctorHospitalName;
    private String doctorPositionId;
    private String doctorPositionName;
    private String userIcard;
    private String userName;
    private String userSex;
    private DoctorHandIcardVo doctorHandIcardVo;
    private DoctorLicenceVo doctorLicenceVo;

    public boolean isStaging() {
        return staging;
    }

    public String getDeptSubIds() {
        return deptSubIds;
    }

    public String getDeptSubNames() {
        return deptSubNames;
    }

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public String getDoctorHospitalName() {
        return doctorHospitalName;
    }

    public String getDoctorPositionId() {
        return doctorPositionId;
    }

    public String getDoctorPositionName() {
        return doctorPositionName;
    }

    public String getUserIcard() {
        return userIcard;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSex() {
        return userSex;
    }

    /**
     * Returns null when no nested object was assigned, so check for null before calling getFullUrl
     * or getKey.
     */
    public DoctorHandIcardVo getDoctorHandIcardVo() {
        return doctorHandIcardVo;
    }

    public DoctorLicenceVo getDoctorLicenceVo() {
        return doctorLicenceVo;
    }

    /**
     * Both nested classes have the same fullUrl and key fields but are separate types, so one
     * can't be passed where the other is expected.
     */
    public static class DoctorHandIcardVo {
        private String fullUrl;
        private String key;

        public String getFullUrl() {
            return fullUrl;
        }

        public String getKey() {
            return key;
        }
    }

    public static class DoctorLicenceVo {
        private String fullUrl;
        private String key;

        public String getFullUrl() {
            return fullUrl;
        }

        public String getKey() {
            return key;
        }
    }
}
