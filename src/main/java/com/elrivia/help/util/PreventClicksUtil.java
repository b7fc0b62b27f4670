package com.elrivia.help.util;

import android.os.SystemClock;

/**
 * Guards against double taps: a second click on the same view id within the interval is refused.
 */
public class PreventClicksUtil {

    private static final long INTERVAL = 800;
    private static int lastId = -1;
    private static long lastTime;

    /**
     * @return true when the click should be dropped (a clock that went back, as in a new test, is no double tap)
     */
    public static synchronized boolean check(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (viewId == lastId && now >= lastTime && now - lastTime < INTERVAL) {
            return true;
        }
        lastId = viewId;
        lastTime = now;
        return false;
    }
}
