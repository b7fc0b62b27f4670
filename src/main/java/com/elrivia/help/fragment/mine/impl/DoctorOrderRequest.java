/*
 * Paging filter of doctor id and order state that selectDoctorOrder sends, wrapped in a
 * PagingParam, to the doctor order list endpoint. Accessors only, with no checks.
 */
package com.elrivia.help.fragment.mine.impl;

public class DoctorOrderRequest {
    /**
     * 用户id
     */
    private String doctorId;

    /**
     * 订单状态
     */
    private Integer orderState;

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
}
