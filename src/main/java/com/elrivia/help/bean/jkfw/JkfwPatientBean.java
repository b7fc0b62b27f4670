/*
 * Holds one patient row as a mix of Strings and three ints, filled and read through one-field
 * accessors with no validation or derived values. The ints patientAge, patientSex and serviceState
 * read as 0 until set, while the String fields read as null.
 */
package com.elrivia.help.bean.jkfw;

import java.io.Serializable;

public class JkfwPatientBean implements Serializable {
    private String reportId; //报告单id
    private String closingTime; //结案时间
    /**
     * Defaults to 0, so an age that was never set reads the same as an age of 0.
     */
    private int patientAge; //年龄

    private String patientHeadPortraitUrl; //患者头像图片路径
    private String patientId; //患者id
    private String patientName; //患者姓名
    /**
     * An int code rather than text, so it defaults to 0. This class attaches no meaning to any
     * particular number.
     */
    private int patientSex;
    private String purchasingDate; //购买时间
    /**
     * Kept as one String with no format enforced.
     */
    private String servicePeriod; //服务期
    private String servicePersonnelId; //当前服务人员id
    private int serviceState; //服务状态
    /**
     * Independent of patientId. The class never copies or compares one with the other, so both
     * must be set when both are read.
     */
    private String buyPatientId; //购买患者id

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public int getPatientAge() {
        return patientAge;
    }

    /**
     * Accepts any int, negative values included.
     */
    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientHeadPortraitUrl() {
        return patientHeadPortraitUrl;
    }

    public void setPatientHeadPortraitUrl(String patientHeadPortraitUrl) {
        this.patientHeadPortraitUrl = patientHeadPortraitUrl;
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

    public int getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(int patientSex) {
        this.patientSex = patientSex;
    }

    public String getPurchasingDate() {
        return purchasingDate;
    }

    public void setPurchasingDate(String purchasingDate) {
        this.purchasingDate = purchasingDate;
    }

    public String getServicePeriod() {
        return servicePeriod;
    }

    public void setServicePeriod(String servicePeriod) {
        this.servicePeriod = servicePeriod;
    }

    public String getServicePersonnelId() {
        return servicePersonnelId;
    }

    public void setServicePersonnelId(String servicePersonnelId) {
        this.servicePersonnelId = servicePersonnelId;
    }

    public int getServiceState() {
        return serviceState;
    }

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
    }

    public String getBuyPatientId() {
        return buyPatientId;
    }

    public void setBuyPatientId(String buyPatientId) {
        this.buyPatientId = buyPatientId;
    }
}
