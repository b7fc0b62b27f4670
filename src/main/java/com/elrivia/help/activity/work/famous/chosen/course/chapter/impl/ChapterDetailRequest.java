/*
 * Carries chapter, course and doctor ids that are set one at a time; it has no getters, and any id
 * left unset stays null.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.impl;

public class ChapterDetailRequest {
    private String chapterId;
    private String courseId;
    private String doctorId;

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
