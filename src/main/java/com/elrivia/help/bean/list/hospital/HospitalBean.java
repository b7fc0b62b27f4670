/*
 * Holds one hospital record as a plain serializable bean, with one String field per attribute and
 * a getter and setter for each. Nothing is checked or derived: every setter stores its argument as
 * given, nulls included, and every getter returns the stored value. Any parsing of the level,
 * state, type or tag values is left to the callers.
 */
package com.elrivia.help.bean.list.hospital;

import java.io.Serializable;

/**
 * 描述：医院数据
 *
 */
public class HospitalBean implements Serializable {

    private String hosAddressDetail;
    /**
     * Kept as a single String that this class never splits or validates; HospitalParam carries a
     * field with the same name.
     */
    private String hosAddressIds;
    private String hosCode;
    private String hosCover;
    /**
     * Every field, this one included, is null until set, and the getters return null rather than a
     * default.
     */
    private String hosId;
    private String hosLevel;
    private String hosName;
    private String hosRemark;
    private String hosState;
    private String hosTag;
    private String hosType;

    public String getHosAddressDetail() {
        return hosAddressDetail;
    }

    public void setHosAddressDetail(String hosAddressDetail) {
        this.hosAddressDetail = hosAddressDetail;
    }

    public String getHosAddressIds() {
        return hosAddressIds;
    }

    public void setHosAddressIds(String hosAddressIds) {
        this.hosAddressIds = hosAddressIds;
    }

    public String getHosCode() {
        return hosCode;
    }

    public void setHosCode(String hosCode) {
        this.hosCode = hosCode;
    }

    public String getHosCover() {
        return hosCover;
    }

    public void setHosCover(String hosCover) {
        this.hosCover = hosCover;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public String getHosLevel() {
        return hosLevel;
    }

    public void setHosLevel(String hosLevel) {
        this.hosLevel = hosLevel;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getHosRemark() {
        return hosRemark;
    }

    public void setHosRemark(String hosRemark) {
        this.hosRemark = hosRemark;
    }

    public String getHosState() {
        return hosState;
    }

    public void setHosState(String hosState) {
        this.hosState = hosState;
    }

    public String getHosTag() {
        return hosTag;
    }

    public void setHosTag(String hosTag) {
        this.hosTag = hosTag;
    }

    public String getHosType() {
        return hosType;
    }

    public void setHosType(String hosType) {
        this.hosType = hosType;
    }
}
