/*
 * Serializable wrapper over a list of commodity tags; it tracks which one is selected through each
 * tag's own selected flag.
 */
package com.elrivia.help.activity.patient.mall.collection.impl;

import com.elrivia.help.activity.patient.mall.main.impl.CommodityTagResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZoneTagList implements Serializable {
    private List<CommodityTagResponse> list;

    public ZoneTagList() {

    }

    public ZoneTagList(List<CommodityTagResponse> list) {
        this.list = list;
    }

    /**
     * Replaces a null list with a new empty one and keeps it, so later calls return the same list
     * and additions to it are kept.
     */
    public List<CommodityTagResponse> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    public void setList(List<CommodityTagResponse> list) {
        this.list = list;
    }

    /**
     * Never returns null. It yields the first tag whose flag is set, or else a new empty
     * CommodityTagResponse that is not part of the list, as when the list is null or nothing is
     * selected.
     */
    public CommodityTagResponse getSelectedTag() {
        if (list == null) {
            return new CommodityTagResponse();
        }

        for (CommodityTagResponse tag : list) {
            if (tag.isSelected()) {
                return tag;
            }
        }

        return new CommodityTagResponse();
    }

    /**
     * Sets the flag on every tag whose id equals current's id and clears all others, so with ids
     * a, b, c and current b only b stays selected. Duplicate ids are all selected. A tag with a
     * null id throws NullPointerException, and a null list is left untouched.
     */
    public void setNewSelection(CommodityTagResponse current) {
        if (list == null) {
            return;
        }

        for (CommodityTagResponse tag : list) {
            if (tag.getId().equals(current.getId())) {
                tag.setSelected(true);
            } else {
                tag.setSelected(false);
            }
        }
    }
}
