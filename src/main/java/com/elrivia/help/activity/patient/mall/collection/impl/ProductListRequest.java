/*
 * Request body for fetching a doctor's collected goods, passed to the service by
 * GoodCollectionPresenterImpl; both fields are null until set.
 */
package com.elrivia.help.activity.patient.mall.collection.impl;

public class ProductListRequest {
    private String commodityTitle;
    private String doctorId;

    public String getCommodityTitle() {
        return commodityTitle;
    }

    public void setCommodityTitle(String commodityTitle) {
        this.commodityTitle = commodityTitle;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
