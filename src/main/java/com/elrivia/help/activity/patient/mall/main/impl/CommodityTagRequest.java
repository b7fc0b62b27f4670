/*
 * Holds a single parentId value, which can be set but not read back through this class.
 */
package com.elrivia.help.activity.patient.mall.main.impl;

public class CommodityTagRequest {
    private String parentId;

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
