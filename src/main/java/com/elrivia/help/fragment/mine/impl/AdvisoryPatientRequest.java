/*
 * Carries a doctor id, an order state and a patient id as the paging filter for
 * selectPageAdvisoryByPatientId in InServicePresenterImpl, which wraps it in a PagingParam.
 * Accessors only, with no checks, so any field may be null.
 */
package com.elrivia.help.fragment.mine.impl;

public class AdvisoryPatientRequest {
    /**
     * 当前登录医生id
     */
    private String doctorId;

    /**
     * 订单状态
     */
    private Integer orderState;
    /**
     * 购买用户id
     */
    private String patientId;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public Integer getOrderState() {
        return orderState;
    }

    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
