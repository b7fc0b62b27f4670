/*
 * Holds the customer ids of the request shown on the details page, plus an accept flag; the
 * presenter fills both ids in initView and reads custId for the accept call.
 */
package com.elrivia.help.activity.patient.request.details.paramter;

/**
 * @Description 数据更新 代理
 */
public class ActivityParam {

    private boolean isAccept;
    private String custHxCode;
    private String custId;

    public boolean isAccept() {
        return isAccept;
    }

    public void setAccept(boolean accept) {
        isAccept = accept;
    }

    public String getCustHxCode() {
        return custHxCode;
    }

    public void setCustHxCode(String custHxCode) {
        this.custHxCode = custHxCode;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
