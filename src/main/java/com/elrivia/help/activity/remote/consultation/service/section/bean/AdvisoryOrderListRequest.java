/*
 * Holds the filter sent to fetch a list of consultation orders: order type, doctor id and order
 * state, each settable on its own.
 */
package com.elrivia.help.activity.remote.consultation.service.section.bean;

public class AdvisoryOrderListRequest {

    /**
     * Codes for advisoryOrderType: 2 for video, 1 for text.
     */
    public static final int TYPE_VIDEO = 2;

    public static final int TYPE_TEXT = 1;

    /**
     * Boxed, so a field left unset stays null rather than defaulting to 0.
     */
    private Integer advisoryOrderType;

    private String doctorId;

    private Integer oderState;

    public Integer getAdvisoryOrderType() {
        return advisoryOrderType;
    }

    public void setAdvisoryOrderType(Integer advisoryOrderType) {
        this.advisoryOrderType = advisoryOrderType;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public Integer getOderState() {
        return oderState;
    }

    public void setOderState(Integer oderState) {
        this.oderState = oderState;
    }
}
