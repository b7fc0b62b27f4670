package com.welriren.tjl.easevideo.ui.bean;

/**
 * Heartbeat of a video consultation: the seconds of video talked since the last one
 * (videoAdvisoryHeartbeat) on the order, and the call's record id.
 */
public class VideoHeartbeatRequest {
    private String advisoryOrderId;
    private String orderCode;
    private String doctorId;
    private String videoId;
    private int videoAdvisoryHeartbeat;

    public void setAdvisoryOrderId(String advisoryOrderId) {
        this.advisoryOrderId = advisoryOrderId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getVideoAdvisoryHeartbeat() {
        return videoAdvisoryHeartbeat;
    }

    public void setVideoAdvisoryHeartbeat(int videoAdvisoryHeartbeat) {
        this.videoAdvisoryHeartbeat = videoAdvisoryHeartbeat;
    }
}
