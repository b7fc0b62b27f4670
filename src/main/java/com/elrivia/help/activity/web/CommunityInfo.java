/*
 * A serializable holder for a community id and its type code, which is one of the four string
 * constants declared here.
 */
package com.elrivia.help.activity.web;

import java.io.Serializable;

public class CommunityInfo implements Serializable {

    /**
     * Type codes are strings, not ints, so comparisons against communityType must use equals.
     */
    public static final String COMMUNITY_TYPE_PLATFORM = "1";
    public static final String COMMUNITY_TYPE_SERVICE = "2";
    public static final String COMMUNITY_TYPE_DOCTOR_PATIENT = "3";
    public static final String COMMUNITY_TYPE_DOCTOR_FRIEND = "4";

    private String communityId;
    private String communityType;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityType() {
        return communityType;
    }

    public void setCommunityType(String communityType) {
        this.communityType = communityType;
    }
}
