/*
 * Serializable bundle of chosen goods, together with the tag of the page that started the
 * selection and a SelectType. SelectType defaults to GOOD unless the three-argument constructor
 * sets it. Fields are assigned by reference, so the list passed in is the same object that getList
 * returns.
 */
package com.elrivia.help.activity.patient.mall.collection.impl;

import com.elrivia.help.activity.patient.publish.bean.SelectType;
import com.elrivia.help.bean.patient.community.ServiceBean;

import java.io.Serializable;
import java.util.List;

public class SelectedGoodList implements Serializable {
    private List<ServiceBean> list;

    private String startPageTag;

    private SelectType selectType = SelectType.GOOD;

    /**
     * Leaves list and startPageTag null; only selectType has a value.
     */
    public SelectedGoodList() {

    }

    public SelectedGoodList(List<ServiceBean> list, String startPageTag) {
        this.list = list;
        this.startPageTag = startPageTag;
    }

    /**
     * A null selectType passed here replaces the GOOD default with null.
     */
    public SelectedGoodList(List<ServiceBean> list, String startPageTag, SelectType selectType) {
        this.list = list;
        this.startPageTag = startPageTag;
        this.selectType = selectType;
    }

    public List<ServiceBean> getList() {
        return list;
    }

    public void setList(List<ServiceBean> list) {
        this.list = list;
    }

    public String getStartPageTag() {
        return startPageTag;
    }

    public void setStartPageTag(String startPageTag) {
        this.startPageTag = startPageTag;
    }

    public SelectType getSelectType() {
        return selectType;
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
    }
}
