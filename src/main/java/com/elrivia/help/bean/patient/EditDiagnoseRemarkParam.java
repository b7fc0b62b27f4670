/*
 * Collects the values for changing an existing diagnosis remark: the remark's id, new content,
 * time and type, the doctor making the change, and a list of file keys. It has no customer id, so
 * the remark is named only by diagnoseRemarkId. Every setter stores its argument unchanged.
 */
package com.elrivia.help.bean.patient;

import java.util.List;

public class EditDiagnoseRemarkParam {

    private String diagnoseRemarkContent;
    private String diagnoseRemarkId;
    private String diagnoseRemarkTime;
    private String diagnoseRemarkType;
    private String updateDoctorId;
    /**
     * Stored and returned without copying, so edits to the caller's list after setting show here;
     * null until set.
     */
    private List<String> diagnoseRemarkFileKeyList;

    public String getDiagnoseRemarkContent() {
        return diagnoseRemarkContent;
    }

    public void setDiagnoseRemarkContent(String diagnoseRemarkContent) {
        this.diagnoseRemarkContent = diagnoseRemarkContent;
    }

    public String getDiagnoseRemarkId() {
        return diagnoseRemarkId;
    }

    public void setDiagnoseRemarkId(String diagnoseRemarkId) {
        this.diagnoseRemarkId = diagnoseRemarkId;
    }

    public String getDiagnoseRemarkTime() {
        return diagnoseRemarkTime;
    }

    public void setDiagnoseRemarkTime(String diagnoseRemarkTime) {
        this.diagnoseRemarkTime = diagnoseRemarkTime;
    }

    public String getDiagnoseRemarkType() {
        return diagnoseRemarkType;
    }

    public void setDiagnoseRemarkType(String diagnoseRemarkType) {
        this.diagnoseRemarkType = diagnoseRemarkType;
    }

    public String getUpdateDoctorId() {
        return updateDoctorId;
    }

    public void setUpdateDoctorId(String updateDoctorId) {
        this.updateDoctorId = updateDoctorId;
    }

    public List<String> getDiagnoseRemarkFileKeyList() {
        return diagnoseRemarkFileKeyList;
    }

    public void setDiagnoseRemarkFileKeyList(List<String> diagnoseRemarkFileKeyList) {
        this.diagnoseRemarkFileKeyList = diagnoseRemarkFileKeyList;
    }

}
