/*
 * An edit field that tracks @-mentions. addAtSpan inserts the mention text at the cursor and marks
 * it with an invisible span that holds the shown text and a user id, then records that id in the
 * public ids list. When a single-character delete leaves the cursor at a span's end, onTextChanged
 * removes the rest of that mention and one matching entry from ids. getUserIds does not read ids;
 * it rebuilds a list from the spans whose covered text still equals their shown text, so the two
 * lists can differ.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

public class MsgEditText extends AppCompatEditText {
    public static final String MASK_STR = "@";

    /**
     * 已@的用户ID
     */
    public ArrayList<String> ids = new ArrayList<>();
    private StringBuilder builder;

    public MsgEditText(Context context) {
        super(context);
    }

    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在光标处插入@文本,并标记为一个整体的span
     */
    public void addAtSpan(String operator, String mask, String comeFrom) {
        // The inserted text is operator + mask + " " (for example "Tom@ "), or just mask + " "
        // when the operator is empty or null.
        builder = new StringBuilder();
        if (!TextUtils.isEmpty(operator)) {
            builder.append(operator).append(mask).append(" ");
        } else {
            builder.append(mask).append(" ");
        }

        getText().insert(getSelectionStart(), builder.toString());
        // SpannableString copies the spans already in the text, so earlier mentions survive the
        // setText below.
        SpannableString span = new SpannableString(getText());
        // The span ends at the cursor after the insert. "Tom@ " inserted at 3 spans 3 to 8. With
        // an empty operator the span also takes the character before the insert: "@ " at 4 spans 3
        // to 6. At cursor 0 the start is held at 0.
        int start = Math.max(0, getSelectionEnd() - builder.toString().length() - (TextUtils.isEmpty(operator) ? 1 : 0));
        int end = getSelectionEnd();
        UnSpanText unSpanText = new UnSpanText(start, end, builder.toString());
        makeSpan(span, unSpanText, comeFrom);
        setText(span);
        // setText replaces the content, so the cursor is put back just after the new mention.
        setSelection(end);
        // The id is added on every call, so mentioning the same user twice stores it twice.
        ids.add(comeFrom);
    }

    /**
     * 获取输入框中仍完整保留的@用户ID
     */
    public ArrayList<String> getUserIds() {
        // This local list shadows the field; the field is neither read nor changed here.
        ArrayList<String> ids = new ArrayList<>();
        Editable editable = getText();
        int len = getText().length();
        MyTextSpan[] spans = editable.getSpans(0, len, MyTextSpan.class);
        for (MyTextSpan span : spans) {
            String regex = getText().toString().substring(getText().getSpanStart(span),getText().getSpanEnd(span));
            if (regex.equals(span.getShowText()))
                ids.add(span.getUserId());
        }
        return ids;
    }

    private void makeSpan(Spannable span, UnSpanText unSpanText, String customerId) {
        MyTextSpan myTextSpan = new MyTextSpan(unSpanText.returnText, customerId);
        // With EXCLUSIVE_EXCLUSIVE, text typed at either edge stays outside the span, but
        // deletions inside it shrink its range.
        span.setSpan(myTextSpan, unSpanText.start
                , unSpanText.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        // 删除单个字符时,若删到@文本末尾则整体删除该@文本
        if (before == 1 && count == 0) {
            Editable editable = getText();
            int len = getText().length();
            MyTextSpan[] spans = editable.getSpans(0, len, MyTextSpan.class);
            for (MyTextSpan myTextSpan : spans) {
                // The span has shrunk, so its end equals start only when the deleted character was
                // its last. Example: "Tom@ " spans 0 to 5; backspace at 4 leaves the span 0 to 4,
                // and "Tom@" does not end with "Tom@ ", so the match holds.
                if (getText().getSpanEnd(myTextSpan) == start && !text.toString().substring(0, start).endsWith(myTextSpan.getShowText())) {
                    // This delete fires onTextChanged again, with before greater than 1, so the
                    // check above is skipped.
                    getText().delete(getText().getSpanStart(myTextSpan), getText().getSpanEnd(myTextSpan));
                    // ArrayList.remove(Object) drops only the first equal entry.
                    ids.remove(myTextSpan.userId);
                    return;
                }
            }
        }
    }

    /**
     * Both update methods are empty, so the span changes no drawing or measuring; it only marks
     * the range and carries the shown text and user id.
     */
    private class MyTextSpan extends MetricAffectingSpan {
        private String showText;
        private String userId;

        public MyTextSpan(String showText, String userId) {
            this.showText = showText;
            this.userId = userId;
        }

        public String getShowText() {
            return showText;
        }

        public String getUserId() {
            return userId;
        }

        @Override
        public void updateMeasureState(TextPaint p) {
        }

        @Override
        public void updateDrawState(TextPaint tp) {
        }
    }

    /**
     * Holds the range and text that addAtSpan computes, for makeSpan to turn into a span.
     */
    private class UnSpanText {
        int start;
        int end;
        String returnText;

        UnSpanText(int start, int end, String returnText) {
            this.start = start;
            this.end = end;
            this.returnText = returnText;
        }
    }

}
