/*
 * Holds the two eye-toggle flags. Each starts true and records what the next tap applies, so the
 * first tap reveals the password.
 */
package com.elrivia.help.activity.common.retrieve.param;

public class ActivityBean {
    //密码显示
    private boolean isPWShow = true;
    //确认密码显示
    private boolean isPWAgainShow = true;

    public boolean isPWShow() {
        return isPWShow;
    }

    public void setPWShow(boolean PWShow) {
        isPWShow = PWShow;
    }

    public boolean isPWAgainShow() {
        return isPWAgainShow;
    }

    public void setPWAgainShow(boolean PWAgainShow) {
        isPWAgainShow = PWAgainShow;
    }
}
