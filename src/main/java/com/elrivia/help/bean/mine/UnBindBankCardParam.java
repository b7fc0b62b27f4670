/*
 * Holds the two values sent together to unbind a bank card, a doctor id and a verification code;
 * both are Strings, stored unchecked and null until set.
 */
package com.elrivia.help.bean.mine;

public class UnBindBankCardParam {

    private String doctorId;
    private String verificationCode;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
