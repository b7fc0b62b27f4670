/*
 * Holds one advertisement's image, type and target URI. It is Serializable, and its fields are two
 * Strings and one int.
 */
package com.elrivia.help.bean.post;

import java.io.Serializable;

public class MedCommunityAdverListBean implements Serializable{
    /**
     * advertImg : string
     * advertType : 0
     * advertUri : string
     */
    private String advertImg;
    /**
     * Typed int here, while MedCommunityAdvertVo stores the field of the same name as a String. An
     * unset value reads 0, not null, so 0 cannot be told apart from a missing value.
     */
    private int advertType;
    private String advertUri;

    public void setAdvertUri(String advertUri) {
        this.advertUri = advertUri;
    }

    public void setAdvertImg(String advertImg) {
        this.advertImg = advertImg;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    public String getAdvertUri() {
        return advertUri;
    }

    public String getAdvertImg() {
        return advertImg;
    }

    public int getAdvertType() {
        return advertType;
    }
}
