/*
 * Holds the referral management home data for a doctor: the doctor's own hospital, four counts of
 * received and pending referrals, a screening-personnel flag with its count, and the target
 * hospital's departments. ReferralManagementPresenterImpl passes it unchanged from the service to
 * showMainResult when the result is non-null.
 */
package com.elrivia.help.activity.medical.referral.impl;

import java.util.List;

/**
 * 转诊管理实体类
 */
public class ReferralManageBean {

    /**
     * 所属医院对象
     */
    private ReferralHospitalBean doctorHospital; //Object false 所属医院对象
    /**
     * 接诊医生未处理的接受转诊数量
     */
    private int hasServiceNumber; //Int false 接诊医生未处理的接受转诊数量
    /**
     * 是否是筛查宝人员
     */
    private boolean isScreeningPatient; //Boolean false 是否是筛查宝人员：true=是，false=否
    /**
     * 接诊医生总共接收转诊数量
     */
    private int receptionNumber; //Int false 接诊医生总共接收转诊数量
    /**
     * 筛查宝人员转诊总数
     */
    private int screeningPatientNumber; //Int false
    /**
     * 接诊医生接收未接诊转诊总数量
     */
    private int serviceTotalNumber; //Int false 接诊医生接收未接诊转诊总数量

    /**
     * 目标转诊医院科室
     */
    private List<ReferralHospitalDepartmentBean> restMedDepartmentInHospitalList;

    public ReferralHospitalBean getDoctorHospital() {
        return doctorHospital;
    }

    public void setDoctorHospital(ReferralHospitalBean doctorHospital) {
        this.doctorHospital = doctorHospital;
    }

    /**
     * An unset count reads as 0, and a screen cannot tell that apart from a real zero.
     */
    public int getHasServiceNumber() {
        return hasServiceNumber;
    }

    public void setHasServiceNumber(int hasServiceNumber) {
        this.hasServiceNumber = hasServiceNumber;
    }

    /**
     * The boolean field itself starts with is, so its accessors are named isIsScreeningPatient and
     * setIsScreeningPatient.
     */
    public boolean isIsScreeningPatient() {
        return isScreeningPatient;
    }

    public void setIsScreeningPatient(boolean isScreeningPatient) {
        this.isScreeningPatient = isScreeningPatient;
    }

    public int getReceptionNumber() {
        return receptionNumber;
    }

    public void setReceptionNumber(int receptionNumber) {
        this.receptionNumber = receptionNumber;
    }

    public int getScreeningPatientNumber() {
        return screeningPatientNumber;
    }

    public void setScreeningPatientNumber(int screeningPatientNumber) {
        this.screeningPatientNumber = screeningPatientNumber;
    }

    public int getServiceTotalNumber() {
        return serviceTotalNumber;
    }

    public void setServiceTotalNumber(int serviceTotalNumber) {
        this.serviceTotalNumber = serviceTotalNumber;
    }

    /**
     * @return 目标转诊医院科室
     */
    public List<ReferralHospitalDepartmentBean> getRestMedDepartmentInHospitalList() {
        // Returns null until a list has been set. The stored list is returned as is.
        return restMedDepartmentInHospitalList;
    }

    /**
     * 设置目标转诊医院科室
     *
     * @param restMedDepartmentInHospitalList 目标转诊医院科室
     */
    public void setRestMedDepartmentInHospitalList(List<ReferralHospitalDepartmentBean> restMedDepartmentInHospitalList) {
        // The list is stored by reference, so later changes to the caller's list show through this
        // bean.
        this.restMedDepartmentInHospitalList = restMedDepartmentInHospitalList;
    }
}
