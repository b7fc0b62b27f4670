/*
 * Pairs a userPhone with a vcode string through plain getters and setters, with no checks on
 * either value.
 */
package com.elrivia.help.bean.userinfo;

public class CheckSMSCodeBean {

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
