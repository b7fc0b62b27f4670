/*
 * Request body carrying two identifiers, healthServerId and doctorId, as plain strings; the class
 * adds no checks, so both are null until set.
 */
package com.veltaren.jkfw.data;

import java.io.Serializable;

public class ReqOpenJkfwData implements Serializable{

    private String healthServerId;
    private String doctorId;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getHealthServerId() {
        return healthServerId;
    }

    public void setHealthServerId(String healthServerId) {
        this.healthServerId = healthServerId;
    }
}
