/*
 * Carries the filter for the POST group chat query: a doctor id plus either one cluster type or a
 * list of them, and any field left unset stays null.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.impl;

import java.util.List;

public class GroupShareSearchRequest {

    private Integer clusterType;
    private String doctorId;
    /**
     * The search screen fills this list and leaves clusterType null.
     */
    private List<Integer> clusterTypeList;

    public Integer getClusterType() {
        return clusterType;
    }

    public void setClusterType(Integer clusterType) {
        this.clusterType = clusterType;
    }

    public List<Integer> getClusterTypeList() {
        return clusterTypeList;
    }

    public void setClusterTypeList(List<Integer> clusterTypeList) {
        this.clusterTypeList = clusterTypeList;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
