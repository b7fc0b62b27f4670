/*
 * Holds the old and new mobile numbers and the vcode of a phone-number change. It has setters
 * only.
 */
package com.elrivia.help.bean.mine.phone;

public class ChangeParam {
    private String newMobile;
    private String oldMobile;
    private String vcode;

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public void setOldMobile(String oldMobile) {
        this.oldMobile = oldMobile;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
