package com.gallenix.common.data;

import java.io.Serializable;

/**
 * Serializable content for a result screen: an int image reference, a title and sub-title, body
 * text, button text and optional top-bar text, all public fields set by the constructors.
 */
public class SuccessInfoData implements Serializable {

    public int topImage;
    public String title;
    public String topBarContent;

    public String titleFu;
    public String titleContent;
    public String btnContent;

    public SuccessInfoData(int topImage, String title, String titleFu, String titleContent, String btnContent, String topBarContent) {
        this.topImage = topImage;
        this.title = title;
        this.titleFu = titleFu;
        this.titleContent = titleContent;
        this.btnContent = btnContent;
        this.topBarContent = topBarContent;
    }

    /**
     * This five-argument form leaves topBarContent null, so code reading it must handle a missing
     * top-bar text.
     */
    public SuccessInfoData(int topImage, String title, String titleFu, String titleContent, String btnContent) {
        this.topImage = topImage;
        this.title = title;
        this.titleFu = titleFu;
        this.titleContent = titleContent;
        this.btnContent = btnContent;
    }
}
