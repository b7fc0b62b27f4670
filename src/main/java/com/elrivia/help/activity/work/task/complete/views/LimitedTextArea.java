/*
 * A reusable text box that caps input length and shows a live character counter next to a fixed
 * maximum. Attributes from the CusLimitedTextarea styleable set the hint, the two counter colors
 * and the limit. initViews applies them, installs a length filter, and adds a text watcher that
 * updates the counter and passes every edit to an optional Listener.
 */
package com.elrivia.help.activity.work.task.complete.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.help.R;
import com.elrivia.help.activity.view.EditTextWithScrollView;
import com.elrivia.help.view.base.BaseCustomView;

public class LimitedTextArea extends BaseCustomView {
    private String hintText;
    private int textChangeColor;
    private int textLimitColor;

    public LimitedTextArea(Context context) {
        super(context);
    }

    public LimitedTextArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitedTextArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindView(R.id.etReason)
    EditTextWithScrollView etReason;
    @BindView(R.id.tvLimit)
    TextView tvLimit;
    @BindView(R.id.tvLimitMax)
    TextView tvLimitMax;

    /**
     * Fallback color for both counter labels when the layout does not set one.
     */
    private static final int textColor = Color.parseColor("#88909B");
    private int textLimitCount;

    @Override
    protected int[] initStyleable() {
        return R.styleable.CusLimitedTextarea;
    }

    @Override
    protected void initAttributes(TypedArray ta) {
        hintText = ta.getString(R.styleable.CusLimitedTextarea_cusLimitedTextarea_hintText);

        textChangeColor = ta.getColor(R.styleable.CusLimitedTextarea_cusLimitedTextarea_textChangeColor, textColor);
        textLimitColor = ta.getColor(R.styleable.CusLimitedTextarea_cusLimitedTextarea_textLimitColor, textColor);

        // The limit defaults to 200 characters. The same value feeds both the length filter and
        // the "/max" label, so the two always agree.
        textLimitCount = ta.getInt(R.styleable.CusLimitedTextarea_cusLimitedTextarea_textLimitCount, 200);
    }

    @Override
    protected int initLayout() {
        return R.layout.view_limited_textarea;
    }

    @Override
    protected void initViews(View view) {
        // Uses the fields filled in initAttributes. An empty or absent hint leaves the hint from
        // the layout in place.
        if (!TextUtils.isEmpty(hintText))
            etReason.setHint(hintText);

        tvLimit.setTextColor(textChangeColor);
        tvLimitMax.setTextColor(textLimitColor);
        tvLimitMax.setText("/" + textLimitCount);

        // LengthFilter trims any insertion that would pass the limit. For example, with a limit of
        // 200 and 190 characters present, pasting 30 characters keeps only the first 10.
        etReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textLimitCount)});
        etReason.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the whole current length, for example 37 beside /200. The
                // filter has already trimmed the input, so the counter cannot go past the limit.
                int length = s.toString().length();
                tvLimit.setText(length + "");

                // The listener is optional and is read on each edit, so it can be set or replaced
                // at any time.
                if (listener != null) {
                    listener.onTextChanged(s);
                }
            }

        });
    }

    public EditTextWithScrollView getEt() {
        return etReason;
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    public interface Listener {
        void onTextChanged(Editable text);
    }
}
