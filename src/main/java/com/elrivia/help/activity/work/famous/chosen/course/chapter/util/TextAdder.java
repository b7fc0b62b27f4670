/*
 * Static string helpers for building display text: inserting a line break, wrapping a title in
 * parentheses, and turning empty or null values into "" or adding a separator before non-empty
 * ones.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.util;

import android.text.TextUtils;

public class TextAdder {
    /**
     * A break goes in only when index is strictly less than the length, e.g. ("abcdef", 3) gives
     * "abc\ndef" while ("abc", 3) returns "abc" unchanged. A negative index makes substring throw.
     */
    public static String addWrapBefore(String source,int index){
        return source.length() > index ? new StringBuffer().append(source.substring(0, index)).append("\n").append(source.substring(index)).toString() : source;
    }

    public static  String relationFormer(String doctorPermit,String doctorTitle){
        // Plain concatenation, so a null argument appears as the text "null", e.g. (null, "Chief")
        // gives "null(Chief)".
        return doctorPermit+"("+doctorTitle+")";
    }

    public static  String addWithoutNull(String normal){
        return TextUtils.isEmpty(normal) ? "" : normal;
    }

    public static  String addWithVerticalLine(String normal){
        return TextUtils.isEmpty(normal) ? "" : " | "+normal;
    }

    public static  String addWithBlank(String normal){
        // The prefix is a full-width space, not an ASCII one.
        return TextUtils.isEmpty(normal) ? "" : "　"+normal;
    }
}
