/*
 * Request parameter that carries only a doctor id.
 */
package com.elrivia.help.bean.doctor;

public class DoctorIdParam {
    private String doctorId;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
