/*
 * Describes one entry in a course's chapter list: its ids, access and media types, cover, title,
 * duration, size, and the viewer's study state (whether they can watch, have studied, progress and
 * time). Every field is a nullable wrapper or a String, so readers must check for null before
 * unboxing. Unlike ChangeChapterBean it is not Serializable.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.impl;

public class ChapterBean {
    /**
     * Null when not supplied; testing it with if (getCanWatch()) throws on null.
     */
    private Boolean canWatch;
    private Integer chapterType;
    private Boolean hasStudied;
    /**
     * Holds both id and resourceId, two separate identifiers.
     */
    private String id;
    /**
     * A nullable Double; unboxing a missing value throws.
     */
    private Double learnProgress;
    /**
     * Kept as the string received, not parsed.
     */
    private String learnTime;
    private String resCover;
    private String resDuration;
    private String resSize;
    private String resTitle;
    private Integer resType;
    private String resourceId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public Integer getChapterType() {
        return chapterType;
    }

    public void setChapterType(Integer chapterType) {
        this.chapterType = chapterType;
    }

    public String getResCover() {
        return resCover;
    }

    public void setResCover(String resCover) {
        this.resCover = resCover;
    }

    public String getResTitle() {
        return resTitle;
    }

    public void setResTitle(String resTitle) {
        this.resTitle = resTitle;
    }

    public Integer getResType() {
        return resType;
    }

    public void setResType(Integer resType) {
        this.resType = resType;
    }

    public String getResDuration() {
        return resDuration;
    }

    public void setResDuration(String resDuration) {
        this.resDuration = resDuration;
    }

    public String getResSize() {
        return resSize;
    }

    public void setResSize(String resSize) {
        this.resSize = resSize;
    }

    public Boolean getHasStudied() {
        return hasStudied;
    }

    public void setHasStudied(Boolean hasStudied) {
        this.hasStudied = hasStudied;
    }

    public String getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(String learnTime) {
        this.learnTime = learnTime;
    }

    public Double getLearnProgress() {
        return learnProgress;
    }

    public void setLearnProgress(Double learnProgress) {
        this.learnProgress = learnProgress;
    }

    public Boolean getCanWatch() {
        return canWatch;
    }

    public void setCanWatch(Boolean canWatch) {
        this.canWatch = canWatch;
    }

}
