/*
 * Profile update request with a mobile number, an email, a head picture value in userHeadSculpture
 * and profile text in userProfiles; any field left unset stays null.
 */
package com.elrivia.help.bean.userinfo.doctor;

public class InfoParam {
    private String mobile;
    private String userEmail;
    private String userHeadSculpture;
    private String userProfiles;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserHeadSculpture(String userHeadSculpture) {
        this.userHeadSculpture = userHeadSculpture;
    }

    public void setUserProfiles(String userProfiles) {
        this.userProfiles = userProfiles;
    }
}
