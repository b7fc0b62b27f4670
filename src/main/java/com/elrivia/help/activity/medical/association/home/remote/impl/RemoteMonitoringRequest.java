/*
 * Carries the query values sent as the value of a paged request. The list screen always fills
 * doctorId and fills communityId only when it is non-empty. It never sets medRemoteMonitoringId,
 * so that field stays null there.
 */
package com.elrivia.help.activity.medical.association.home.remote.impl;

/**
 * 描述：远程监测请求体
 */
public class RemoteMonitoringRequest {
    //    社区id
    private String communityId;
    //    接诊医生id
    private String doctorId;
    //    主键id
    private String medRemoteMonitoringId;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getMedRemoteMonitoringId() {
        return medRemoteMonitoringId;
    }

    public void setMedRemoteMonitoringId(String medRemoteMonitoringId) {
        this.medRemoteMonitoringId = medRemoteMonitoringId;
    }
}
