/*
 * Serializable bean carrying the fields of a feedback or complaint submission: the text, the user,
 * images, a numeric type and a source id. Each field has a plain getter and setter.
 */
package com.gallenix.common.data;

import java.io.Serializable;

public class ComplainParam implements Serializable {

    private String feedInfo;
    private String feedUser;
    private String feedImages;
    /**
     * Boxed Integer, so it stays null until set, and unboxing it to an int before then throws a
     * NullPointerException.
     */
    private Integer feedType;
    private String sourceId;

    public String getFeedInfo() {
        return feedInfo;
    }

    public void setFeedInfo(String feedInfo) {
        this.feedInfo = feedInfo;
    }

    public String getFeedUser() {
        return feedUser;
    }

    public void setFeedUser(String feedUser) {
        this.feedUser = feedUser;
    }

    public String getFeedImages() {
        return feedImages;
    }

    public void setFeedImages(String feedImages) {
        this.feedImages = feedImages;
    }

    public Integer getFeedType() {
        return feedType;
    }

    public void setFeedType(Integer feedType) {
        this.feedType = feedType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
