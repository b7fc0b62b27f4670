/*
 * Counts long presses in a static counter shared by every instance. From the third press on, it
 * switches ALog logging and console output on and sets the public showLog flag, which nothing here
 * resets.
 */
package com.elrivia.help.view.listener;

import android.view.View;

import com.blankj.ALog;

public class LogLongClickListener implements View.OnLongClickListener {
    public static boolean showLog = false;
    private static int showLogCount = 0;

    @Override
    public boolean onLongClick(View view) {
        try {
            showLogCount = showLogCount + 1;
            if (showLogCount >= 3 ) {
                showLog = true;
                ALog.getConfig().setLogSwitch(true).setConsoleSwitch(true);
            }
        } catch (Exception e) {

        }
        // Returning true consumes the long press.
        return true;
    }
}
