/*
 * Holds a doctor's advisory configuration as returned by the presenter's select request. For
 * image-text and video consultation it keeps an open flag, a money amount, and description and
 * duration text, all as Strings or boxed Integers. clone builds an independent copy by writing the
 * object to JSON with Gson and reading it back.
 */
package com.elrivia.help.activity.remote.consultation.impl;

import com.google.gson.Gson;

public class AdvisoryConfigResponse {

    private String imgTextAdvisoryDesc;

    private String imgTextAdvisoryDuration;

    /**
     * Boxed Integer, so the field stays null when the payload omits it instead of defaulting to 0.
     */
    private Integer imgTextAdvisoryIsOpen;

    /**
     * The money amount is kept as text; nothing in this class parses or checks it as a number.
     */
    private String imgTextAdvisoryMoney;

    private Integer videoAdvisoryIsOpen;

    private String videoAdvisoryMoney;

    private String videoTextAdvisoryDesc;

    private String videoTextAdvisoryDuration;

    public String getImgTextAdvisoryDesc() {
        return imgTextAdvisoryDesc;
    }

    public void setImgTextAdvisoryDesc(String imgTextAdvisoryDesc) {
        this.imgTextAdvisoryDesc = imgTextAdvisoryDesc;
    }

    public String getImgTextAdvisoryDuration() {
        return imgTextAdvisoryDuration;
    }

    public void setImgTextAdvisoryDuration(String imgTextAdvisoryDuration) {
        this.imgTextAdvisoryDuration = imgTextAdvisoryDuration;
    }

    public Integer getImgTextAdvisoryIsOpen() {
        return imgTextAdvisoryIsOpen;
    }

    public void setImgTextAdvisoryIsOpen(Integer imgTextAdvisoryIsOpen) {
        this.imgTextAdvisoryIsOpen = imgTextAdvisoryIsOpen;
    }

    public String getImgTextAdvisoryMoney() {
        return imgTextAdvisoryMoney;
    }

    public void setImgTextAdvisoryMoney(String imgTextAdvisoryMoney) {
        this.imgTextAdvisoryMoney = imgTextAdvisoryMoney;
    }

    public Integer getVideoAdvisoryIsOpen() {
        return videoAdvisoryIsOpen;
    }

    public void setVideoAdvisoryIsOpen(Integer videoAdvisoryIsOpen) {
        this.videoAdvisoryIsOpen = videoAdvisoryIsOpen;
    }

    public String getVideoAdvisoryMoney() {
        return videoAdvisoryMoney;
    }

    public void setVideoAdvisoryMoney(String videoAdvisoryMoney) {
        this.videoAdvisoryMoney = videoAdvisoryMoney;
    }

    public String getVideoTextAdvisoryDesc() {
        return videoTextAdvisoryDesc;
    }

    public void setVideoTextAdvisoryDesc(String videoTextAdvisoryDesc) {
        this.videoTextAdvisoryDesc = videoTextAdvisoryDesc;
    }

    public String getVideoTextAdvisoryDuration() {
        return videoTextAdvisoryDuration;
    }

    public void setVideoTextAdvisoryDuration(String videoTextAdvisoryDuration) {
        this.videoTextAdvisoryDuration = videoTextAdvisoryDuration;
    }

    @Override
    public AdvisoryConfigResponse clone() {
        Gson gson = new Gson();
        // Gson skips null fields when writing by default, so they come back null. Every field is
        // an immutable String or Integer, so the copy shares no mutable state with the original.
        return gson.fromJson(gson.toJson(this, AdvisoryConfigResponse.class), AdvisoryConfigResponse.class);
    }
}
