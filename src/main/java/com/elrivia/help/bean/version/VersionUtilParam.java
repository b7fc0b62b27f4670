/*
 * Bundles what an update prompt needs: a Context, title and content text, a download URL and a
 * versionchecklib OnCancelListener, each with a getter and a setter.
 */
package com.elrivia.help.bean.version;

import android.content.Context;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;

public class VersionUtilParam {
    /**
     * Holding an Activity here keeps that Activity reachable for as long as this object is.
     */
    private Context context;
    private String title;
    private String content;
    private String downloadUrl;
    /**
     * Stays null unless setListener is called.
     */
    private OnCancelListener listener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public OnCancelListener getListener() {
        return listener;
    }

    public void setListener(OnCancelListener listener) {
        this.listener = listener;
    }
}
