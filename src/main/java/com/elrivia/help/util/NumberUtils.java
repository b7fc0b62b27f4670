package com.elrivia.help.util;

/**
 * Number parsing for values the server sends as text.
 */
public class NumberUtils {

    /** The number in text, or 0 when it is empty or not a number. */
    public static float toFloat(String text) {
        if (text == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
