/*
 * Returns true for null or zero-length text; text made only of spaces counts as not empty.
 */
package com.elrivia.help.util;

public class TextUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
