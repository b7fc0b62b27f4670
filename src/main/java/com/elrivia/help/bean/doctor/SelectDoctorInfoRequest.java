/*
 * Carries a device app type, a device code and a doctor ID as a plain holder; the app type is a
 * boxed Integer, so it stays null, not 0, until it is set.
 */
package com.elrivia.help.bean.doctor;

public class SelectDoctorInfoRequest {


    private Integer deviceAppType;
    private String deviceCode;
    private String doctorId;

    public Integer getDeviceAppType() {
        return deviceAppType;
    }

    public void setDeviceAppType(Integer deviceAppType) {
        this.deviceAppType = deviceAppType;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
