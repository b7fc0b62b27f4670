/*
 * Read-only image entry with a real URL, a thumbnail URL named trumbUrl, an attach type, and a
 * width and height.
 */
package com.elrivia.help.bean.post;

public class ImgsBean {
    private String realUrl;
    /**
     * width and height are Strings, so any layout math needs them parsed to numbers first.
     */
    private String height;
    private String trumbUrl;
    private String width;
    private String caraAttachType;

    public String getRealUrl() {
        return realUrl;
    }

    public String getHeight() {
        return height;
    }

    public String getTrumbUrl() {
        return trumbUrl;
    }

    public String getWidth() {
        return width;
    }

    public String getCaraAttachType() {
        return caraAttachType;
    }
}
