/*
 * Carries a doctor ID and a health manager name as a plain mutable holder; neither setter checks
 * its value, so either field stays null until it is set.
 */
package com.elrivia.help.bean.cooperation.manager;

public class HealthManagerParam {

    private String doctorId;
    private String healthManagerName;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getHealthManagerName() {
        return healthManagerName;
    }

    public void setHealthManagerName(String healthManagerName) {
        this.healthManagerName = healthManagerName;
    }
}
