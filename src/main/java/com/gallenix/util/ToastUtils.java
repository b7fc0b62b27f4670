package com.gallenix.util;

import android.content.Context;

import com.elrivia.help.util.toast.ToastUtil;

/**
 * Toasts of the gallenix module, shown through the app's ToastUtil.
 */
public class ToastUtils {

    public static void showShort(Context context, String msg) {
        ToastUtil.showMessage(msg);
    }

    public static void showLongToast(String msg) {
        ToastUtil.showLongMessage(msg);
    }
}
