/*
 * Holds one scale record with its name, creation and fill times, form and group ids, member id and
 * status. It implements Serializable so instances can be written to a stream or passed between
 * components, with all fields as Strings plus one Integer.
 */
package com.elrivia.help.bean.work;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and data serialized under the old shape then fails to
 * deserialize.
 */
public class ScaleVoListBean implements Serializable {
    /**
     * Both time fields are kept as received text and are never parsed here.
     */
    private String createTime;
    private String fillTime;
    private String mfoFormid;
    private String mfoFormres;
    private String mfoGroupid;
    private String mfoMemberid;
    /**
     * A nullable Integer status; unboxing it to an int throws NullPointerException when it is
     * unset.
     */
    private Integer mfoStatus;
    private String scaleName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFillTime() {
        return fillTime;
    }

    public void setFillTime(String fillTime) {
        this.fillTime = fillTime;
    }

    public String getMfoFormid() {
        return mfoFormid;
    }

    public void setMfoFormid(String mfoFormid) {
        this.mfoFormid = mfoFormid;
    }

    public String getMfoFormres() {
        return mfoFormres;
    }

    public void setMfoFormres(String mfoFormres) {
        this.mfoFormres = mfoFormres;
    }

    public String getMfoGroupid() {
        return mfoGroupid;
    }

    public void setMfoGroupid(String mfoGroupid) {
        this.mfoGroupid = mfoGroupid;
    }

    public String getMfoMemberid() {
        return mfoMemberid;
    }

    public void setMfoMemberid(String mfoMemberid) {
        this.mfoMemberid = mfoMemberid;
    }

    public Integer getMfoStatus() {
        return mfoStatus;
    }

    public void setMfoStatus(Integer mfoStatus) {
        this.mfoStatus = mfoStatus;
    }

    public String getScaleName() {
        return scaleName;
    }

    public void setScaleName(String scaleName) {
        this.scaleName = scaleName;
    }
}
