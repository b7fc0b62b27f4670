/*
 * One row of the screened-patient page returned by the service: a plain bean whose fields are all
 * strings, including age, dates and pregnancy week, so any numeric or date handling falls to the
 * caller.
 */
package com.elrivia.help.activity.medical.referral.screened.impl;

public class ScreeningResponse {

    /**
     * Kept as raw text with no parsing, so any sorting or formatting by time must be done by
     * whoever reads it.
     */
    private String commitTime;
    private String custAge;
    /**
     * Holds whatever string the service sends for the customer picture; nothing here loads or
     * checks it.
     */
    private String custHeadSculpture;
    private String custId;
    private String custName;
    private String custSex;
    private String orderId;
    private String pregDate;
    /**
     * A string, not a number, so an empty or non-numeric value passes through unchanged and must
     * be handled where it is used.
     */
    private String pregWeek;
    /**
     * Stays an unparsed string; this class places no format on it.
     */
    private String results;

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getCustAge() {
        return custAge;
    }

    public void setCustAge(String custAge) {
        this.custAge = custAge;
    }

    public String getCustHeadSculpture() {
        return custHeadSculpture;
    }

    public void setCustHeadSculpture(String custHeadSculpture) {
        this.custHeadSculpture = custHeadSculpture;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustSex() {
        return custSex;
    }

    public void setCustSex(String custSex) {
        this.custSex = custSex;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPregDate() {
        return pregDate;
    }

    public void setPregDate(String pregDate) {
        this.pregDate = pregDate;
    }

    public String getPregWeek() {
        return pregWeek;
    }

    public void setPregWeek(String pregWeek) {
        this.pregWeek = pregWeek;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }
}
