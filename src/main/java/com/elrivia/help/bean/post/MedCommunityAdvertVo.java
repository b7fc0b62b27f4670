/*
 * Holds an advertisement's image, type and URI as three Strings, without the Serializable marker.
 * Unlike MedCommunityAdverListBean, the type is text here, so it is null when absent and is
 * compared as a string.
 */
package com.elrivia.help.bean.post;

public class MedCommunityAdvertVo {
    /**
     * advertImg : string
     * advertType : string
     * advertUri : string
     */
    private String advertImg;
    private String advertType;
    private String advertUri;

    public void setAdvertUri(String advertUri) {
        this.advertUri = advertUri;
    }

    public void setAdvertImg(String advertImg) {
        this.advertImg = advertImg;
    }

    public void setAdvertType(String advertType) {
        this.advertType = advertType;
    }

    public String getAdvertUri() {
        return advertUri;
    }

    public String getAdvertImg() {
        return advertImg;
    }

    public String getAdvertType() {
        return advertType;
    }
}
