/*
 * Holds one attachment as its URL and its type, both plain strings that stay null until set.
 */
package com.veltaren.jkfw.data;

public class MediaData {
    private String caraAttachUrl;
    private String type;

    public String getCaraAttachUrl() {
        return caraAttachUrl;
    }

    public void setCaraAttachUrl(String caraAttachUrl) {
        this.caraAttachUrl = caraAttachUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
