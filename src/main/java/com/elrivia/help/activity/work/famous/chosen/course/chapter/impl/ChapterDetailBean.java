/*
 * Holds the full detail of one course: name, code, content, cover and thumbnail, prices and pay
 * type, chapter count, shelf state, share link, the chapter list as ChapterBean entries, and one
 * full ChangeChapterBean under resourceVo. It is what chapterPageDetail delivers to the view
 * through fetchDetail. Every field is a nullable wrapper, a String or a List, so the list and the
 * flags may all be null.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.impl;

import java.util.List;

public class ChapterDetailBean {


    private Integer courseChapterNum;
    private String courseCode;
    private String courseContent;
    private String courseCover;
    /**
     * Prices are stored as the strings received, not as numbers.
     */
    private String courseMarkprice;
    private String courseName;
    private Integer coursePayType;
    private String coursePrice;
    private String courseThumbnail;

    public Integer getCourseChapterNum() {
        return courseChapterNum;
    }

    public void setCourseChapterNum(Integer courseChapterNum) {
        this.courseChapterNum = courseChapterNum;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseContent() {
        return courseContent;
    }

    public void setCourseContent(String courseContent) {
        this.courseContent = courseContent;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * getIsShelves and getShelves both read the same isShelves field, and their setters both write
     * it, so either pair may be used.
     */
    public Boolean getIsShelves() {
        return isShelves;
    }

    public void setIsShelves(Boolean isShelves) {
        this.isShelves = isShelves;
    }

    public List<ChapterBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<ChapterBean> resourceList) {
        this.resourceList = resourceList;
    }

    private String id;
    private Boolean isShelves;
    /**
     * Null when not supplied, so callers must check it before iterating.
     */
    private List<ChapterBean> resourceList;
    /**
     * A complete ChangeChapterBean, the same type that changeChapter returns on its own.
     */
    private ChangeChapterBean resourceVo;
    private String shareUrl;

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseMarkprice() {
        return courseMarkprice;
    }

    public void setCourseMarkprice(String courseMarkprice) {
        this.courseMarkprice = courseMarkprice;
    }

    public Integer getCoursePayType() {
        return coursePayType;
    }

    public void setCoursePayType(Integer coursePayType) {
        this.coursePayType = coursePayType;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public void setCourseThumbnail(String courseThumbnail) {
        this.courseThumbnail = courseThumbnail;
    }

    public Boolean getShelves() {
        return isShelves;
    }

    public void setShelves(Boolean shelves) {
        isShelves = shelves;
    }

    public ChangeChapterBean getResourceVo() {
        return resourceVo;
    }

    public void setResourceVo(ChangeChapterBean resourceVo) {
        this.resourceVo = resourceVo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
