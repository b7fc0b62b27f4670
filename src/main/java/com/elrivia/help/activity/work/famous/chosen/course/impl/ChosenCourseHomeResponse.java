/*
 * Holds the chosen-course home payload: two boolean flags, two lists of course rows and one list
 * of recommended doctors. The presenter passes it whole to the view's disposeData. Nothing here
 * fills or checks it, so each list stays null until its setter runs and may be empty when the
 * server sends none.
 */
package com.elrivia.help.activity.work.famous.chosen.course.impl;

import java.util.List;

public class ChosenCourseHomeResponse {

    private boolean isExpertsCourse;
    private boolean isPlatformCourse;
    /**
     * Expert and platform courses share the CourseVosBean row type, so one row binder can draw
     * either list.
     */
    private List<CourseVosBean> expertsCourseVos;
    private List<CourseVosBean> platformCourseVos;
    private List<RecommendDoctorCourseVosBean> recommendDoctorCourseVos;

    public boolean isExpertsCourse() {
        return isExpertsCourse;
    }

    public void setExpertsCourse(boolean expertsCourse) {
        isExpertsCourse = expertsCourse;
    }

    public boolean isPlatformCourse() {
        return isPlatformCourse;
    }

    public void setPlatformCourse(boolean platformCourse) {
        isPlatformCourse = platformCourse;
    }

    public List<CourseVosBean> getExpertsCourseVos() {
        return expertsCourseVos;
    }

    public void setExpertsCourseVos(List<CourseVosBean> expertsCourseVos) {
        this.expertsCourseVos = expertsCourseVos;
    }

    public List<CourseVosBean> getPlatformCourseVos() {
        return platformCourseVos;
    }

    public void setPlatformCourseVos(List<CourseVosBean> platformCourseVos) {
        this.platformCourseVos = platformCourseVos;
    }

    public List<RecommendDoctorCourseVosBean> getRecommendDoctorCourseVos() {
        return recommendDoctorCourseVos;
    }

    public void setRecommendDoctorCourseVos(List<RecommendDoctorCourseVosBean> recommendDoctorCourseVos) {
        this.recommendDoctorCourseVos = recommendDoctorCourseVos;
    }

}
