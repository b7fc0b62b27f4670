/*
 * Holds the filter and sort options for one commodity query: title text, tag id and level, a list
 * of commodity ids, the owning doctor and two sort flags. MallPresenterImpl sends it wrapped in a
 * PagingParam through getCommodityPage. The class only stores values and checks nothing.
 */
package com.elrivia.help.activity.patient.mall.main.impl;

import java.util.List;

public class CommodityRequest {
    /**
     * Boxed Boolean, so it stays null until set, which is a third state beside true and false; the
     * same holds for commodityPriceSort.
     */
    private Boolean commodityFlameHeatSort;//	火爆热度排序  true/false
    /**
     * The getter and setter pass this same list reference, so later changes by the caller show up
     * in the request.
     */
    private List<String> commodityIds;//	商品id集合
    private Boolean commodityPriceSort;//	商品价格排序 true/false
    private String commodityTagId;//	标签Id
    /**
     * Primitive int, so it is 0 when never set, while the String, List and Boolean fields are
     * null.
     */
    private int commodityTagLevel;//商品标签级别
    private String commodityTitle;//	商品标题
    private String doctorId;//	所属医生

    public Boolean getCommodityFlameHeatSort() {
        return commodityFlameHeatSort;
    }

    public void setCommodityFlameHeatSort(Boolean commodityFlameHeatSort) {
        this.commodityFlameHeatSort = commodityFlameHeatSort;
    }

    public List<String> getCommodityIds() {
        return commodityIds;
    }

    public void setCommodityIds(List<String> commodityIds) {
        this.commodityIds = commodityIds;
    }

    public Boolean getCommodityPriceSort() {
        return commodityPriceSort;
    }

    public void setCommodityPriceSort(Boolean commodityPriceSort) {
        this.commodityPriceSort = commodityPriceSort;
    }

    public String getCommodityTagId() {
        return commodityTagId;
    }

    public void setCommodityTagId(String commodityTagId) {
        this.commodityTagId = commodityTagId;
    }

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

    public int getCommodityTagLevel() {
        return commodityTagLevel;
    }

    public void setCommodityTagLevel(int commodityTagLevel) {
        this.commodityTagLevel = commodityTagLevel;
    }
}
