package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.hyphenate.easeui.model.TopicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Input of a post or comment that takes topics ("#name#") and mentioned members ("@name") as whole
 * coloured pieces. The objects count only while their text is still in the input.
 */
public class TopicEditText extends AppCompatEditText {
    private final List<TopicBean> mTObjectsList = new ArrayList<>();

    public TopicEditText(Context context) {
        super(context);
    }

    public TopicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Inserts the topic or member at the cursor. */
    public void setObject(TopicBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getTopicName())) {
            return;
        }
        SpannableString piece = new SpannableString(showText(bean));
        piece.setSpan(new ForegroundColorSpan(Color.parseColor("#4DA0F3")), 0, piece.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int cursor = Math.max(0, getSelectionStart());
        getText().insert(cursor, piece);
        setSelection(cursor + piece.length());
        mTObjectsList.add(bean);
    }

    private static String showText(TopicBean bean) {
        String name = bean.getTopicName();
        if ("@".equals(bean.getObjectRule())) {
            return name.contains("@") ? name : "@" + name;
        }
        return "#" + name + "#";
    }

    /** The inserted topics and members whose text is still in the input. */
    public List<TopicBean> getObjects() {
        String text = getText() == null ? "" : getText().toString();
        List<TopicBean> kept = new ArrayList<>();
        for (TopicBean bean : mTObjectsList) {
            if (text.contains(showText(bean).trim())) {
                kept.add(bean);
            }
        }
        mTObjectsList.retainAll(kept);
        return kept;
    }

    public List<TopicBean> getmTObjectsList() {
        return getObjects();
    }
}
