/*
 * Replaces PictureSelector's version check (com.luck.picture.lib.tools.SdkVersionUtils). A stand-in
 * written for this project.
 */
package com.luck.picture.lib.tools;

import android.os.Build;

public class SdkVersionUtils {

    /** Android 10 (Q) or later. */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
