/*
 * Read-only file entry with a URL, a time, a type, a reminder time and a page number.
 */
package com.elrivia.help.bean.patient.file;

public class SecondDiagnoseBean {
    private String fileUrl;
    private String fconTime;
    private Integer fileType;
    private String reminderPatientTime;
    private String filePageNum;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFconTime() {
        return fconTime;
    }

    /**
     * fileType is a boxed Integer, so it may be null, and unboxing a null to int throws
     * NullPointerException.
     */
    public Integer getFileType() {
        return fileType;
    }

    public String getReminderPatientTime() {
        return reminderPatientTime;
    }

    public String getFilePageNum() {
        return filePageNum;
    }
}
