/*
 * Plain mutable holder of four Strings and two counts, each read and written through a getter and
 * setter with no checks.
 */
package com.elrivia.help.activity.patient.community.detail.parameter;

public class ActivityParam {
    /**
     * The String fields start as null until their setters run.
     */
    private String communityId;
    private String logo;
    private String signature;
    private String title;
    /**
     * articleNumber and memberNumber are ints that start at 0 and accept any value, including
     * negatives, since the setters store whatever they are given.
     */
    private int articleNumber;
    private int memberNumber;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(int articleNumber) {
        this.articleNumber = articleNumber;
    }

    public int getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(int memberNumber) {
        this.memberNumber = memberNumber;
    }
}
