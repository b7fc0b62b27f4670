/*
 * Patient record edit request holding a customer id, name, disease, last menses, weight, the
 * doctor's id, an int flag, and groupList and reports values.
 */
package com.elrivia.help.bean.patient;

public class PatientRemarkBean {
    private String custDisease;
    private String custId;
    private String custLastMenses;
    private String custName;
    private String custWeight;
    private String doctorId;
    /**
     * flag reads 0 when setFlag is never called.
     */
    private int flag;
    /**
     * groupList and reports are single Strings rather than collections, so the caller must combine
     * several entries into one String.
     */
    private String groupList;
    private String reports;

    public void setCustDisease(String custDisease) {
        this.custDisease = custDisease;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustLastMenses(String custLastMenses) {
        this.custLastMenses = custLastMenses;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustWeight(String custWeight) {
        this.custWeight = custWeight;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGroupList(String groupList) {
        this.groupList = groupList;
    }

    public void setReports(String reports) {
        this.reports = reports;
    }
}
