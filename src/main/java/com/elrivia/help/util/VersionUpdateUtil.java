/*
 * getMaxVersion builds the query from the app channel, package name and version code, and sends it
 * through the RetrofitManager. On success it hands the reply to offerUpdate, which compares
 * version codes. If the reply is newer, offerUpdate passes a title, the description and the
 * download link to AppVersionUtil.download. The activity provides the channel and is also the
 * context for the download prompt.
 */
package com.elrivia.help.util;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.elrivia.help.bean.version.VersionBean;
import com.elrivia.help.bean.version.VersionParam;
import com.elrivia.help.bean.version.VersionUtilParam;
import com.elrivia.help.single.Header;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;

/**
 * Asks the server for the newest version of this package and channel, and offers the download when
 * it is newer than the installed one: as a must when it is required or the installed version is
 * below the lowest one still allowed.
 */
public class VersionUpdateUtil {
    private final RetrofitManager retrofitManager;
    private final Activity activity;

    public VersionUpdateUtil(RetrofitManager retrofitManager, Activity activity) {
        this.retrofitManager = retrofitManager;
        this.activity = activity;
    }

    public void getMaxVersion() {
        VersionParam param = new VersionParam();
        param.setVersionChannel(Header.getAppChannel(activity));
        param.setVersionPackage(AppUtils.getAppPackageName());
        param.setVersionType("1");
        // The installed version code is sent as text, while the reply's versionNo is compared as
        // an int.
        param.setCurrentVersion(String.valueOf(AppUtils.getAppVersionCode()));
        retrofitManager.call(Server.getInstance().getService().getMaxVersion(param), new RetrofitCallback<VersionBean>() {
            @Override
            public void success(VersionBean version) {
                offerUpdate(version);
            }

            // A failed request is ignored: no prompt is shown and there is no retry.
            @Override
            public void failure(ApiErrorBean apiErrorBean) {
            }
        });
    }

    private void offerUpdate(VersionBean version) {
        int current = AppUtils.getAppVersionCode();
        // The comparison uses version codes, not names. With 12 installed, a reply of 12 or lower
        // returns quietly. A finishing activity also skips the prompt so it is not shown on a
        // window that is closing.
        if (version == null || version.getVersionNo() <= current || activity.isFinishing()) {
            return;
        }
        // The update is forced when the server marks it required (1) or the installed code is
        // below the lowest allowed. For example, installed 10, minimum 11 and newest 13 forces it
        // even when required is 0.
        boolean mustUpdate = version.getVersionRequired() == 1 || current < version.getVersionRequiredMinNo();
        VersionUtilParam param = new VersionUtilParam();
        param.setContext(activity);
        param.setTitle("发现新版本 " + version.getVersionName());
        param.setContent(version.getVersionDesc());
        param.setDownloadUrl(version.getVersionPath());
        AppVersionUtil.download(mustUpdate, param);
    }
}
