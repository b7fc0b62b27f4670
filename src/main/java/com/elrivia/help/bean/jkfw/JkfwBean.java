/*
 * Holds one service record as mostly String values, set and read through plain accessors, with no
 * logic linking one field to another. Two fields start with values other than null: status begins
 * at 0 and gmeSex at "female". A record built without calling their setters still reports those
 * values.
 */
package com.elrivia.help.bean.jkfw;

import java.io.Serializable;

public class JkfwBean implements Serializable {

    /**
     * An int, so it can never be null. 0 is both its starting value and what a caller sees when
     * the source never set it.
     */
    private int status = 0;// 状态

    private String doctorId;

    private String buyTime;
    private String closeTime;
    private String serviceTime;
    private String gmeName;
    /**
     * Preset to "female" rather than null, so a reader that checks for null to detect a missing
     * value never finds one unless setGmeSex(null) is called explicitly.
     */
    private String gmeSex = "female";
    private String gmeTelphone;
    /**
     * Text, unlike patientAge in JkfwPatientBean, so a reader needs Integer.parseInt, which throws
     * NumberFormatException on null or non-digit text.
     */
    private String gmeAge;
    private String gmeId;
    private String curTask;
    private String heaId;
    private String gmePatientid;
    /**
     * serStartDate and serEndDate are stored separately, with no check that the start comes before
     * the end.
     */
    private String serStartDate;
    private String serEndDate;
    private String gmePhotohead;


    public String getGmePhotohead() {
        return gmePhotohead;
    }

    public void setGmePhotohead(String gmePhotohead) {
        this.gmePhotohead = gmePhotohead;
    }

    public String getSerEndDate() {
        return serEndDate;
    }

    public void setSerEndDate(String serEndDate) {
        this.serEndDate = serEndDate;
    }

    public String getGmeAge() {
        return gmeAge;
    }

    public void setGmeAge(String gmeAge) {
        this.gmeAge = gmeAge;
    }

    public String getGmeId() {
        return gmeId;
    }

    public void setGmeId(String gmeId) {
        this.gmeId = gmeId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getGmeTelphone() {
        return gmeTelphone;
    }

    public void setGmeTelphone(String gmeTelphone) {
        this.gmeTelphone = gmeTelphone;
    }

    public String getHeaId() {
        return heaId;
    }

    public void setHeaId(String heaId) {
        this.heaId = heaId;
    }

    public String getCurTask() {
        return curTask;
    }

    public void setCurTask(String curTask) {
        this.curTask = curTask;
    }

    public String getGmePatientid() {
        return gmePatientid;
    }

    public void setGmePatientid(String gmePatientid) {
        this.gmePatientid = gmePatientid;
    }

    public String getGmeName() {
        return gmeName;
    }

    public void setGmeName(String gmeName) {
        this.gmeName = gmeName;
    }

    public String getSerStartDate() {
        return serStartDate;
    }

    public void setSerStartDate(String serStartDate) {
        this.serStartDate = serStartDate;
    }

    public String getGmeSex() {
        return gmeSex;
    }

    public void setGmeSex(String gmeSex) {
        this.gmeSex = gmeSex;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; no range of status values is checked here.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
