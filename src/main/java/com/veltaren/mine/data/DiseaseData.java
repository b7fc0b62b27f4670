/*
 * Holds one disease entry: id, name and an isAdd flag, each a String with a plain getter and
 * setter.
 */
package com.veltaren.mine.data;

public class DiseaseData {
    /**
     * A String, not a boolean; nothing here checks its value.
     */
    private String isAdd;
    private String disname;
    private String disid;

    public String getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    public String getDisname() {
        return disname;
    }

    public void setDisname(String disname) {
        this.disname = disname;
    }

    public String getDisid() {
        return disid;
    }

    public void setDisid(String disid) {
        this.disid = disid;
    }
}
