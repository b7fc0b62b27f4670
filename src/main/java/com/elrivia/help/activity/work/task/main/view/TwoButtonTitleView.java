package com.elrivia.help.activity.work.task.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elrivia.help.R;

/**
 * Title bar with two tabs. index is the selected tab (0 or 1) and starts at 0. changeButton sets
 * the text colors and underline visibility from it.
 */
public class TwoButtonTitleView extends ConstraintLayout {

    private Context context;

    private int index = 0;

    private TextView tvOne, tvTwo;
    private View vOne, vTwo;

    private TwoButtonTitleView.OnBtnClickListener oneListener;
    private TwoButtonTitleView.OnBtnClickListener twoListener;

    public TwoButtonTitleView(Context context) {
        this(context, null);
    }

    public TwoButtonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoButtonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // With this as root, the layout is attached to this view and this view itself is returned.
        // The lookups search the inflated children.
        ConstraintLayout frameLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.layout_two_button_title, this);

        ConstraintLayout clOne = frameLayout.findViewById(R.id.cl_one);
        ConstraintLayout clTwo = frameLayout.findViewById(R.id.cl_two);

        tvOne = frameLayout.findViewById(R.id.tv_one);
        tvTwo = frameLayout.findViewById(R.id.tv_two);

        vOne = frameLayout.findViewById(R.id.v_one);
        vTwo = frameLayout.findViewById(R.id.v_two);

        // A tab with no listener ignores taps and is never selected. Tapping the current tab does
        // nothing, so callbacks fire only on a change.
        clOne.setOnClickListener(v -> {
            if (oneListener == null) {
                return;
            }

            if (index == 0) {
                return;
            }

            // The index is set and the view repainted before the callback runs.
            index = 0;
            changeButton();
            oneListener.onClick();
        });

        clTwo.setOnClickListener(v -> {
            if (twoListener == null) {
                return;
            }

            if (index == 1) {
                return;
            }

            index = 1;
            changeButton();
            twoListener.onClick();
        });

        // Paints the starting state, with the first tab selected.
        changeButton();
    }

    // 切换文字颜色和提示View的显示与隐藏
    private void changeButton() {
        int unSelect = ContextCompat.getColor(context, R.color.color88909B);
        int isSelect = ContextCompat.getColor(context, R.color.c_4da0f3);

        tvOne.setTextColor(index == 0 ? isSelect : unSelect);
        tvTwo.setTextColor(index == 1 ? isSelect : unSelect);

        vOne.setVisibility(index == 0 ? VISIBLE : GONE);
        vTwo.setVisibility(index == 1 ? VISIBLE : GONE);
    }

    // 按钮的接口
    public interface OnBtnClickListener {
        void onClick();
    }

    // 设置第一个View的文字
    public void setTvOneView(String strONe) {
        // The TextViews are assigned only in onFinishInflate. Calling the setters before that
        // throws.
        tvOne.setText(strONe);
        invalidate();
    }

    // 设置第二个View的文字
    public void setTvTwoView(String strTwo) {
        tvTwo.setText(strTwo);
        invalidate();
    }

    // 第一个按钮的监听回调
    public void setOneListener(TwoButtonTitleView.OnBtnClickListener listener) {
        this.oneListener = listener;
    }

    // 第二个按钮的监听回调
    public void setTwoListener(TwoButtonTitleView.OnBtnClickListener listener) {
        this.twoListener = listener;
    }
}
