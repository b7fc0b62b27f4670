/*
 * Holds one medication intake entry as plain readable and writable fields: meal-time code, take
 * time, unit and dose.
 */
package com.elrivia.help.activity.external.hospital.function.medication.impl;

public class MedicationRecordItem {

    private String takeMealTime;
    private String takeTime;
    private String takeUnit;
    /**
     * Dose is a boxed Double and stays null until set, so callers that unbox it must check for
     * null first.
     */
    private Double takeDose;

    public String getTakeMealTime() {
        return takeMealTime;
    }

    // Returns the meal-time code as stored; the known codes are not mapped to other text.
    public String getTakeMealTimeFormat() {
        // Null is switched on as an empty string so the switch cannot throw NullPointerException.
        // Every case only breaks, so the method returns the field as stored, null included.
        switch (takeMealTime == null ? "" : takeMealTime) {
            case "1":
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                break;
            case "5":
                break;
            case "6":
                break;
        }
        return takeMealTime;
    }

    public void setTakeMealTime(String takeMealTime) {
        this.takeMealTime = takeMealTime;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getTakeUnit() {
        return takeUnit;
    }

    public void setTakeUnit(String takeUnit) {
        this.takeUnit = takeUnit;
    }

    public Double getTakeDose() {
        return takeDose;
    }

    public void setTakeDose(Double takeDose) {
        this.takeDose = takeDose;
    }
}
