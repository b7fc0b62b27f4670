/*
 * On devices whose model name contains one of two listed models, reflectively stops the runtime's
 * finalizer watchdog daemon; other devices are left alone.
 */
package com.elrivia.help.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OppoFixer {
    /**
     * Hotfix for OPPO R9 and A5: stops the FinalizerWatchdogDaemon via reflection
     */
    public void fixOppoAssetManager() {
        String deviceModel = DeviceUtils.getModel();
        // A null or empty model returns early, before contains could be called on it.
        if (TextUtils.isEmpty(deviceModel))
            return;
        if (deviceModel.contains("OPPO R9") || deviceModel.contains("OPPO A5")) {
            try {
                Class<?> finalizerWatchdogDaemonClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

                // stop is declared on the daemon's superclass, so it is looked up there.
                Method method = finalizerWatchdogDaemonClass.getSuperclass().getDeclaredMethod("stop");
                method.setAccessible(true);

                Field field = finalizerWatchdogDaemonClass.getDeclaredField("INSTANCE");
                field.setAccessible(true);

                Object finalizerWatchdogDaemon = field.get(null);
                method.invoke(finalizerWatchdogDaemon);
            } catch (Throwable throwable) {
                // Any reflection failure is only printed, so the call never throws.
                throwable.printStackTrace();
            }
        }
    }


}
