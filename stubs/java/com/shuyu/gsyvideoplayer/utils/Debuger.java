/*
 * Replaces GSYVideoPlayer's log switch (com.shuyu.gsyvideoplayer.utils.Debuger). A stand-in written
 * for this project: once enabled, the player logs its state changes.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static boolean debug;

    public static void enable() {
        debug = true;
    }

    public static void printfLog(String message) {
        if (debug) {
            Log.i("GSYVideoPlayer", message);
        }
    }
}
