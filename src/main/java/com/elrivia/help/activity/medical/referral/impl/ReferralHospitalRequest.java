/*
 * Holds the filter for listing referral hospitals: the receiving doctor's id and an optional
 * target hospital id. ReferralManagementPresenterImpl sends it as the value of a PagingParam.
 */
package com.elrivia.help.activity.medical.referral.impl;

/**
 * 转诊管理 查询医院列表实体类
 */
public class ReferralHospitalRequest {
    /**
     * doctorId
     */
    private String doctorId; //是否 String 接诊医生id
    /**
     * medicalId
     */
    private String medicalId; //是否 String 目标医院id

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getMedicalId() {
        return medicalId;
    }

    public void setMedicalId(String medicalId) {
        this.medicalId = medicalId;
    }
}
