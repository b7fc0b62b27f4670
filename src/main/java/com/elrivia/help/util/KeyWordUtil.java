/*
 * Builds a SpannableString from text with a foreground colour span over each case-insensitive
 * match of keyword. Null text gives an empty string, and an empty keyword leaves the text
 * uncoloured.
 */
package com.elrivia.help.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class KeyWordUtil {

    /**
     * Colours every occurrence of keyword in text (case-insensitive).
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return ss;
        }
        // Both strings are lower-cased so indexOf finds matches regardless of case. The spans are
        // then placed at those same offsets in the original text.
        String lower = text.toLowerCase();
        String key = keyword.toLowerCase();
        int from = lower.indexOf(key);
        while (from >= 0) {
            ss.setSpan(new ForegroundColorSpan(color), from, from + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes at the end of each match, so matches never overlap: "aaa" with
            // keyword "aa" is coloured once, from 0 to 2.
            from = lower.indexOf(key, from + key.length());
        }
        return ss;
    }
}
