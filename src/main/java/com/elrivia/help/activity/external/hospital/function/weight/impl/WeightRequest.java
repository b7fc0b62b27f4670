/*
 * Carries the parameters posted to the weight chart and record endpoints. The same bean type
 * serves all four request-based calls in WeightPresenterImpl, and every field is a String left
 * null until set.
 */
package com.elrivia.help.activity.external.hospital.function.weight.impl;

/**
 * Nothing here checks which fields a given endpoint needs; the caller fills whichever ones that
 * call reads.
 */
public class WeightRequest {
    // 就诊人ID
    private String custId;
    // 医生ID
    private String doctorId;
    // 查询月份
    private String selectMonth;
    // 更新的服务包ID
    private String serviceId;
    // 服务人员ID
    private String servicePersonnelId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getSelectMonth() {
        return selectMonth;
    }

    public void setSelectMonth(String selectMonth) {
        this.selectMonth = selectMonth;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServicePersonnelId() {
        return servicePersonnelId;
    }

    public void setServicePersonnelId(String servicePersonnelId) {
        this.servicePersonnelId = servicePersonnelId;
    }
}
