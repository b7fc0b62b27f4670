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
 * Title bar with three tabs. index is the selected tab (0 to 2) and starts at 0. changeButton
 * repaints the text colors and underline views from it.
 */
public class ThreeButtonTitleView extends ConstraintLayout {

    private Context context;

    private int index = 0;

    private TextView tvOne, tvTwo, tvThree;
    private View vOne, vTwo, vThree;

    private ThreeButtonTitleView.OnBtnClickListener oneListener;
    private ThreeButtonTitleView.OnBtnClickListener twoListener;
    private ThreeButtonTitleView.OnBtnClickListener threeListener;

    public ThreeButtonTitleView(Context context) {
        this(context, null);
    }

    public ThreeButtonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeButtonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // With this as root, inflate attaches the layout's children to this view and returns this
        // view itself. The lookups below therefore search the freshly inflated children.
        ConstraintLayout frameLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.layout_three_button_title, this);

        ConstraintLayout clOne = frameLayout.findViewById(R.id.cl_one);
        ConstraintLayout clTwo = frameLayout.findViewById(R.id.cl_two);
        ConstraintLayout clThree = frameLayout.findViewById(R.id.cl_three);

        tvOne = frameLayout.findViewById(R.id.tv_one);
        tvTwo = frameLayout.findViewById(R.id.tv_two);
        tvThree = frameLayout.findViewById(R.id.tv_three);

        vOne = frameLayout.findViewById(R.id.v_one);
        vTwo = frameLayout.findViewById(R.id.v_two);
        vThree = frameLayout.findViewById(R.id.v_three);

        // A tab with no listener ignores taps and does not become selected. Tapping the already
        // selected tab does nothing, so callbacks fire only on a real change.
        clOne.setOnClickListener(v -> {
            if (oneListener == null) {
                return;
            }

            if (index == 0) {
                return;
            }

            // The selection is stored and repainted before the callback runs, so the listener
            // already sees the new state.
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

        clThree.setOnClickListener(v -> {
            if (threeListener == null) {
                return;
            }

            if (index == 2) {
                return;
            }

            index = 2;
            changeButton();
            threeListener.onClick();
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
        tvThree.setTextColor(index == 2 ? isSelect : unSelect);

        vOne.setVisibility(index == 0 ? VISIBLE : GONE);
        vTwo.setVisibility(index == 1 ? VISIBLE : GONE);
        vThree.setVisibility(index == 2 ? VISIBLE : GONE);
    }

    // 按钮的接口
    public interface OnBtnClickListener {
        void onClick();
    }

    // 设置第一个View的文字
    public void setTvOneView(String strONe) {
        // The TextViews exist only after onFinishInflate, so the text setters must not be called
        // before that.
        tvOne.setText(strONe);
        invalidate();
    }

    // 设置第二个View的文字
    public void setTvTwoView(String strTwo) {
        tvTwo.setText(strTwo);
        invalidate();
    }

    // 设置第三个View的文字
    public void setTvThreeView(String strThree) {
        tvThree.setText(strThree);
        invalidate();
    }

    // 第一个按钮的监听回调
    public void setOneListener(ThreeButtonTitleView.OnBtnClickListener listener) {
        // Setting a listener does not fire it for the tab that is currently selected.
        this.oneListener = listener;
    }

    // 第二个按钮的监听回调
    public void setTwoListener(ThreeButtonTitleView.OnBtnClickListener listener) {
        this.twoListener = listener;
    }

    // 第三个按钮的监听回调
    public void setThreeListener(ThreeButtonTitleView.OnBtnClickListener listener) {
        this.threeListener = listener;
    }
}
