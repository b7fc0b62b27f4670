/*
 * Finishes an Activity after a delay on the UI thread, two seconds by default; a null or already
 * finishing activity is ignored.
 */
package com.elrivia.help.util;

import android.app.Activity;

import com.blankj.utilcode.util.ViewUtils;

/**
 * @ClassName DelayFinishUtil
 */
public class DelayFinishUtil {
    public static void welcomeFinish(Activity act) {
        welcomeFinish(act, 2000);
    }

    public static void welcomeFinish(Activity act, long delay) {
        // The check runs only when scheduling; if the activity starts finishing during the delay,
        // finish() is still called.
        if (null != act && !act.isFinishing()) {
            ViewUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    act.finish();
                }
            }, delay);
        }
    }
}
