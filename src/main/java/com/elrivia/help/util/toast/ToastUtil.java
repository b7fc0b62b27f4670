/*
 * Shows toasts through the application from Utils.getApp(). Every public method goes through show,
 * which drops empty text and posts the toast to the main looper, so callers on any thread may use
 * it.
 */
package com.elrivia.help.util.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Toasts on the application context, from any thread.
 */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(int resId) {
        // The resource is turned into text right away, on the calling thread. Only the toast
        // itself is posted.
        show(Utils.getApp().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showHealthAdvisorNoFunctionMessage() {
        showMessage("健康顾问暂无权限使用该功能");
    }

    private static void show(final String message, final int duration) {
        // Null or empty text shows nothing at all.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Posting even when already on the main thread means the toast appears after the current
        // message finishes, not during the call.
        MAIN.post(() -> Toast.makeText(Utils.getApp(), message, duration).show());
    }
}
