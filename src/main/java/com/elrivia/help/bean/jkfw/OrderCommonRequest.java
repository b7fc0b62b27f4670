/*
 * Carries a doctor id, a type and a list of phrase strings as one request object. Each value is
 * set and read independently through plain accessors.
 */
package com.elrivia.help.bean.jkfw;

import java.util.List;

public class OrderCommonRequest {


    /**
     * usefulExpressionsDoctorId : 医生id
     * usefulExpressionsType : 常用语类型
     * orderList : 常用语内容
     */

    private String usefulExpressionsDoctorId;
    /**
     * Held as a String, unlike the int type in JkfwRequest, so no numeric default applies and it
     * reads as null until set.
     */
    private String usefulExpressionsType;
    private List<String> orderList;

    public String getUsefulExpressionsDoctorId() {
        return usefulExpressionsDoctorId;
    }

    public void setUsefulExpressionsDoctorId(String usefulExpressionsDoctorId) {
        this.usefulExpressionsDoctorId = usefulExpressionsDoctorId;
    }

    public String getUsefulExpressionsType() {
        return usefulExpressionsType;
    }

    public void setUsefulExpressionsType(String usefulExpressionsType) {
        this.usefulExpressionsType = usefulExpressionsType;
    }

    public List<String> getOrderList() {
        return orderList;
    }

    /**
     * Stores the list reference itself, so later changes the caller makes to that list show
     * through getOrderList. Null is accepted and returned as-is.
     */
    public void setOrderList(List<String> orderList) {
        this.orderList = orderList;
    }
}
