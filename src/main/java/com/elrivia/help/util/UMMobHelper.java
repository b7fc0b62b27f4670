package com.elrivia.help.util;

import com.umeng.analytics.MobclickAgent;

public class UMMobHelper {

    /** Ends the signed-in account's statistics profile (on log-out and on a phone change). */
    public static void MobSignOff() {
        MobclickAgent.onProfileSignOff();
    }
}
