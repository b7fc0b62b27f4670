/*
 * Replaces XPopup's helpers (com.lxj.xpopup.util.XPopupUtils). A stand-in written for this project.
 */
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
