/*
 * Body of the log-off request, holding the verification code and the account phone that
 * FetchVCPresenter fills in before sending.
 */
package com.elrivia.help.activity.mine.logoff.verify;

public class LogoutRequest {
    private String logoutVcode;//验证码
    private String userPhone;//账号手机号

    public String getLogoutVcode() {
        return logoutVcode;
    }

    public void setLogoutVcode(String logoutVcode) {
        this.logoutVcode = logoutVcode;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
