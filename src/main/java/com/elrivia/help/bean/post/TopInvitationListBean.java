/*
 * Serializable read-only pinned post entry with id, title, type and publish time, the same four
 * Strings MoreTopPostsBean carries, each null if unassigned.
 */
package com.elrivia.help.bean.post;

import java.io.Serializable;

public class TopInvitationListBean implements Serializable {
    private String topCarId;
    private String carTitle;
    private String carType;
    private String carPublishTime;

    public String getTopCarId() {
        return topCarId;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarPublishTime() {
        return carPublishTime;
    }
}
