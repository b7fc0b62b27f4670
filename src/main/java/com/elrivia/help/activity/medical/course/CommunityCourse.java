/*
 * Holds one community course as a bean with name, teachers, id, learning count and time. Each
 * field has a plain setter and getter with no checks, so unset text fields stay null and
 * learningNumber stays 0.
 */
package com.elrivia.help.activity.medical.course;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole course be passed as an Intent extra or a Bundle value.
 */
public class CommunityCourse implements Serializable {
    private String courseName;
    private String teachers;
    private String courseId;
    private int learningNumber;
    private String courseTime;

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setTeachers(String teachers) {
        this.teachers = teachers;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setLearningNumber(int learningNumber) {
        this.learningNumber = learningNumber;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTeachers() {
        return teachers;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getLearningNumber() {
        return learningNumber;
    }

    public String getCourseTime() {
        return courseTime;
    }
}
