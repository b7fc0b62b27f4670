/*
 * Read-only holder for one community's share data: its display name, its id, a share link and an
 * image link, exposed only through getters.
 */
package com.elrivia.help.activity.medical.association.service.impl;

public class MAShareBean {
    private String communityName;
    private String shareUrl;
    private String imgUrl;
    private String communityId;

    public String getCommunityName() {
        return communityName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCommunityId() {
        return communityId;
    }
}
