/*
 * A Serializable holder of a doctor's id and name with plain getters and setters, so it can be put
 * whole into an Intent or Bundle.
 */
package com.elrivia.help.activity.work.famous.chosen.course.shelf.impl;

import java.io.Serializable;

public class RestSpeakerTagVo implements Serializable {
    private String doctorId;
    private String doctorName;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }
}
