/*
 * Appends a fixed broadcast-message suffix to the given action string.
 */
package com.elrivia.help.util;

public class ReceiverActionUtil {
    public static String getRefreshReceiver(String action){
        return action + ".BROAD_CAST_MESSAGE";
    }
}
