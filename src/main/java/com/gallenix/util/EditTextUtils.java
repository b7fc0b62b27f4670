package com.gallenix.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * Sets the hint in its own text size (sp), leaving the typed text size as it is.
     */
    public static void setTextHintSize(EditText editText, String hint, int sizeSp) {
        SpannableString ss = new SpannableString(hint == null ? "" : hint);
        ss.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(ss);
    }
}
