/*
 * Group creation request holding a group name, the doctor's id and a list of customer ids.
 */
package com.elrivia.help.bean.patient.group;

import java.util.ArrayList;

public class AddGroupParam {
    private ArrayList<String> custIdList;
    private String doctorId;
    private String groupName;

    /**
     * Keeps the passed ArrayList itself, not a copy.
     */
    public void setCustIdList(ArrayList<String> custIdList) {
        this.custIdList = custIdList;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
