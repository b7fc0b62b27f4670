/*
 * Provides a four-tab header bar whose labels come from styled XML attributes; a single index from
 * 0 to 3 tracks the selected tab. A tap updates the index, recolors all four labels, shows only
 * the selected tab's underline and then tells the listener which tab was chosen. Taps on the tab
 * that is already selected are ignored, and so is any tap made before a listener is set. As a
 * result, the visible selection and the listener's last callback never disagree.
 */
package com.elrivia.help.activity.patient.community.detail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elrivia.help.R;

/**
 * 四按钮标题
 */

public class FourButtonTitleView extends ConstraintLayout {

    private TextView tvOne, tvTwo, tvThree, tvFour;
    private View vOne, vTwo, vThree, vFour;

    /**
     * Starts at 0, so the first tab is drawn as selected by the final changeButton in
     * onFinishInflate, before any tap.
     */
    private int index = 0;

    private Context context;
    private OnBtnClickListener listener;

    /**
     * Held from construction until onFinishInflate reads the four labels and recycles it; it is
     * not used again after that.
     */
    private TypedArray array;

    public FourButtonTitleView(Context context) {
        this(context, null);
    }

    public FourButtonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FourButtonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The one-argument constructor passes null attrs; getString then finds no value, and each
        // label falls back to "".
        array = context.obtainStyledAttributes(attrs, R.styleable.FourButtonTitleView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflating with this view as root attaches the layout's children to it and returns the
        // root itself, so the cast holds and each lookup below searches this view's subtree.
        ConstraintLayout inflate = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.unit_four_button_title, this);
        ConstraintLayout clOne = inflate.findViewById(R.id.cl_one);
        ConstraintLayout clTwo = inflate.findViewById(R.id.cl_two);
        ConstraintLayout clThree = inflate.findViewById(R.id.cl_three);
        ConstraintLayout clFour = inflate.findViewById(R.id.cl_four);

        tvOne = inflate.findViewById(R.id.tv_one);
        tvTwo = inflate.findViewById(R.id.tv_two);
        tvThree = inflate.findViewById(R.id.tv_three);
        tvFour = inflate.findViewById(R.id.tv_four);

        vOne = inflate.findViewById(R.id.v_one);
        vTwo = inflate.findViewById(R.id.v_two);
        vThree = inflate.findViewById(R.id.v_three);
        vFour = inflate.findViewById(R.id.v_four);

        // 样式属性下标
        String one = array.getString(R.styleable.FourButtonTitleView_fourButtonTitleView_one);
        String two = array.getString(R.styleable.FourButtonTitleView_fourButtonTitleView_two);
        String three = array.getString(R.styleable.FourButtonTitleView_fourButtonTitleView_three);
        String four = array.getString(R.styleable.FourButtonTitleView_fourButtonTitleView_four);
        array.recycle();

        tvOne.setText(one == null ? "" : one);
        tvTwo.setText(two == null ? "" : two);
        tvThree.setText(three == null ? "" : three);
        tvFour.setText(four == null ? "" : four);
        clOne.setOnClickListener(v-> {
            // The guards run in order: with no listener the tap changes nothing, not even the
            // colors. Example: with index 0, a tap on tab two sets index to 1, recolors and calls
            // onTwoClick; a second tap on tab two is ignored.
            if (listener == null) return;
            if (index == 0) return;
            index = 0;
            changeButton();
            listener.onOneClick();
        });

        clTwo.setOnClickListener(v->{
            if (listener == null) return;
            if (index == 1) return;
            index = 1;
            changeButton();
            listener.onTwoClick();
        });

        clThree.setOnClickListener(v-> {
            if (listener == null) return;
            if (index == 2) return;
            index = 2;
            changeButton();
            listener.onThreeClick();
        });

        clFour.setOnClickListener(v-> {
            if (listener == null) return;
            if (index == 3) return;
            index = 3;
            changeButton();
            listener.onFourClick();
        });

        // changeButton reads all eight label and underline fields, so it can run only after all of
        // them have been found above.
        changeButton();
    }

    /**
     * index 按钮切换
     */
    private void changeButton() {
        // colorY marks the selected tab and colorN the others. Each call resets all four labels
        // and underlines, so exactly one underline is visible for index 0 to 3.
        int colorN = ContextCompat.getColor(context, R.color.color88909B);
        int colorY = ContextCompat.getColor(context, R.color.c_4da0f3);
        tvOne.setTextColor(index == 0 ? colorY : colorN);
        tvTwo.setTextColor(index == 1 ? colorY : colorN);
        tvThree.setTextColor(index == 2 ? colorY : colorN);
        tvFour.setTextColor(index == 3 ? colorY : colorN);
        vOne.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        vTwo.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        vThree.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        vFour.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * 四个按钮点击事件回调
     */
    public interface OnBtnClickListener {

        void onOneClick();

        void onTwoClick();

        void onThreeClick();

        void onFourClick();

    }

    /**
     * 四个按钮点击事件回调
     */
    public void setClickListener(OnBtnClickListener listener) {
        // Tabs do nothing until this is set; passing null makes them unresponsive again.
        this.listener = listener;
    }
}
