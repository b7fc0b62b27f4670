/*
 * Holds one patient entry as a serializable bean: id, name, age, sex, disease, add time, head
 * picture, a sort-letters value and an order code. Accessors are not grouped with their fields,
 * and orderCode is declared in the middle of them, but each field still has a plain getter and
 * setter with no logic. Age is the only int and reads 0 when never set; every other field is a
 * String that stays null until set.
 */
package com.elrivia.help.bean.patient;

import java.io.Serializable;

public class InServicePatientBean implements Serializable {

    private String patientAddTime;
    private int patientAge;
    private String patientDisease;
    private String patientHeadSculpture;
    private String patientHxCode;
    private String patientId;
    private String patientName;
    private String patientSP;
    private String patientSex;
    /**
     * Never derived from patientName here; a caller must set it, or the getter returns null.
     */
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Declared after its accessors, which Java allows; as a non-transient field it is serialized
     * with the others.
     */
    private String orderCode;


    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setPatientAddTime(String patientAddTime) {
        this.patientAddTime = patientAddTime;
    }

    public String getPatientAddTime() {
        return patientAddTime;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public void setPatientDisease(String patientDisease) {
        this.patientDisease = patientDisease;
    }

    public String getPatientDisease() {
        return patientDisease;
    }

    public void setPatientHeadSculpture(String patientHeadSculpture) {
        this.patientHeadSculpture = patientHeadSculpture;
    }

    public String getPatientHeadSculpture() {
        return patientHeadSculpture;
    }

    public void setPatientHxCode(String patientHxCode) {
        this.patientHxCode = patientHxCode;
    }

    public String getPatientHxCode() {
        return patientHxCode;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientSP(String patientSP) {
        this.patientSP = patientSP;
    }

    public String getPatientSP() {
        return patientSP;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientSex() {
        return patientSex;
    }


}
