/*
 * Mutable holder for a patient's chat code and customer id, read and written through plain getters
 * and setters with no checks, so either value may be null.
 */
package com.elrivia.help.activity.patient.request.list.paramter;

public class ActivityParam {

    private String custHxCode;
    private String custId;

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
