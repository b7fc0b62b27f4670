/*
 * Holds the data sent to finish a consultation order: the order id, a handling id and the handling
 * result text.
 */
package com.elrivia.help.activity.remote.consultation.service.section.bean;

public class FinishOrderRequest {
    private String advisoryOrderId;

    private String orderHandlingId;

    /**
     * Free text with no length or content check here.
     */
    private String orderHandlingResult;

    public String getAdvisoryOrderId() {
        return advisoryOrderId;
    }

    public void setAdvisoryOrderId(String advisoryOrderId) {
        this.advisoryOrderId = advisoryOrderId;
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
