/*
 * Holds one sport record from the diary list: energy, icon, id, item code and name, MET value,
 * record time and a duration kept as a string of seconds. getMinute and getSecond split that
 * duration into whole minutes and leftover seconds for display.
 */
package com.elrivia.help.activity.external.hospital.function.sport.impl;

public class DiarySportListBean {

    private String sportEnergy;

    private String sportIcon;

    private String sportId;

    private String sportItem;

    private String sportItemName;

    private Double sportMet;

    private String sportRecordTime;

    // 运动时长：秒
    private String sportTime;

    public String getSportEnergy() {
        return sportEnergy;
    }

    public void setSportEnergy(String sportEnergy) {
        this.sportEnergy = sportEnergy;
    }

    public String getSportIcon() {
        return sportIcon;
    }

    public void setSportIcon(String sportIcon) {
        this.sportIcon = sportIcon;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getSportItem() {
        return sportItem;
    }

    public void setSportItem(String sportItem) {
        this.sportItem = sportItem;
    }

    public String getSportItemName() {
        return sportItemName;
    }

    public void setSportItemName(String sportItemName) {
        this.sportItemName = sportItemName;
    }

    public Double getSportMet() {
        return sportMet;
    }

    public void setSportMet(Double sportMet) {
        this.sportMet = sportMet;
    }

    public String getSportRecordTime() {
        return sportRecordTime;
    }

    public void setSportRecordTime(String sportRecordTime) {
        this.sportRecordTime = sportRecordTime;
    }

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }

    /**
     * Both getMinute and getSecond return 0 when no duration is set. For example, "125" gives 2
     * minutes here and 5 seconds in getSecond.
     */
    public int getMinute() {
        if (sportTime == null) {
            return 0;
        }

        // Integer.valueOf throws NumberFormatException if sportTime is not a plain integer string,
        // such as "" or "12.5", so callers see a crash rather than 0.
        Integer integer = Integer.valueOf(sportTime);
        return integer / 60;
    }

    public int getSecond() {
        if (sportTime == null) {
            return 0;
        }

        Integer integer = Integer.valueOf(sportTime);
        return integer % 60;
    }
}
