/*
 * Serializable department of a referral hospital, with two name fields and two id fields
 * (departmentName and deptName, departmentId and deptId) that are each stored independently.
 */
package com.elrivia.help.activity.medical.referral.impl;

import java.io.Serializable;

public class ReferralHospitalDepartmentBean implements Serializable {
    private String departmentName;
    /**
     * Kept apart from departmentName; nothing here copies one into the other, so a reader gets
     * only whichever field the source filled.
     */
    private String deptName;
    private String departmentId;
    private String deptId;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
