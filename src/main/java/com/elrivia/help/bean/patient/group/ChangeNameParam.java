/*
 * Group rename request that names the group two ways, by groupId and by groupHxcode, together with
 * the doctor's id and the new group name to apply.
 */
package com.elrivia.help.bean.patient.group;

public class ChangeNameParam {
    private String doctorId;
    private String groupHxcode;
    private String groupId;
    private String newGroupName;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setGroupHxcode(String groupHxcode) {
        this.groupHxcode = groupHxcode;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setNewGroupName(String newGroupName) {
        this.newGroupName = newGroupName;
    }
}
