/*
 * Plain Serializable holder for one topic or one mentioned member; every field is a String and
 * stays null until set.
 */
package com.hyphenate.easeui.model;

import java.io.Serializable;

/**
 * A topic ("#") or a mentioned member ("@", objectRule) put into a post or a chat input.
 */
public class TopicBean implements Serializable {
    private String topicId;
    private String topicName;
    private String topicThumb;
    private String countPerson;
    /**
     * TopicEditText treats exactly "@" as a member mention; any other value, null included, is
     * shown as a topic.
     */
    private String objectRule;
    private String memberId;
    private String memberType;
    private String hxId;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicThumb() {
        return topicThumb;
    }

    public String getCountPerson() {
        return countPerson;
    }

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }
}
