/*
 * Collects the values for creating a diagnosis remark: content, customer id, doctor id, time, type
 * and a list of file keys. EditDiagnoseRemarkParam carries a similar set, but it names the remark
 * by its own id and an updating doctor instead of a customer and doctor pair. All values are
 * stored as given.
 */
package com.elrivia.help.bean.patient;

import java.util.List;

public class AddDiagnoseRemarkParam {

    private String diagnoseRemarkContent;
    private String diagnoseRemarkCustomerId;
    private String diagnoseRemarkDoctorId;
    /**
     * The time is a String, so its format is whatever the caller sets.
     */
    private String diagnoseRemarkTime;
    private String diagnoseRemarkType;
    /**
     * The list reference is stored and returned without copying, so later changes to the caller's
     * list show here; it stays null unless set.
     */
    private List<String> diagnoseRemarkFileKeyList;

    public String getDiagnoseRemarkContent() {
        return diagnoseRemarkContent;
    }

    public void setDiagnoseRemarkContent(String diagnoseRemarkContent) {
        this.diagnoseRemarkContent = diagnoseRemarkContent;
    }

    public String getDiagnoseRemarkCustomerId() {
        return diagnoseRemarkCustomerId;
    }

    public void setDiagnoseRemarkCustomerId(String diagnoseRemarkCustomerId) {
        this.diagnoseRemarkCustomerId = diagnoseRemarkCustomerId;
    }

    public String getDiagnoseRemarkDoctorId() {
        return diagnoseRemarkDoctorId;
    }

    public void setDiagnoseRemarkDoctorId(String diagnoseRemarkDoctorId) {
        this.diagnoseRemarkDoctorId = diagnoseRemarkDoctorId;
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

    public List<String> getDiagnoseRemarkFileKeyList() {
        return diagnoseRemarkFileKeyList;
    }

    public void setDiagnoseRemarkFileKeyList(List<String> diagnoseRemarkFileKeyList) {
        this.diagnoseRemarkFileKeyList = diagnoseRemarkFileKeyList;
    }


}
