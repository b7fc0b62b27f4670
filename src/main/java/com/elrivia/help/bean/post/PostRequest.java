/*
 * Bundles the values a post request sends: user and login-user ids, a community, a post type, a
 * topic, a person type, and several display and tag filters. Every field is a String with its own
 * setter and getter and stays null until set. Callers therefore fill in only the filters they
 * need.
 */
package com.elrivia.help.bean.post;

public class PostRequest {
    /**
     * userId : string
     * communityId : string
     */
    private String userId;
    private String communityId;
    private String loginUserId;
    private String carType;
    private String topicId;
    /**
     * A String here, whereas PostBean keeps carPersonType as an int. A value read from one class
     * must be converted before it is placed in the other.
     */
    private String carPersonType;

    public String getCarPersonType() {
        return carPersonType;
    }

    public void setCarPersonType(String carPersonType) {
        this.carPersonType = carPersonType;
    }




    private String medCarType;

    /**
     * The setters for showState and medTopTag appear before those fields are declared. Java allows
     * this because the order of field declarations inside a class does not affect method access.
     */
    public void setShowState(String showState) {
        this.showState = showState;
    }

    public void setMedTopTag(String medTopTag) {
        this.medTopTag = medTopTag;
    }

    private String showState;
    private String medTopTag;

    public void setMedCarType(String medCarType) {
        this.medCarType = medCarType;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShowState() {
        return showState;
    }

    public String getMedTopTag() {
        return medTopTag;
    }

    public String getMedCarType() {
        return medCarType;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getCarType() {
        return carType;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getUserId() {
        return userId;
    }
}
