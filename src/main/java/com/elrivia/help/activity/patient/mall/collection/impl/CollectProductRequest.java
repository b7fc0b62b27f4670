/*
 * Mutable holder pairing a commodity id with a doctor id; both fields start null and are stored
 * without checks.
 */
package com.elrivia.help.activity.patient.mall.collection.impl;

public class CollectProductRequest {
    private String commodityId;
    private String doctorId;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
