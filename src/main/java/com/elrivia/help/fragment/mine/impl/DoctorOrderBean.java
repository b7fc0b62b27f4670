/*
 * Serializable order record used as the item type of the paged results from both requests in
 * InServicePresenterImpl. Beyond its accessors it derives display values: whether a rating exists,
 * a one-character label for the order type, and an OrderCommentBean built from the patient and
 * rating fields. Being Serializable, it can be put into an Intent or Bundle. Nothing is validated,
 * so any field may be null.
 */
package com.elrivia.help.fragment.mine.impl;

import com.elrivia.help.activity.remote.consultation.service.section.bean.OrderCommentBean;

import java.io.Serializable;

public class DoctorOrderBean implements Serializable {
    /**
     * 问诊订单类型
     */
    private Integer advisoryOrderType;

    /**
     * 患者名称
     */
    private String cusName;

    /**
     * 用户电话号码
     */
    private String custPhone;

    /**
     * 订单状态
     */
    private Integer oderState;

    /**
     * 订单金额
     */
    private String orderAmount;

    /**
     * 订单评价内容
     */
    private String orderEvaluateContent;

    /**
     * 订单评价星级
     */
    private Integer orderEvaluateSatr;

    /**
     * 订单处理结果
     */
    private String orderHandlingResult;

    /**
     * 订单名称
     */
    private String orderName;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 支付时间
     */
    private String orderPayTime;

    /**
     * 订单类型
     */
    private Integer orderType;

    /**
     * These three patient fields have their own accessors and are also read by
     * getOrderCommentBean, which passes them on unchanged.
     */
    private Integer patientSex;

    private String patientHeadPortrait;

    private String patientAge;

    /**
     * True only when a star rating is present and non-zero. Null or 0 both mean no comment, while
     * 3 gives true. The content text is not checked, so a rating with empty content still counts.
     */
    public boolean hasComment(){
        return orderEvaluateSatr != null && orderEvaluateSatr != 0;
    }

    /**
     * Maps orderType to a one-character label. Values 0, 1, 2 and 3 each get their own character,
     * and any other value falls back to the same character as 0. The switch unboxes the Integer,
     * so orderType must be non-null before this is called.
     */
    public String getOrderTypeSingleChar(){
        switch (orderType) {
            case 0:
                return "服";
            case 1:
                return "课";
            case 2:
                return "图";
            case 3:
                return "视";
                default:
                    return "服";
        }
    }

    /**
     * Builds a new OrderCommentBean on every call from the patient avatar, name, sex and age plus
     * the star count and comment text. Later setter calls on this order do not change a bean that
     * was already returned.
     */
    public OrderCommentBean getOrderCommentBean(){
        OrderCommentBean bean = new OrderCommentBean();
        bean.setUserPic(patientHeadPortrait);
        bean.setUserName(cusName);
        bean.setUserSex(patientSex);
        bean.setUserAge(patientAge);
        bean.setStarNumber(orderEvaluateSatr);
        bean.setComment(orderEvaluateContent);
        return bean;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientHeadPortrait() {
        return patientHeadPortrait;
    }

    public void setPatientHeadPortrait(String patientHeadPortrait) {
        this.patientHeadPortrait = patientHeadPortrait;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public Integer getAdvisoryOrderType() {
        return advisoryOrderType;
    }

    public void setAdvisoryOrderType(Integer advisoryOrderType) {
        this.advisoryOrderType = advisoryOrderType;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public Integer getOderState() {
        return oderState;
    }

    public void setOderState(Integer oderState) {
        this.oderState = oderState;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderEvaluateContent() {
        return orderEvaluateContent;
    }

    public void setOrderEvaluateContent(String orderEvaluateContent) {
        this.orderEvaluateContent = orderEvaluateContent;
    }

    public Integer getOrderEvaluateSatr() {
        return orderEvaluateSatr;
    }

    public void setOrderEvaluateSatr(Integer orderEvaluateSatr) {
        this.orderEvaluateSatr = orderEvaluateSatr;
    }

    public String getOrderHandlingResult() {
        return orderHandlingResult;
    }

    public void setOrderHandlingResult(String orderHandlingResult) {
        this.orderHandlingResult = orderHandlingResult;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }
}
