/*
 * Holds the order ID, state code and handling reason that the finish-reason and refuse-reason
 * presenters both pass to the service's chargebackOrRejectOrder call. All four fields are plain
 * nullable values with no validation.
 */
package com.elrivia.help.activity.remote.consultation.service.section.bean;

public class RejectOrderRequest {
    // 咨询订单ID
    private String advisoryOrderId;

    // 订单状态
    private Integer oderState;

    // 拒绝理由ID
    private String orderHandlingId;

    // 拒绝理由描述
    private String orderHandlingResult;

    public String getAdvisoryOrderId() {
        return advisoryOrderId;
    }

    public void setAdvisoryOrderId(String advisoryOrderId) {
        this.advisoryOrderId = advisoryOrderId;
    }

    /**
     * The state is a boxed Integer, so this returns null if setOderState was never called, and
     * unboxing that into an int would throw.
     */
    public Integer getOderState() {
        return oderState;
    }

    public void setOderState(Integer oderState) {
        this.oderState = oderState;
    }

    public String getOrderHandlingId() {
        return orderHandlingId;
    }

    public void setOrderHandlingId(String orderHandlingId) {
        this.orderHandlingId = orderHandlingId;
    }

    public String getOrderHandlingResult() {
        return orderHandlingResult;
    }

    public void setOrderHandlingResult(String orderHandlingResult) {
        this.orderHandlingResult = orderHandlingResult;
    }
}
