/*
 * Describes one remote monitoring project as read from a response: id, name, cover, and start and
 * end dates as strings, plus int isLimitTime and projectState. With only getters, its fields are
 * filled reflectively and stay 0 or null when absent.
 */
package com.elrivia.help.activity.medical.association.home.remote.impl;

public class RemoteMonitoringResponse {
    private int isLimitTime;
    private int projectState;
    private String endDate;
    private String id;
    private String projectCover;
    private String projectName;
    private String startDate;

    public int getIsLimitTime() {
        return isLimitTime;
    }

    public int getProjectState() {
        return projectState;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getProjectCover() {
        return projectCover;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getStartDate() {
        return startDate;
    }
}
