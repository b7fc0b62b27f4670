/*
 * Holds one course row of the paged result from the teaching page call, with plain getters and
 * setters and no logic. Because it implements Serializable, a row can be put into an Intent or
 * Bundle extra as a whole.
 */
package com.elrivia.help.activity.work.famous.doctor.teach.impl;

import java.io.Serializable;

public class DoctorTeachingResponse implements Serializable {
    private String courseCover;
    /**
     * Boxed, so a value missing from the response stays null; unboxing it into an int without a
     * check throws.
     */
    private Integer courseDoctorState;
    /**
     * Declared as Number, so callers choose intValue or doubleValue themselves when formatting the
     * price.
     */
    private Number courseMarkprice;
    private String courseName;
    /**
     * Boxed like the other codes; compare with equals or unbox only after a null check.
     */
    private Integer coursePayType;
    /**
     * Number as well; a whole price and a fractional one can both land here, so formatting must
     * not assume either.
     */
    private Number coursePrice;
    private String courseSpeakerNames;
    /**
     * Null when the response omits it; adding it to a string shows the word null.
     */
    private Integer courseStudyNum;
    private String doctorHospital;
    private String doctorPositionName;
    /**
     * Course id as a string; it is the value to pass on when one row must be referred to later.
     */
    private String id;

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public Integer getCourseDoctorState() {
        return courseDoctorState;
    }

    public void setCourseDoctorState(Integer courseDoctorState) {
        this.courseDoctorState = courseDoctorState;
    }

    public Number getCourseMarkprice() {
        return courseMarkprice;
    }

    public void setCourseMarkprice(Number courseMarkprice) {
        this.courseMarkprice = courseMarkprice;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Integer getCoursePayType() {
        return coursePayType;
    }

    public void setCoursePayType(Integer coursePayType) {
        this.coursePayType = coursePayType;
    }

    public Number getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(Number coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseSpeakerNames() {
        return courseSpeakerNames;
    }

    public void setCourseSpeakerNames(String courseSpeakerNames) {
        this.courseSpeakerNames = courseSpeakerNames;
    }

    public Integer getCourseStudyNum() {
        return courseStudyNum;
    }

    public void setCourseStudyNum(Integer courseStudyNum) {
        this.courseStudyNum = courseStudyNum;
    }

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public void setDoctorHospital(String doctorHospital) {
        this.doctorHospital = doctorHospital;
    }

    public String getDoctorPositionName() {
        return doctorPositionName;
    }

    public void setDoctorPositionName(String doctorPositionName) {
        this.doctorPositionName = doctorPositionName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
