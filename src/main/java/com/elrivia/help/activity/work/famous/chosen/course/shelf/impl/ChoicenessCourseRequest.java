/*
 * Holds the filters for one paged query of chosen courses: speaker id, course type, doctor id and
 * a free-text speaker name. The presenter wraps it in a PagingParam and sends it to the server.
 */
package com.elrivia.help.activity.work.famous.chosen.course.shelf.impl;

/**
 * @Description 精选课程查询请求参数
 */
public class ChoicenessCourseRequest {

    // 课程讲者 id
    private String courseSpeakerId;
    // 课程类型
    private Integer courseType;
    // 医生id
    private String doctorId;
    // 课程讲者(传递手动输入课程讲者的参数，以便模糊搜索)
    private String spearkerNameLike;

    /**
     * Every field starts as null, and the setters store values without checks, so a filter that is
     * never set is sent as null.
     */
    public String getCourseSpeakerId() {
        return courseSpeakerId;
    }

    public void setCourseSpeakerId(String courseSpeakerId) {
        this.courseSpeakerId = courseSpeakerId;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getSpearkerNameLike() {
        return spearkerNameLike;
    }

    public void setSpearkerNameLike(String spearkerNameLike) {
        this.spearkerNameLike = spearkerNameLike;
    }
}
