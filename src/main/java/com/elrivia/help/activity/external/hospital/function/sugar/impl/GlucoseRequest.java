/*
 * A write-only request body holding custId, doctorId, an int state and a ymDate string. It has
 * only setters, so its fields are read reflectively, for example when it is serialised; state
 * defaults to 0.
 */
package com.elrivia.help.activity.external.hospital.function.sugar.impl;

public class GlucoseRequest {
    private String custId;
    private String doctorId;
    private int state;
    private String ymDate;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setYmDate(String ymDate) {
        this.ymDate = ymDate;
    }
}
