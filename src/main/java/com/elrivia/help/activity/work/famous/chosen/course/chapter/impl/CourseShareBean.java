/*
 * Holds a course's id, name, content, cover, two price strings and a share link through plain
 * getters and setters, and converts them into a DoctorShareBean.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.impl;

import com.elrivia.help.ushare.DoctorShareBean;

public class CourseShareBean {
    private String id;
    private String courseName;
    private String courseContent;
    private String courseCover;
    private String coursePrice;
    private String courseMarkprice;
    private String shareUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseContent() {
        return courseContent;
    }

    public void setCourseContent(String courseContent) {
        this.courseContent = courseContent;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseMarkprice() {
        return courseMarkprice;
    }

    public void setCourseMarkprice(String courseMarkprice) {
        this.courseMarkprice = courseMarkprice;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Copies field by field under new names: id goes to carId, courseName to carTitle,
     * courseContent to carContent and courseCover to imgUrl, while price, markprice and shareUrl
     * keep their roles. Prices stay strings and are not parsed, unset fields pass on as null, and
     * each call builds a new DoctorShareBean.
     */
    public DoctorShareBean toDoctorShareBean() {
        DoctorShareBean bean = new DoctorShareBean();
        bean.setCarId(id);
        bean.setCarTitle(courseName);
        bean.setCarContent(courseContent);
        bean.setImgUrl(courseCover);
        bean.setPrice(coursePrice);
        bean.setMarkprice(courseMarkprice);
        bean.setShareUrl(shareUrl);
        return bean;
    }
}
