package com.gallenix.util;

public class StringUtils {

    /**
     * Text for display: null and the literal "null" become "".
     */
    public static String setStringAll(Object value) {
        if (value == null) {
            return "";
        }
        String str = String.valueOf(value);
        return "null".equals(str) ? "" : str;
    }

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }
}
