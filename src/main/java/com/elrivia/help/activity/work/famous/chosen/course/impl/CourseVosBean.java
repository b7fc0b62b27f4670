/*
 * One course row as sent by the server, shared by the expert and platform lists on the home page
 * and by the search results. Each numeric field uses a wrapper type, so any of them is null when
 * the payload leaves it out. The search list reads the price, name, speakers, position, hospital,
 * cover and id of each row and expects the price to be present.
 */
package com.elrivia.help.activity.work.famous.chosen.course.impl;

public class CourseVosBean {

    /**
     * Three distinct int codes, 0, 1 and 2. Compare against them with a plain int, because
     * unboxing a null Integer throws.
     */
    public static final int STATE_NOT_ON_SALE = 0;
    public static final int STATE_ON_SALE = 1;
    public static final int STATE_OFF_SALE = 2;

    private Integer courseChapterNum;
    private String courseCover;
    private Integer courseDoctorState;
    /**
     * Prices are kept as Number so the value can be whatever numeric type the parser produces.
     * Readers convert it themselves; the search row uses floatValue, which turns 99 into 99.0.
     */
    private Number courseMarkprice;
    private String courseName;
    private Integer coursePayType;
    private Number coursePrice;
    /**
     * Speaker names arrive as one String, and the search row prints it as is in front of the
     * position and hospital.
     */
    private String courseSpeakerNames;
    private Integer courseStudyNum;
    private String doctorHospital;
    private String doctorPositionName;
    /**
     * The id is a String, and the search row passes it to the course detail page when the row is
     * tapped.
     */
    private String id;

    public Integer getCourseChapterNum() {
        return courseChapterNum;
    }

    public void setCourseChapterNum( Integer courseChapterNum ) {
        this.courseChapterNum = courseChapterNum;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover( String courseCover ) {
        this.courseCover = courseCover;
    }

    public Integer getCourseDoctorState() {
        return courseDoctorState;
    }

    public void setCourseDoctorState( Integer courseDoctorState ) {
        this.courseDoctorState = courseDoctorState;
    }

    public Number getCourseMarkprice() {
        return courseMarkprice;
    }

    public void setCourseMarkprice( Number courseMarkprice ) {
        this.courseMarkprice = courseMarkprice;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName( String courseName ) {
        this.courseName = courseName;
    }

    public Integer getCoursePayType() {
        return coursePayType;
    }

    public void setCoursePayType( Integer coursePayType ) {
        this.coursePayType = coursePayType;
    }

    public Number getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice( Number coursePrice ) {
        this.coursePrice = coursePrice;
    }

    public String getCourseSpeakerNames() {
        return courseSpeakerNames;
    }

    public void setCourseSpeakerNames( String courseSpeakerNames ) {
        this.courseSpeakerNames = courseSpeakerNames;
    }

    public Integer getCourseStudyNum() {
        return courseStudyNum;
    }

    public void setCourseStudyNum( Integer courseStudyNum ) {
        this.courseStudyNum = courseStudyNum;
    }

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public void setDoctorHospital( String doctorHospital ) {
        this.doctorHospital = doctorHospital;
    }

    public String getDoctorPositionName() {
        return doctorPositionName;
    }

    public void setDoctorPositionName( String doctorPositionName ) {
        this.doctorPositionName = doctorPositionName;
    }

    public String getId() {
        return id;
    }

    public void setId( String id ) {
        this.id = id;
    }
}
