/*
 * Debug logging under one tag, switched by the isDebug flag.
 */
package com.gallenix.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "doctor";
    public static boolean isDebug = true;
    public static boolean isErrorDebug = true;

    public static void d(String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into the text null.
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
