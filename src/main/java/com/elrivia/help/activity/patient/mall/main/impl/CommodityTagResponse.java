/*
 * Holds one commodity tag's id and name, which are read-only here, and a selected flag that
 * callers can toggle. Being Serializable lets it travel in a Bundle or an Intent extra.
 */
package com.elrivia.help.activity.patient.mall.main.impl;

import java.io.Serializable;

public class CommodityTagResponse implements Serializable {
    private String id;
    private String commodityTagName;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getCommodityTagName() {
        return commodityTagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
