/*
 * Pairs a section label with a list of IHealthDetectBean records, so measurements of one kind can
 * be shown as a titled group.
 */
package com.elrivia.help.activity.external.hospital.function.health.diary.impl;

import java.util.List;

public class HealthDetectList {

    /**
     * The TYPE_ constants hold the six display labels meant for type; each is user-visible text
     * rather than a numeric code.
     */
    public static final String TYPE_WEIGHT = "体重监测";
    public static final String TYPE_KETONE = "尿酮监测";
    public static final String TYPE_PRESSURE = "血压监测";
    public static final String TYPE_WAISTLINE = "腰围";
    public static final String TYPE_HIPLINE = "臀围";
    public static final String TYPE_SUGAR = "血糖监测";

    private String type;
    private List<IHealthDetectBean> list;

    public HealthDetectList() {
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through getList.
     */
    public HealthDetectList(String type, List<IHealthDetectBean> list) {
        this.type = type;
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<IHealthDetectBean> getList() {
        return list;
    }

    public void setList(List<IHealthDetectBean> list) {
        this.list = list;
    }
}
