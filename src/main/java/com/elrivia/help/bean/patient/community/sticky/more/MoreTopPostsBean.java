/*
 * Read-only pinned post entry with id, title, type and publish time, all Strings; it has the same
 * four fields as TopInvitationListBean but is not Serializable.
 */
package com.elrivia.help.bean.patient.community.sticky.more;

public class MoreTopPostsBean {
    private String carPublishTime;
    private String carTitle;
    private String carType;
    private String topCarId;

    public String getCarPublishTime() {
        return carPublishTime;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public String getCarType() {
        return carType;
    }

    public String getTopCarId() {
        return topCarId;
    }
}
