/*
 * Read-only holder for a list entry's title, url, creation time, image and tutorial name. The
 * class has no setters, so it never changes any value after it is filled.
 */
package com.elrivia.help.activity.work.university;

public class MaltListBean {
    private String title;
    private String url;
    private String creatTime;
    private String img;
    private String tutorialName;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getImg() {
        return img;
    }

    public String getTutorialName() {
        return tutorialName;
    }
}
