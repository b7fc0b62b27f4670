/*
 * Holds one advertisement shown in a community: an id, a name, introduction text, a thumbnail and
 * a target URL. All five are Strings that start null, so Java serialization of an instance needs
 * nothing further.
 */
package com.elrivia.help.bean.post;

import java.io.Serializable;

public class CommunityAdverListBean implements Serializable{

    private String advertId;
    private String advertIntroduce;
    private String advertName;
    private String advertThumb;
    /**
     * Stored exactly as given; nothing checks that it is a well-formed URL.
     */
    private String advertUrl;

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public String getAdvertIntroduce() {
        return advertIntroduce;
    }

    public void setAdvertIntroduce(String advertIntroduce) {
        this.advertIntroduce = advertIntroduce;
    }

    public String getAdvertName() {
        return advertName;
    }

    public void setAdvertName(String advertName) {
        this.advertName = advertName;
    }

    public String getAdvertThumb() {
        return advertThumb;
    }

    public void setAdvertThumb(String advertThumb) {
        this.advertThumb = advertThumb;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public void setAdvertUrl(String advertUrl) {
        this.advertUrl = advertUrl;
    }
}
