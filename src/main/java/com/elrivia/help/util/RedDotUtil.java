package com.elrivia.help.util;

public class RedDotUtil {

    /**
     * Text of an unread badge: counts above 99 show as "99+".
     */
    public static String reformText(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
