/*
 * Holds string keys with int codes; group, code 0, also names the result Intent extra.
 */
package com.elrivia.help.activity.patient.request.group.constants;

public class ConsummateConstants {

    public static final String group ="group";
    public static final int groupCode =0;

    public static final String diagnose = "diagnose";
    public static final int diagnoseCode = 1;
}
