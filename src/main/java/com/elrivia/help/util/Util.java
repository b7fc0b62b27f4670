package com.elrivia.help.util;

public class Util {

    /**
     * "name" becomes "Name"; used to build setter names.
     */
    public static String toUpperCaseFirstOne(String s) {
        if (s == null || s.isEmpty() || Character.isUpperCase(s.charAt(0))) {
            return s;
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
