package com.elrivia.help.activity.external.hospital.function.ketone.impl;

import android.graphics.Color;

/**
 * Urine ketone levels as the patient records them ("0" negative to "5" four plus), with the label
 * and the test-strip colour shown for each.
 */
public enum KetoneEnum {
    NEGATIVE("0", "-", Color.parseColor("#F3E7C9")),
    TRACE("1", "±", Color.parseColor("#EBC9C5")),
    PLUS_1("2", "+", Color.parseColor("#D99AAE")),
    PLUS_2("3", "++", Color.parseColor("#B8618A")),
    PLUS_3("4", "+++", Color.parseColor("#8C3467")),
    PLUS_4("5", "++++", Color.parseColor("#5E1A48")),
    UNKNOWN("", "--", Color.parseColor("#DDDDDD"));

    private final String value;
    private final String text;
    private final int color;

    KetoneEnum(String value, String text, int color) {
        this.value = value;
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    /** The level recorded as value; UNKNOWN for a missing or unknown value. */
    public static KetoneEnum getKetoneEnumByValue(String value) {
        for (KetoneEnum e : values()) {
            if (e != UNKNOWN && e.value.equals(value)) {
                return e;
            }
        }
        return UNKNOWN;
    }
}
