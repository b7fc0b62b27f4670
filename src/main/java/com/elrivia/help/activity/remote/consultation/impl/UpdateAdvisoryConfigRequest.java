/*
 * Request body for the presenter's update call. It carries the doctor id plus the open flag and
 * money for image-text and video consultation. Unlike the response, it has no description or
 * duration text, so only these five values can be sent.
 */
package com.elrivia.help.activity.remote.consultation.impl;

public class UpdateAdvisoryConfigRequest {

    private String doctorId;

    /**
     * Boxed, so an open flag that was never set stays null rather than becoming 0.
     */
    private Integer imgTextAdvisoryIsOpen;

    private String imgTextAdvisoryMoney;

    private Integer videoAdvisoryIsOpen;

    private String videoAdvisoryMoney;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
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
}
