/*
 * Holds one row of a consultation-order list: ids, type, state, times, money, rating and patient
 * identity. It is a plain getter/setter holder with no checks. It carries a subset of the detail
 * bean's fields: the video residue duration, handling result and picture list are absent, so those
 * must be fetched through the detail data. It is Serializable, so one row can be handed on as a
 * whole object.
 */
package com.elrivia.help.activity.remote.consultation.service.section.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the fields changes the computed one and stored
 * or passed instances written before the change can no longer be read.
 */
public class AdvisoryOrderListResponse implements Serializable {

    private String advisoryDiseaseDescription;

    private String advisoryOrderId;

    /**
     * Boxed Integer: null when the source omits it, and unboxing null, as in an == test against an
     * int code, throws NullPointerException.
     */
    private Integer advisoryOrderType;

    private String advisoryVideoAppointmentTime;

    private String orderCode;

    private String orderEvaluateContent;

    /**
     * Spelled Satr; the field and accessor names must stay as they are to match how data is mapped
     * in and out.
     */
    private Integer orderEvaluateSatr;

    private String orderHandlingTime;

    /**
     * Money is kept as text; this class does no parsing, rounding or formatting.
     */
    private String orderMoney;

    /**
     * All time fields are Strings with whatever format the source gave; nothing here parses them.
     */
    private String orderOverTime;

    private String orderReceptionTime;

    private String orderTime;

    private String patientAge;

    private String patientHeadPortrait;

    private String patientHxId;

    private String patientId;

    private String patientName;

    /**
     * Boxed code, null when absent.
     */
    private Integer patientSex;

    /**
     * Declared last but read and written like the others; the name keeps the oderState spelling
     * shared with the request, the detail beans and the OderState class.
     */
    private Integer oderState;

    public String getAdvisoryDiseaseDescription() {
        return advisoryDiseaseDescription;
    }

    public void setAdvisoryDiseaseDescription(String advisoryDiseaseDescription) {
        this.advisoryDiseaseDescription = advisoryDiseaseDescription;
    }

    public String getAdvisoryOrderId() {
        return advisoryOrderId;
    }

    public void setAdvisoryOrderId(String advisoryOrderId) {
        this.advisoryOrderId = advisoryOrderId;
    }

    public Integer getAdvisoryOrderType() {
        return advisoryOrderType;
    }

    public void setAdvisoryOrderType(Integer advisoryOrderType) {
        this.advisoryOrderType = advisoryOrderType;
    }

    public String getAdvisoryVideoAppointmentTime() {
        return advisoryVideoAppointmentTime;
    }

    public void setAdvisoryVideoAppointmentTime(String advisoryVideoAppointmentTime) {
        this.advisoryVideoAppointmentTime = advisoryVideoAppointmentTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    public String getOrderHandlingTime() {
        return orderHandlingTime;
    }

    public void setOrderHandlingTime(String orderHandlingTime) {
        this.orderHandlingTime = orderHandlingTime;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderOverTime() {
        return orderOverTime;
    }

    public void setOrderOverTime(String orderOverTime) {
        this.orderOverTime = orderOverTime;
    }

    public String getOrderReceptionTime() {
        return orderReceptionTime;
    }

    public void setOrderReceptionTime(String orderReceptionTime) {
        this.orderReceptionTime = orderReceptionTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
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

    public String getPatientHxId() {
        return patientHxId;
    }

    public void setPatientHxId(String patientHxId) {
        this.patientHxId = patientHxId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }


    public Integer getOderState() {
        return oderState;
    }

    public void setOderState(Integer oderState) {
        this.oderState = oderState;
    }
}
