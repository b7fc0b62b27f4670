/*
 * Holds one item of a health-guidance message and builds it from a ServiceBean.
 * sendHealthGuideMessage turns a list of these into JSON with Gson, so the field names are the
 * keys a receiver reads.
 */
package com.elrivia.help.hx.chat;

import com.elrivia.help.bean.patient.community.ServiceBean;

/**
 * One item of a health-guidance message. type: 1 service, 2 course (p1 speakers, p2 chapters),
 * 3 good (url), 4 group, 5 assessment; oid is the item's id.
 */
public class EaseHealthGuidance {
    /**
     * The field names are the JSON keys, so renaming any field changes the message format.
     */
    private String oid;
    private String type;
    private String title;
    private String thumb;
    private String price;
    private String url;
    /**
     * p1 and p2 are set only for course items; Gson leaves null fields out, so other items carry
     * no p1 or p2 key.
     */
    private String p1;
    private String p2;

    /** The guidance item of a chosen service, course, group, good or assessment. */
    public static EaseHealthGuidance of(ServiceBean bean) {
        EaseHealthGuidance item = new EaseHealthGuidance();
        // Both live and platform courses map to type 2, and any item type not listed here falls
        // into default and becomes 5.
        switch (bean.getItemType()) {
            case ServiceBean.TYPE_SERVICE:
                item.type = "1";
                break;
            case ServiceBean.TYPE_CLASS_LIVE:
            case ServiceBean.TYPE_CLASS_PLATFORM:
                item.type = "2";
                item.p1 = bean.getCourseSpeakerNames();
                item.p2 = bean.getCourseChapterNum();
                break;
            case ServiceBean.TYPE_GOOD:
                item.type = "3";
                break;
            case ServiceBean.TYPE_GROUP:
                item.type = "4";
                break;
            default:
                item.type = "5";
                break;
        }
        // These copies happen for every type, after the switch has set the type.
        item.oid = bean.getItemId();
        item.title = bean.getItemTitle();
        item.thumb = bean.getItemThumb();
        item.price = bean.getItemPrice();
        item.url = bean.getItemUrl();
        return item;
    }

    public String getOid() {
        return oid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }

    public String getP1() {
        return p1;
    }

    public String getP2() {
        return p2;
    }
}
