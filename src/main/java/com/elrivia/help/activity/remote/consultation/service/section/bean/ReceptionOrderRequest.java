/*
 * Holds the two string IDs that CServiceDetailPresenterImpl.receptionOrder hands to the remote
 * service; both fields stay null until their setters are called, and nothing here checks them.
 */
package com.elrivia.help.activity.remote.consultation.service.section.bean;

public class ReceptionOrderRequest {

    // 咨询订单ID
    private String advisoryOrderId;

    // 接单订单ID
    private String orderReceptionId;

    public String getAdvisoryOrderId() {
        return advisoryOrderId;
    }

    public void setAdvisoryOrderId(String advisoryOrderId) {
        this.advisoryOrderId = advisoryOrderId;
    }

    public String getOrderReceptionId() {
        return orderReceptionId;
    }

    public void setOrderReceptionId(String orderReceptionId) {
        this.orderReceptionId = orderReceptionId;
    }
}
