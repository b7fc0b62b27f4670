/*
 * Serializable advertisement record with a name, a cover, a link URL and an end time stored as a
 * String, so comparing times needs parsing first.
 */
package com.elrivia.help.bean.sys;

import java.io.Serializable;

public class HomeAdviceBean implements Serializable {
    private String addedEndTime;
    private String advName;
    private String advCover;
    private String advUrl;

    public String getAddedEndTime() {
        return addedEndTime;
    }

    public String getAdvName() {
        return advName;
    }

    public String getAdvCover() {
        return advCover;
    }

    public String getAdvUrl() {
        return advUrl;
    }
}
