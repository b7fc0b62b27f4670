/*
 * Holds one mood record from the list returned by getMoodRecord: an id, a record time and a theme,
 * all kept as raw strings with no parsing or checks.
 */
package com.elrivia.help.activity.external.hospital.function.mood.impl;

public class MoodRecordBean {

    private String moodId;
    private String moodRecordTime;
    /**
     * MoodUtils.getMoodByIndex(String) turns the strings "1" to "6" into LV0 to LV5, and
     * MoodEnum.getMoodColorByTheme maps the same strings to color resources.
     */
    private String moodTheme;

    public String getMoodId() {
        return moodId;
    }

    public void setMoodId(String moodId) {
        this.moodId = moodId;
    }

    public String getMoodRecordTime() {
        return moodRecordTime;
    }

    public void setMoodRecordTime(String moodRecordTime) {
        this.moodRecordTime = moodRecordTime;
    }

    public String getMoodTheme() {
        return moodTheme;
    }

    public void setMoodTheme(String moodTheme) {
        this.moodTheme = moodTheme;
    }
}
