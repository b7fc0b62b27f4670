/*
 * Holds the fields of one topic request, namely topicMake, topicName, doctorId and a list of
 * community ids, each set and read through plain accessors.
 */
package com.elrivia.help.bean.post;

import java.util.List;

public class TopicRequest {

    private String topicMake;
    private String topicName;
    private List<String> communityIds;//圈子id集合
    private String doctorId;

    public String getTopicMake() {
        return topicMake;
    }

    public void setTopicMake(String topicMake) {
        this.topicMake = topicMake;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    /**
     * Returns the stored list itself, typed as List<? extends Object>, so callers can read its
     * elements but cannot add non-null elements through that type.
     */
    public List<? extends Object> getCommunityIds() {
        return communityIds;
    }

    public void setCommunityIds(List<String> communityIds) {
        this.communityIds = communityIds;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
