/*
 * Carries a doctor id and an int type as one request object; type reads as 0 until setType is
 * called.
 */
package com.elrivia.help.bean.jkfw;

public class JkfwRequest {
    private String doctorId; //医生id
    private int type;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
