/*
 * Holds three String values, a community id, a member id and a member type, filled through
 * setters; any value not set stays null.
 */
package com.elrivia.help.bean.homepage;

public class GetRestCommunityMemberParam {
    private String communityId;
    private String memberId;
    private String memberType;

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }
}
