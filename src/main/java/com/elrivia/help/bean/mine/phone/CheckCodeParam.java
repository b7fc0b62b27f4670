/*
 * Pairs a phone number with a verification code as plain Strings; no format or length checks
 * happen here, and unset fields stay null.
 */
package com.elrivia.help.bean.mine.phone;

public class CheckCodeParam {

    private String userPhone;
    private String vcode;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
