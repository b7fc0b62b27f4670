/*
 * Serializable, mutable diagnosis entry of a referral (id, name, int type), held as a list in
 * TransferInfo; unlike DiseaseResponse it has setters, so it can be built or edited locally.
 */
package com.elrivia.help.activity.medical.referral.state.impl;

import java.io.Serializable;

public class TransferDiagnosisBean implements Serializable {
    private String diagnosisId;
    private String diagnosisName;
    private int diagnosisType;

    public String getDiagnosisId() {
        return diagnosisId;
    }

    public void setDiagnosisId(String diagnosisId) {
        this.diagnosisId = diagnosisId;
    }

    public String getDiagnosisName() {
        return diagnosisName;
    }

    public void setDiagnosisName(String diagnosisName) {
        this.diagnosisName = diagnosisName;
    }

    public int getDiagnosisType() {
        return diagnosisType;
    }

    public void setDiagnosisType(int diagnosisType) {
        this.diagnosisType = diagnosisType;
    }
}
