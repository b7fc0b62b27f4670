/*
 * Puts an HTML string into a TextView as styled text, choosing the Html.fromHtml overload by
 * platform version.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.util;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

public class HtmlHelper {
    public static void showHtmlByTextView(final TextView textView, final String html) {
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24, so older
        // releases fall back to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }
}
