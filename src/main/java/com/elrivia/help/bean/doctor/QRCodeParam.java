/*
 * Pairs a doctor ID with a page URL as a plain mutable holder; both are null until their setters
 * run.
 */
package com.elrivia.help.bean.doctor;

public class QRCodeParam {

    private String doctorId;
    private String pageurl;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPageurl() {
        return pageurl;
    }

    public void setPageurl(String pageurl) {
        this.pageurl = pageurl;
    }
}
