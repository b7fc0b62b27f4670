/*
 * A plain mutable holder for a floating player's state: a ChangeChapterBean, a float ratio, an int
 * start time, and chapter id, course id and title strings, each set through a setter without any
 * checks.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.bean;

import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.ChangeChapterBean;

/**
 * No constructor is declared, so a new instance has null references, ratio 0.0 and startTime 0
 * until its setters run.
 */
public class FloatCacheBean {
    private ChangeChapterBean changeChapterBean;
    private float ratio;
    private int startTime;
    private String chapterId;
    private String courseId;
    private String title;

    public ChangeChapterBean getChangeChapterBean() {
        return changeChapterBean;
    }

    public void setChangeChapterBean(ChangeChapterBean changeChapterBean) {
        this.changeChapterBean = changeChapterBean;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
