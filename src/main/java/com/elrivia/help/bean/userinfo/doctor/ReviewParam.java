/*
 * Review request carrying content, a customer id, the doctor's id and name, and a date kept as a
 * String.
 */
package com.elrivia.help.bean.userinfo.doctor;

public class ReviewParam {
    private String content;
    private String custId;
    /**
     * date is stored exactly as passed; no format is imposed here.
     */
    private String date;
    private String doctorId;
    private String doctorName;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }
}
