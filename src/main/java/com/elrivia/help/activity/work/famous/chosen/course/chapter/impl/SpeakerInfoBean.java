/*
 * Holds a speaker's name, avatar, hospital, position and department names behind getters only.
 * With no setters, values get in only by writing the fields directly, and Serializable lets the
 * object be passed in a Bundle.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.impl;

import java.io.Serializable;

public class SpeakerInfoBean implements Serializable {
    private String deptSubNames;
    private String doctorHospitalName;
    private String doctorPositionName;
    private String personName;
    private String userAvatar;

    public String getDeptSubNames() {
        return deptSubNames;
    }

    public String getDoctorHospitalName() {
        return doctorHospitalName;
    }

    public String getDoctorPositionName() {
        return doctorPositionName;
    }

    public String getPersonName() {
        return personName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }
}
