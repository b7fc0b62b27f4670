package com.elrivia.help.hx.chat;

/**
 * A product recommended in a health-guidance message: image (i), price (p), title (t) and address (u).
 */
public class EaseRecommendedProduct {
    private String i;
    private String p;
    private String t;
    private String u;

    public String getI() {
        return i;
    }

    public String getP() {
        return p;
    }

    public String getT() {
        return t;
    }

    public String getU() {
        return u;
    }
}
