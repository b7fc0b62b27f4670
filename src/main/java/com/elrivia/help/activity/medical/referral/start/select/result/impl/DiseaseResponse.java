/*
 * Read-only diagnosis entry with an id, a display name and an int type code; it has the same
 * fields as TransferDiagnosisBean but no setters.
 */
package com.elrivia.help.activity.medical.referral.start.select.result.impl;

public class DiseaseResponse {
    private String diagnosisId;
    private String diagnosisName;
    private int diagnosisType;

    public String getDiagnosisId() {
        return diagnosisId;
    }

    public String getDiagnosisName() {
        return diagnosisName;
    }

    public int getDiagnosisType() {
        return diagnosisType;
    }
}
