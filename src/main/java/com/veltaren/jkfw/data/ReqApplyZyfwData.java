/*
 * Request body of four strings (doctorId, serName, serDetail, startDate) that callers fill through
 * setters; no field is validated or defaulted, so any unset field stays null.
 */
package com.veltaren.jkfw.data;

import java.io.Serializable;

public class ReqApplyZyfwData implements Serializable{
    private String doctorId;
    private String serName;
    private String serDetail;
    /**
     * Kept as a String, so the date format is whatever the caller writes; nothing here parses or
     * checks it.
     */
    private String startDate;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getSerName() {
        return serName;
    }

    public void setSerName(String serName) {
        this.serName = serName;
    }

    public String getSerDetail() {
        return serDetail;
    }

    public void setSerDetail(String serDetail) {
        this.serDetail = serDetail;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
