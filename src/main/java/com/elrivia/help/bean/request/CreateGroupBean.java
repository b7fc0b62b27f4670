/*
 * Group creation request with a group name, the creating doctor's id, name and doctorHxcode, and a
 * list of GroupMemberBean entries.
 */
package com.elrivia.help.bean.request;

import com.elrivia.help.bean.doctor.GroupMemberBean;

import java.util.List;

public class CreateGroupBean {
    private String doctorHxcode;
    private String doctorId;
    private String doctorName;
    private List<GroupMemberBean> groupMembers;
    private String groupName;

    public void setDoctorHxcode(String doctorHxcode) {
        this.doctorHxcode = doctorHxcode;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * Keeps the caller's list reference, so changes to that list after this call show up in the
     * request.
     */
    public void setGroupMembers(List<GroupMemberBean> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
