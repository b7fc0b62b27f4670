/*
 * Node of a community course's chapter tree: each chapter carries an id, a label, a url and a
 * learning-plan value, and nests child chapters of the same type to any depth.
 */
package com.elrivia.help.activity.medical.course;

import java.util.List;

public class CommunityCourseChapter {
    /**
     * Boxed, so it can be null when absent; it is the only field with a setter.
     */
    private Integer learnPlan;
    private String id;
    private String label;
    private String url;
    private List<CommunityCourseChapter> children;

    public Integer getLearnPlan() {
        return learnPlan;
    }

    public void setLearnPlan(Integer learnPlan) {
        this.learnPlan = learnPlan;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public List<CommunityCourseChapter> getChildren() {
        return children;
    }
}
