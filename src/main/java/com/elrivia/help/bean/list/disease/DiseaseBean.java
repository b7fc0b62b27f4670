/*
 * Read-only disease entry with a name, an id and an int isAdd flag, which reads 0 if never
 * assigned.
 */
package com.elrivia.help.bean.list.disease;

public class DiseaseBean {
    private String diseaseName;
    private String diseaseId;
    private int isAdd;

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getDiseaseId() {
        return diseaseId;
    }

    public int getIsAdd() {
        return isAdd;
    }
}
