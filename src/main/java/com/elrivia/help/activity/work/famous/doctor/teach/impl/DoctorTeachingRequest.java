/*
 * Carries the filter for the paged course query: a course state code and a doctor id, both
 * nullable and sent exactly as set.
 */
package com.elrivia.help.activity.work.famous.doctor.teach.impl;

public class DoctorTeachingRequest {
    private Integer courseState;
    private String doctorId;

    public Integer getCourseState() {
        return courseState;
    }

    public void setCourseState(Integer courseState) {
        this.courseState = courseState;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
