/*
 * Holds one chapter resource: its access type, media kind, text, cover, media links, sizes and
 * speaker. It is Serializable, so the record can travel in an Intent or Bundle; that only succeeds
 * if the SpeakerInfoBean in speakerInfo is also serializable. Numeric fields are boxed Integers
 * and may be null, and unboxing a null value throws.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.impl;

import java.io.Serializable;

public class ChangeChapterBean implements Serializable {
    /**
     * Values for chapterType. CHAPTER_TYPE_NOT_FREE and RES_TYPE_AUDIO are both 2, so compare each
     * constant only with its own field.
     */
    public static final int CHAPTER_TYPE_FREE = 1;
    public static final int CHAPTER_TYPE_NOT_FREE = 2;
    /**
     * Values for resType; no constant is defined for 1, so a resType of 1 matches none of these.
     */
    public static final int RES_TYPE_AUDIO = 2;
    public static final int RES_TYPE_ARTICLE = 3;
    public static final int RES_TYPE_VIDEO = 4;
    /**
     * Boxed so that an absent value stays null; comparing it with the constants through == unboxes
     * it and throws on null.
     */
    private Integer chapterType;
    private String id;
    private String resContext;
    private String resCover;
    /**
     * Duration and size are kept as the strings received, not as numbers.
     */
    private String resDuration;
    private String resId;
    private String resName;
    private String resSize;
    private Integer resSpeakerType;
    private String resTitle;
    private Integer resType;
    private String resVideo;
    private String resVoice;
    private String resVoiceDraft;

    public Integer getChapterType() {
        return chapterType;
    }

    public void setChapterType(Integer chapterType) {
        this.chapterType = chapterType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResContext() {
        return resContext;
    }

    public void setResContext(String resContext) {
        this.resContext = resContext;
    }

    public String getResCover() {
        return resCover;
    }

    public void setResCover(String resCover) {
        this.resCover = resCover;
    }

    public String getResDuration() {
        return resDuration;
    }

    public void setResDuration(String resDuration) {
        this.resDuration = resDuration;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResSize() {
        return resSize;
    }

    public void setResSize(String resSize) {
        this.resSize = resSize;
    }

    public Integer getResSpeakerType() {
        return resSpeakerType;
    }

    public void setResSpeakerType(Integer resSpeakerType) {
        this.resSpeakerType = resSpeakerType;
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

    public String getResVideo() {
        return resVideo;
    }

    public void setResVideo(String resVideo) {
        this.resVideo = resVideo;
    }

    public String getResVoice() {
        return resVoice;
    }

    public void setResVoice(String resVoice) {
        this.resVoice = resVoice;
    }

    public String getResVoiceDraft() {
        return resVoiceDraft;
    }

    public void setResVoiceDraft(String resVoiceDraft) {
        this.resVoiceDraft = resVoiceDraft;
    }

    public SpeakerInfoBean getSpeakerInfo() {
        return speakerInfo;
    }

    public void setSpeakerInfo(SpeakerInfoBean speakerInfo) {
        this.speakerInfo = speakerInfo;
    }

    /**
     * Declared after its accessors; field position has no effect on the getter and setter.
     */
    private SpeakerInfoBean speakerInfo;

}
