/*
 * Carries the full details of one consultation order: order codes, state, type, times, money,
 * rating, handling result, patient identity and the disease description with its picture list. It
 * is a plain holder: each field has a getter and setter that read or write it with no checks or
 * conversions. It implements Serializable, so a whole instance can be passed as one object.
 */
package com.elrivia.help.activity.remote.consultation.service.section.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the computed
 * one and breaks reading instances written by the earlier form.
 */
public class AdvisoryOrderDetailBean implements Serializable {

    private String advisoryDiseaseDescription;

    private String advisoryOrderId;

    /**
     * Boxed Integer, so it is null when the source omits it; comparing it with an int via ==
     * unboxes it and throws NullPointerException on null.
     */
    private Integer advisoryOrderType;

    private String advisoryVideoAppointmentTime;

    /**
     * Held as a String; this bean neither parses nor validates it, so any duration arithmetic is
     * up to the caller.
     */
    private String advisoryVideoResidueDuration;

    /**
     * Spelled oderState, matching the OderState code class in this package; renaming it changes
     * its serialized form. Boxed, so it can be null.
     */
    private Integer oderState;

    private String orderCode;

    private String orderEvaluateContent;

    /**
     * The spelling Satr is part of the field's serialized name and its accessor names; keep it
     * when mapping data in or out.
     */
    private Integer orderEvaluateSatr;

    private String orderHandlingResult;

    private String orderHandlingTime;

    /**
     * Money is a String, not a number, so no rounding or parsing happens here.
     */
    private String orderMoney;

    /**
     * Every time field in this bean is a String whose format is whatever the data source supplied;
     * nothing here converts it.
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
     * Boxed Integer like the other codes: null when absent, and unboxing null throws.
     */
    private Integer patientSex;

    /**
     * The setter stores the given list reference and the getter hands the same one back, so edits
     * made through either side are seen by the other. It may be null.
     */
    private List<String> advisoryDiseasePictureList;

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

    public String getAdvisoryVideoResidueDuration() {
        return advisoryVideoResidueDuration;
    }

    public void setAdvisoryVideoResidueDuration(String advisoryVideoResidueDuration) {
        this.advisoryVideoResidueDuration = advisoryVideoResidueDuration;
    }

    public Integer getOderState() {
        return oderState;
    }

    public void setOderState(Integer oderState) {
        this.oderState = oderState;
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

    public String getOrderHandlingResult() {
        return orderHandlingResult;
    }

    public void setOrderHandlingResult(String orderHandlingResult) {
        this.orderHandlingResult = orderHandlingResult;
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

    public List<String> getAdvisoryDiseasePictureList() {
        return advisoryDiseasePictureList;
    }

    public void setAdvisoryDiseasePictureList(List<String> advisoryDiseasePictureList) {
        this.advisoryDiseasePictureList = advisoryDiseasePictureList;
    }
}
