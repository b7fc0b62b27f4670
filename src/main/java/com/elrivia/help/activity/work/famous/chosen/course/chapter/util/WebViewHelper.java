/*
 * Prepares WebViews for showing course HTML. getHtmlData wraps a body fragment in a page whose
 * viewport and image rules fit content to the screen width. The initWebView overloads pass
 * defaults down to the three-argument form. That form turns on JavaScript and DOM storage,
 * optionally turns on wide-viewport scaling, installs default clients, and attaches a JavaScript
 * bridge when an Activity is supplied.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrivia.help.activity.web.JSInterface;

public class WebViewHelper {
    /**
     * Images are forced to the full page width with their aspect ratio kept, and the viewport
     * disables user zoom. The body is inserted as is, without escaping.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head> " +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}</style> " +
                "</head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

    /**
     * Default: no wide viewport and no Activity, so no JavaScript bridge is added.
     */
    public static void initWebView(WebView webView) {
        initWebView(webView, false);
    }

    public static void initWebView(WebView webView, final boolean useWideViewPort) {
        initWebView(null, webView, useWideViewPort);
    }

    public static void initWebView(final Activity activity, WebView webView, final boolean useWideViewPort) {
        // Mixed-content settings exist from API 21. Compatibility mode lets some insecure
        // subresources load on secure pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //  Android API 21(Android 5.0)以上的兼容处理
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Overview mode with wide viewport zooms out so the page's layout width fits the view. A
        // text zoom of 100 stops the system font scale from resizing page text.
        if (useWideViewPort) {
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setTextZoom(100);
        }
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling rejects the connection, so pages with certificate errors do not load.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets this WebView load every navigated URL itself instead of
                // handing it to another app.
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is exposed to page scripts as "web_js" only when an Activity is given. The
        // two shorter overloads never add it.
        if (activity != null) {
            webView.addJavascriptInterface(new JSInterface(activity, webView), "web_js");
        }
    }
}
