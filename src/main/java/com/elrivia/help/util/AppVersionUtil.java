/*
 * Starts an app-update download through AllenVersionChecker, building its dialog from the title,
 * content and download URL held in a VersionUtilParam. The mustUpdate flag picks between two
 * mission setups that differ only in their listener: a forced update registers an empty
 * force-update listener, an optional one registers the caller's cancel listener. Any exception
 * during setup is logged, not rethrown.
 */
package com.elrivia.help.util;

import android.util.Log;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.elrivia.help.bean.version.VersionUtilParam;

public class AppVersionUtil {

    private static final String TAG = AppVersionUtil.class.getSimpleName();

    public static void download(boolean mustUpdate, VersionUtilParam versionUtilParam) {
        try {
            if (mustUpdate) {
                // The empty lambda registers a force-update listener that runs no code of its own.
                AllenVersionChecker
                        .getInstance()
                        .downloadOnly(
                                UIData.create()
                                        .setTitle(versionUtilParam.getTitle())
                                        .setContent(versionUtilParam.getContent())
                                        .setDownloadUrl(versionUtilParam.getDownloadUrl())
                        )
                        .setForceUpdateListener(() -> {
                        })
                        .executeMission(versionUtilParam.getContext());
            } else {
                AllenVersionChecker
                        .getInstance()
                        .downloadOnly(
                                UIData.create()
                                        .setTitle(versionUtilParam.getTitle())
                                        .setContent(versionUtilParam.getContent())
                                        .setDownloadUrl(versionUtilParam.getDownloadUrl())
                        )
                        .setOnCancelListener(versionUtilParam.getListener())
                        .executeMission(versionUtilParam.getContext());
            }

        } catch (Exception e) {
            // Failures, including a NullPointerException from a null versionUtilParam, are caught
            // here, so callers get no signal that the download did not start.
            e.printStackTrace();
            Log.e(TAG, "更新失败 ：" + e.getMessage());
        }
    }

}
