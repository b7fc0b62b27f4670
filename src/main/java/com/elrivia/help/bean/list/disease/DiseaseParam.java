/*
 * Pairs a disease name with a doctor id for a request; both are Strings set by the caller.
 */
package com.elrivia.help.bean.list.disease;

public class DiseaseParam {
    private String diseaseName;
    private String doctorId;

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
