/*
 * Read-only pairing of a disease id and a disease name; getters return null if unassigned.
 */
package com.elrivia.help.bean.patient;

public class CommonDiagnoseBean {
    private String diseaseId;
    private String diseaseName;

    public String getDiseaseId() {
        return diseaseId;
    }

    public String getDiseaseName() {
        return diseaseName;
    }
}
