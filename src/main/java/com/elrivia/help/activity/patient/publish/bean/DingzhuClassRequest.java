package com.elrivia.help.activity.patient.publish.bean;

public class DingzhuClassRequest {
    private String courseName;
    private int courseType;

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }
}
