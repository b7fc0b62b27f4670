/*
 * Carries the details of one topic as six string properties with plain getters and setters and no
 * logic: an id, a name, an introduction, a thumbnail, a host and a person count. countPerson is
 * held as a String, so a caller that needs it as a number must parse it, and every field stays
 * null until its setter runs.
 */
package com.elrivia.help.bean.patient.community;

public class TopicDetailBean {

    private String countPerson;
    private String topicHost;
    private String topicId;
    private String topicIntroduce;
    private String topicName;
    private String topicThumb;

    public String getCountPerson() {
        return countPerson;
    }

    public void setCountPerson(String countPerson) {
        this.countPerson = countPerson;
    }

    public String getTopicHost() {
        return topicHost;
    }

    public void setTopicHost(String topicHost) {
        this.topicHost = topicHost;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicIntroduce() {
        return topicIntroduce;
    }

    public void setTopicIntroduce(String topicIntroduce) {
        this.topicIntroduce = topicIntroduce;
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

    public void setTopicThumb(String topicThumb) {
        this.topicThumb = topicThumb;
    }
}
