/*
 * Exposes methods that page JavaScript can call through a WebView bridge: picking an image,
 * receiving the login token, opening or creating a group chat, and opening a course chapter.
 * Methods marked with the bridge annotation are invoked off the UI thread. The token reply is
 * therefore posted to the UI thread before it calls back into the page. The other methods hand
 * straight off to activity launches or the picture selector.
 */
package com.elrivia.help.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.blankj.ALog;
import com.elrivia.help.activity.team.groupchat.GroupChatNewActivity;
import com.elrivia.help.activity.team.groupchat.GroupCreateType1Activity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.CourseDetailActivity;
import com.elrivia.help.util.PictureSelectorUtils;
import com.gallenix.common.util.PreferencesLocalUtils;

public class JSInterface {

    private WebView mWebView;
    private Activity activity;

    public JSInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.mWebView = webView;
    }

    @JavascriptInterface
    public void selectImg() {
        PictureSelectorUtils.selectSinglePicturesNew(activity, true);
    }

    @JavascriptInterface
    public void didGetUserTokenCallBack() {
        // The token is placed inside single quotes as the argument of GetToken, so the page must
        // define a global GetToken function to receive it.
        final String script = "GetToken('" + PreferencesLocalUtils.getLoginToken(activity) + "')";
        Runnable runnable = new Runnable() {
            public void run() {
                // The WebView reference is checked at run time because the runnable executes later
                // on the UI thread.
                if (mWebView == null) {
                    return;
                }
                // The result of GetToken is ignored; the callback exists only to satisfy the call.
                mWebView.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        };
        // WebView methods must be called on the UI thread, while this bridge method runs on the
        // WebView's own background thread.
        activity.runOnUiThread(runnable);
    }

    @JavascriptInterface
    public void launchGroupChat(final String groupChatId) {
        ALog.d("进入群聊");
        GroupChatNewActivity.launch(activity, groupChatId);
    }

    @JavascriptInterface
    public void createGroupChat() {
        ALog.d("创建群聊");
        activity.startActivity(new Intent(activity, GroupCreateType1Activity.class));
    }

    @JavascriptInterface
    public void didSelectCourseChapter(final String courseId, final String chapterId) {
        CourseDetailActivity.launch(activity, courseId, chapterId);
    }

}
