/*
 * Request body pairing gmeDoctorid with gmeServiceid; both are plain strings with no validation,
 * and either stays null unless its setter is called.
 */
package com.veltaren.jkfw.data;

import java.io.Serializable;

public class ReqZmData implements Serializable{
    private String gmeDoctorid;
    private String gmeServiceid;

    public String getGmeDoctorid() {
        return gmeDoctorid;
    }

    public void setGmeDoctorid(String gmeDoctorid) {
        this.gmeDoctorid = gmeDoctorid;
    }

    public String getGmeServiceid() {
        return gmeServiceid;
    }

    public void setGmeServiceid(String gmeServiceid) {
        this.gmeServiceid = gmeServiceid;
    }
}
