/*
 * WebView subclass that keeps the four standard constructors so it can be inflated from XML. It
 * adds a helper for loading an HTML string as UTF-8 text/html. On every size change it calls super
 * and then queries the content height.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebViewHeightChangeable extends WebView {

    public WebViewHeightChangeable(final Context context) {
        super(context);
    }

    public WebViewHeightChangeable(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewHeightChangeable(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WebViewHeightChangeable(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int ow, final int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // The content height is read here but not stored or returned.
        getContentHeight();
    }

    public void loadString(final String strHtml) {
        // A null base URL makes the WebView use about:blank, so relative links and resources in
        // the string have nothing to resolve against.
        loadDataWithBaseURL(null, strHtml, "text/html", "utf-8", null);
    }
}
