/*
 * Colours the first occurrence of a search string inside a text and puts the result on a TextView,
 * falling back to the plain text when there is no match.
 */
package com.elrivia.help.activity.medical.association.service.group.detail.members.impl;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class HighlightUtil {
    public static void showHighlightContent(TextView textView, String totalString, String defaultShowString, int color) {
        try {
            // Only the first match is coloured; for the text 王小明 and the query 小, indexOf gives 1
            // and the span covers 1 to 2.
            if (totalString.contains(defaultShowString)) {
                int startIndex = totalString.indexOf(defaultShowString);
                SpannableString spannableString = new SpannableString(totalString);
                spannableString.setSpan(new ForegroundColorSpan(color),
                        startIndex,
                        startIndex + defaultShowString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(totalString);
            }
        } catch (Exception e) {
            // Any exception, such as a null query making contains throw, still shows the text
            // without highlighting.
            textView.setText(totalString);
        }
    }

    public static void showHighlightContent(TextView textView, String totalString, String defaultShowString) {
        // The two-argument form uses the same blue as the activity's no-result message.
        showHighlightContent(textView, totalString, defaultShowString, Color.parseColor("#4DA0F3"));
    }
}
