/*
 * Request body naming the community whose courses are asked for; it is written only through its
 * setter.
 */
package com.elrivia.help.activity.medical.course;

public class CommunityCourseRequest {
    private String communityId;

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }
}
