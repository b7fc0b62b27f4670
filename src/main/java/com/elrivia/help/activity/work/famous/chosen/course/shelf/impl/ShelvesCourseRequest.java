/*
 * A write-only request holder: a list of course ids and a doctor id, filled through setters and
 * never read within the class.
 */
package com.elrivia.help.activity.work.famous.chosen.course.shelf.impl;

import java.util.List;

public class ShelvesCourseRequest {
    private List<String> courseIdList;
    private String doctorId;

    public void setCourseIdList(List<String> courseIdList) {
        this.courseIdList = courseIdList;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
