/*
 * A tab bar of three clickable areas where one tab is selected at a time: the selected tab's text
 * takes the highlight color and only its underline is shown. The children come from a layout
 * inflated into this view in onFinishInflate, and index starts at 0. A tap on an unselected tab
 * updates index, redraws through changeButton, then calls that tab's listener. Taps on the current
 * tab, or on a tab with no listener, do nothing.
 */
package com.elrivia.help.activity.work.course.task.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elrivia.help.R;

//三按钮切换标题栏
public class ThreeButtonTitleView extends ConstraintLayout {

    //三个按钮的点击监听
    private OnBtnClickListener oneListener, twoListener, threeListener;

    //三个按钮的文字和下划线
    private TextView tvOne, tvTwo, tvThree;
    private View vOne, vTwo, vThree;

    //当前选中按钮的下标 0、1、2
    private int index = 0;

    /**
     * Kept from the constructor for inflating the layout and resolving colors.
     */
    private Context context;

    public ThreeButtonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ThreeButtonTitleView(Context context) {
        this(context, null);
    }

    public ThreeButtonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout is inflated with this view as parent, so the text and underline fields stay
        // null until this point. The text setters must therefore only be called after inflation
        // finishes.
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.layout_three_button_title, this);

        ConstraintLayout clOne = view.findViewById(R.id.cl_one);
        ConstraintLayout clTwo = view.findViewById(R.id.cl_two);
        ConstraintLayout clThree = view.findViewById(R.id.cl_three);


        tvOne = view.findViewById(R.id.tv_one);
        tvTwo = view.findViewById(R.id.tv_two);
        tvThree = view.findViewById(R.id.tv_three);
        vOne = view.findViewById(R.id.v_one);
        vTwo = view.findViewById(R.id.v_two);
        vThree = view.findViewById(R.id.v_three);

        // With no listener set the tap is ignored and the selection stays where it is. With index
        // 0, a tap here returns before any redraw, since tab one is already selected.
        clOne.setOnClickListener(v -> {
            if (null == oneListener) return;
            if (0 == index) return;
            index = 0;
            changeButton();
            oneListener.onClick();
        });
        clTwo.setOnClickListener(v -> {
            if (null == twoListener) return;
            if (1 == index) return;
            index = 1;
            changeButton();
            twoListener.onClick();
        });
        clThree.setOnClickListener(v -> {
            if (null == threeListener) return;
            if (2 == index) return;
            index = 2;
            changeButton();
            threeListener.onClick();
        });

        // Applies the start state, index 0, so tab one is highlighted before any tap.
        changeButton();
    }

    //改变按钮点击状态
    private void changeButton() {
        int noUseColor = ContextCompat.getColor(context, R.color.color88909B);
        int colorSelect = ContextCompat.getColor(context, R.color.c_4da0f3);

        tvOne.setTextColor((0 == index) ? colorSelect : noUseColor);
        tvTwo.setTextColor((1 == index) ? colorSelect : noUseColor);
        tvThree.setTextColor((2 == index) ? colorSelect : noUseColor);

        // GONE rather than INVISIBLE removes the unselected underlines from layout.
        vOne.setVisibility((0 == index) ? View.VISIBLE : View.GONE);
        vTwo.setVisibility((1 == index) ? View.VISIBLE : View.GONE);
        vThree.setVisibility((2 == index) ? View.VISIBLE : View.GONE);
    }


    public void setTvOneView(String text) {
        tvOne.setText(text);
        invalidate();
    }

    public void setTvTwoView(String text) {
        tvTwo.setText(text);
        invalidate();
    }

    public void setTvThreeView(String text) {
        tvThree.setText(text);
        invalidate();
    }


    public interface OnBtnClickListener {
        void onClick();
    }

    public void setOneListener(OnBtnClickListener oneListener) {
        this.oneListener = oneListener;
    }

    public void setTwoListener(OnBtnClickListener twoListener) {
        this.twoListener = twoListener;
    }

    public void setThreeListener(OnBtnClickListener threeListener) {
        this.threeListener = threeListener;
    }
}
