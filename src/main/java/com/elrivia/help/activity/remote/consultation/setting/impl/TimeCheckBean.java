/*
 * Pairs a time string with a checked flag, a mutable selection state for one time entry with plain
 * getters and setters.
 */
package com.elrivia.help.activity.remote.consultation.setting.impl;

public class TimeCheckBean {
    private boolean checked;
    private String time;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
