/*
 * Describes one recommended doctor in the chosen-course home payload, carried in its
 * recommendDoctorCourseVos list. It holds six String fields with getters and setters and no
 * checks. Any field may therefore be null or empty when the payload leaves it out, and readers
 * must handle that.
 */
package com.elrivia.help.activity.work.famous.chosen.course.impl;

public class RecommendDoctorCourseVosBean {

    private String doctorDeptName;
    private String doctorHeadPortrait;
    private String doctorHospitalName;
    /**
     * The doctor id is a String, not a number, so ids with leading zeros or non-digit characters
     * are kept exactly as sent.
     */
    private String doctorId;
    private String doctorName;
    private String doctorPositionName;

    public String getDoctorDeptName() {
        return doctorDeptName;
    }

    public void setDoctorDeptName(String doctorDeptName) {
        this.doctorDeptName = doctorDeptName;
    }

    public String getDoctorHeadPortrait() {
        return doctorHeadPortrait;
    }

    public void setDoctorHeadPortrait(String doctorHeadPortrait) {
        this.doctorHeadPortrait = doctorHeadPortrait;
    }

    public String getDoctorHospitalName() {
        return doctorHospitalName;
    }

    public void setDoctorHospitalName(String doctorHospitalName) {
        this.doctorHospitalName = doctorHospitalName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorPositionName() {
        return doctorPositionName;
    }

    public void setDoctorPositionName(String doctorPositionName) {
        this.doctorPositionName = doctorPositionName;
    }
}
