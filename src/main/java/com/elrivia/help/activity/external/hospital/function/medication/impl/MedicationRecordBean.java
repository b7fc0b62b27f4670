/*
 * Holds one medication record: its takeName, a takeFrequency string and a list of
 * MedicationRecordItem details. There are no setters, and the list getter returns the stored list
 * itself, which is null until something fills it.
 */
package com.elrivia.help.activity.external.hospital.function.medication.impl;

import java.util.List;

public class MedicationRecordBean {
    private String takeFrequency;
    private List<MedicationRecordItem> takeDetailVoList;
    private String takeName;

    public String getTakeFrequency() {
        return takeFrequency;
    }

    public List<MedicationRecordItem> getTakeDetailVoList() {
        return takeDetailVoList;
    }

    public String getTakeName() {
        return takeName;
    }
}
