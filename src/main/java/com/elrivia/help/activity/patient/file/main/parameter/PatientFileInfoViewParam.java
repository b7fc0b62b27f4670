/*
 * Holds the six display strings for the patient record's basic-info block. The presenter fills
 * every field with a ready-to-show value, using "-" when the source value is null and adding "kg"
 * to both weights, then passes the whole object to the activity in one call.
 */
package com.elrivia.help.activity.patient.file.main.parameter;

/**
 * 病案信息模块 View 传输值
 */
public class PatientFileInfoViewParam {

    private String birthday;
    private String menstrualPeriod;
    private String expectedDate;
    /**
     * The value arrives with its unit already added, so a pre-pregnancy weight of 55 is stored as
     * "55kg", or as "-" when it is missing.
     */
    private String pregnancyWeight;
    private String weight;
    private String embryoNumber;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMenstrualPeriod() {
        return menstrualPeriod;
    }

    public void setMenstrualPeriod(String menstrualPeriod) {
        this.menstrualPeriod = menstrualPeriod;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public String getPregnancyWeight() {
        return pregnancyWeight;
    }

    public void setPregnancyWeight(String pregnancyWeight) {
        this.pregnancyWeight = pregnancyWeight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getEmbryoNumber() {
        return embryoNumber;
    }

    public void setEmbryoNumber(String embryoNumber) {
        this.embryoNumber = embryoNumber;
    }
}
