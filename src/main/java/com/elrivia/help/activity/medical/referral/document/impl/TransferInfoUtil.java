/*
 * Copies fields of a fetched TransferInfo into the separate bean types that other referral code
 * takes: the target hospital, the target department and the patient. Each method builds a new
 * object on every call and sets only the properties shown, leaving the rest at their defaults.
 */
package com.elrivia.help.activity.medical.referral.document.impl;

import com.elrivia.help.activity.medical.referral.impl.ReferralHospitalBean;
import com.elrivia.help.activity.medical.referral.impl.ReferralHospitalDepartmentBean;
import com.elrivia.help.activity.medical.referral.state.impl.TransferInfo;
import com.elrivia.help.db.Patient;

/**
 * 转诊工具类
 */
public class TransferInfoUtil {
    /**
     * 获取转诊目标医院
     *
     * @param transferInfo 转诊信息
     */
    public static ReferralHospitalBean getHospital(TransferInfo transferInfo) {
        // transferInfo is dereferenced with no check, so a null argument throws
        // NullPointerException.
        ReferralHospitalBean referralHospitalBean = new ReferralHospitalBean();
        referralHospitalBean.setHosId(transferInfo.getTreatmentHospitalId());
        referralHospitalBean.setHosName(transferInfo.getTreatmentHospitalName());
        referralHospitalBean.setHosCover(transferInfo.getTreatmentHospitalCover());
        return referralHospitalBean;
    }

    /**
     * 获取转诊目标科室
     *
     * @param transferInfo 转诊信息
     */
    public static ReferralHospitalDepartmentBean getDepartment(TransferInfo transferInfo) {
        ReferralHospitalDepartmentBean departmentBean = new ReferralHospitalDepartmentBean();
        departmentBean.setDeptName(transferInfo.getTreatmentDeptName());
        departmentBean.setDeptId(transferInfo.getTreatmentDeptId());
        // Both the dept and the department name and id pairs are copied, because the bean keeps
        // them as separate properties.
        departmentBean.setDepartmentName(transferInfo.getTreatmentDepartmentName());
        departmentBean.setDepartmentId(transferInfo.getTreatmentDepartmentId());
        return departmentBean;
    }

    /**
     * 获取病人
     *
     * @param transferInfo 转诊信息
     */
    public static Patient getPatient(TransferInfo transferInfo) {
        Patient patient = new Patient();
        patient.setCustName(transferInfo.getCusName());
        // Concatenating with an empty string turns the age into text, so an age of 45 becomes
        // "45".
        patient.setCustAge(transferInfo.getCusAge() + "");
        patient.setCustSex(transferInfo.getCusSex());
        patient.setCustID(transferInfo.getTreatmentCusId());
        return patient;
    }
}
