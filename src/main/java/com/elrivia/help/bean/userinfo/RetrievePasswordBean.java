/*
 * Password reset request holding a phone number, a verification code and the new password, all
 * Strings stored as given without checks.
 */
package com.elrivia.help.bean.userinfo;

public class RetrievePasswordBean {
    private String newPassword;
    private String userPhone;
    private String verificationCode;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
