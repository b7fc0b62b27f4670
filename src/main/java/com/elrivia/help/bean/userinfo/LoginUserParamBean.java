/*
 * Bundles the values of one login request (deviceCode, deviceAppType, loginType, loginVcode,
 * registrationID and userPhone) as plain fields with getters and setters, and validates none of
 * them.
 */
package com.elrivia.help.bean.userinfo;

public class LoginUserParamBean {

    private String deviceCode;
    /**
     * deviceAppType and loginType are primitive ints, so an unset value reads as 0 and cannot be
     * told apart from an explicit 0. Nothing here limits which numbers are accepted.
     */
    private int deviceAppType;
    private int loginType;
    private String loginVcode;
    private String registrationID;
    private String userPhone;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public int getDeviceAppType() {
        return deviceAppType;
    }

    public void setDeviceAppType(int deviceAppType) {
        this.deviceAppType = deviceAppType;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getLoginVcode() {
        return loginVcode;
    }

    public void setLoginVcode(String loginVcode) {
        this.loginVcode = loginVcode;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
