/*
 * Read-only holder for one image String, null if unassigned.
 */
package com.elrivia.help.bean.sys;

public class BannerBean {
    private String image;

    public String getImage() {
        return image;
    }
}
