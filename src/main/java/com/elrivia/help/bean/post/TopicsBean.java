/*
 * Read-only topic id and name; getters return null if unassigned.
 */
package com.elrivia.help.bean.post;

public class TopicsBean {
    private String topicId;
    private String topicName;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }
}
