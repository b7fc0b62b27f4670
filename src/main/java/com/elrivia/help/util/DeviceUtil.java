/*
 * Passes the context to SystemUtil.getDeviceIdentification and returns its identifier unchanged.
 */
package com.elrivia.help.util;

import android.content.Context;

import com.elrivia.help.util.system.SystemUtil;

public class DeviceUtil {

    public static String getDeviceId(Context context) {
        return SystemUtil.getDeviceIdentification(context);
    }
}
