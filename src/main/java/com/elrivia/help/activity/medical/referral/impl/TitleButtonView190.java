/*
 * Shows a row of left, center and right titles in which exactly one is highlighted: its text is
 * blue and its marker view is visible, while the others are gray with the marker hidden. The child
 * views come from a layout inflated in onFinishInflate, so every public setter needs inflation to
 * have finished. A tap goes through onSelectAction, which ignores taps when no listener is set or
 * when the tab is already selected. changeButton then recolors all three tabs and calls the
 * listener method for the chosen side.
 */
package com.elrivia.help.activity.medical.referral.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrivia.help.R;

/**
 * 标题选择器
 */
public class TitleButtonView190 extends ConstraintLayout {
    /**
     * 点击位置
     */
    private enum ClickPosition {
        /**
         * 左
         */
        LEFT,
        /**
         * 中
         */
        CENTER,
        /**
         * 右
         */
        RIGHT
    }

    private int DEFAULT_SELECT_TEXT_COLOR = Color.parseColor("#4D9FF3");
    private int DEFAULT_UNSELECTED_TEXT_COLOR = Color.parseColor("#878F9A");

    private OnBtnClickListener listener;

    private LinearLayout llContainer;
    private ConstraintLayout clCenter;
    private TextView tvLeft, tvCenter, tvRight;
    private View vLeft, vCenter, vRight;

    /**
     * Starts at LEFT to match the selection that onFinishInflate paints. onSelectAction compares
     * against it to drop repeat taps.
     */
    private ClickPosition clickPosition = ClickPosition.LEFT;
    private Context context;

    public TitleButtonView190(Context context) {
        this(context, null);
    }

    public TitleButtonView190(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleButtonView190(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this view as the root attaches the layout's children to it, so the
        // lookups below search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_referral_title_button, this);
        llContainer = view.findViewById(R.id.llContainer);
        ConstraintLayout leftButton = view.findViewById(R.id.cl_left);
        clCenter = view.findViewById(R.id.cl_center);
        ConstraintLayout rightButton = view.findViewById(R.id.cl_right);

        tvLeft = view.findViewById(R.id.tv_left);
        tvCenter = view.findViewById(R.id.tv_center);
        tvRight = view.findViewById(R.id.tv_right);

        vLeft = view.findViewById(R.id.v_left);
        vCenter = view.findViewById(R.id.v_center);
        vRight = view.findViewById(R.id.v_right);

        leftButton.setOnClickListener(v -> onSelectAction(ClickPosition.LEFT));
        clCenter.setOnClickListener(v -> onSelectAction(ClickPosition.CENTER));
        rightButton.setOnClickListener(v -> onSelectAction(ClickPosition.RIGHT));
        // If no listener has been set yet, this only paints the left selection and fires no
        // callback.
        changeButton(ClickPosition.LEFT);
    }

    /**
     * 单击事件
     *
     * @param clickPosition 点击的位置
     */
    private void onSelectAction(ClickPosition clickPosition) {
        // Without a listener a tap changes nothing, not even the highlight.
        if (listener == null) {
            return;
        }
        if (this.clickPosition == clickPosition) {
            // 重复点击相同的按钮
            return;
        }
        // The field is updated before changeButton, so it already names the new tab while the
        // listener runs.
        this.clickPosition = clickPosition;
        changeButton(clickPosition);
    }

    /**
     * 更新按钮
     *
     * @param clickPosition 位置
     */
    private void changeButton(ClickPosition clickPosition) {
        // Each case sets all three tabs, so the previous selection never matters. For example,
        // RIGHT grays the left and center tabs, highlights the right one and calls onRightClick.
        switch (clickPosition) {
            case LEFT:
                setSelected(tvLeft, vLeft);
                setUnselected(tvCenter, vCenter);
                setUnselected(tvRight, vRight);
                if (listener != null) {
                    listener.onLeftClick();
                }
                break;
            case CENTER:
                setUnselected(tvLeft, vLeft);
                setSelected(tvCenter, vCenter);
                setUnselected(tvRight, vRight);
                if (listener != null) {
                    listener.onCenterClick();
                }
                break;
            case RIGHT:
                setUnselected(tvLeft, vLeft);
                setUnselected(tvCenter, vCenter);
                setSelected(tvRight, vRight);
                if (listener != null) {
                    listener.onRightClick();
                }
                break;

        }

        invalidate();
    }

    /**
     * 设置选中
     *
     * @param textView textView
     * @param view     分割线
     */
    private void setSelected(TextView textView, View view) {
        textView.setTextColor(DEFAULT_SELECT_TEXT_COLOR);
        view.setVisibility(VISIBLE);
    }


    /**
     * 设置未选中
     *
     * @param textView textView
     * @param view     分割线
     */
    private void setUnselected(TextView textView, View view) {
        textView.setTextColor(DEFAULT_UNSELECTED_TEXT_COLOR);
        // INVISIBLE keeps the hidden marker's space, so the row does not shift when the selection
        // changes.
        view.setVisibility(INVISIBLE);
    }

    /**
     * 外部设置 数据
     *
     * @param leftText  左
     * @param rightText 右
     */
    public void setTitleView(String leftText, String rightText) {
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        // The two-text form also hides the center tab and leaves its text unchanged.
        setTwoButton();

        invalidate();
    }

    /**
     * 外部设置 数据
     *
     * @param leftText   左
     * @param centerText 中
     * @param rightText  右
     */
    public void setTitleView(String leftText, String centerText, String rightText) {
        // This form does not show the center tab again after setTwoButton has hidden it.
        tvLeft.setText(leftText);
        tvCenter.setText(centerText);
        tvRight.setText(rightText);

        invalidate();
    }

    /**
     * 设置监听器
     *
     * @param listener {@link TitleButtonView190.OnBtnClickListener}
     */
    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置背景颜色
     *
     * @param color 颜色
     */
    public void setBgColor(int color) {
        llContainer.setBackgroundColor(color);
    }

    /**
     * 只有两个按钮
     */
    public void setTwoButton() {
        // The stored selection is not reset, so if CENTER was selected it stays the current tab.
        clCenter.setVisibility(GONE);
    }

    /**
     * 点击事件监听器
     */
    public interface OnBtnClickListener {

        /**
         * 点击左侧
         */
        void onLeftClick();

        /**
         * 点击中间
         */
        void onCenterClick();

        /**
         * 点击右侧
         */
        void onRightClick();
    }
}
