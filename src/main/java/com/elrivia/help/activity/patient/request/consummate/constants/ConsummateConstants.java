/*
 * Defines the string keys and integer codes for the group and diagnosis entries.
 */
package com.elrivia.help.activity.patient.request.consummate.constants;

public class ConsummateConstants {
    public static final String group = "group";
    public static final int groupCode = 0;
    public static final String diagnose = "diagnose";
    public static final int diagnoseCode = 1;
}
