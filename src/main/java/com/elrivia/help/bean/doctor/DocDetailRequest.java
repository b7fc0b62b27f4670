/*
 * Holds three request values: the logged-in doctor's ID, a QR code string and friend-request text.
 * SearchDoctorBean has fields with the same names, so values can be copied across one to one.
 */
package com.elrivia.help.bean.doctor;

public class DocDetailRequest {
    private String loginDoctorId;
    private String qrcode;
    private String friendInfo;

    public void setLoginDoctorId(String loginDoctorId) {
        this.loginDoctorId = loginDoctorId;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setFriendInfo(String friendInfo) {
        this.friendInfo = friendInfo;
    }

    public String getLoginDoctorId() {
        return loginDoctorId;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getFriendInfo() {
        return friendInfo;
    }
}
