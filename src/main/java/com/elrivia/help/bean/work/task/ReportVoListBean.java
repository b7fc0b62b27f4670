/*
 * Read-only description of one report: a type code, a display URL, a report URL and a page number
 * held as text.
 */
package com.elrivia.help.bean.work.task;

import java.io.Serializable;

public class ReportVoListBean implements Serializable {
    /**
     * Primitive, so an unfilled type reads as 0.
     */
    private int reportType;
    private String showUrl;
    private String reportPageNum;
    private String reportUrl;

    public int getReportType() {
        return reportType;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public String getReportPageNum() {
        return reportPageNum;
    }

    public String getReportUrl() {
        return reportUrl;
    }
}
