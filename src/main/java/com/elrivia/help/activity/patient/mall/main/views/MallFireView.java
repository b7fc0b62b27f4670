/*
 * Draws a horizontal row of identical icons, built in code from styled attributes. The constructor
 * reads the icon resource, size, end margin and count from the CusFireView attributes.
 * onFinishInflate draws the count given in XML, and showNumber can redraw with another count at
 * any time. Sizes are kept as raw dp integers and turned into pixels only when each image gets its
 * layout params.
 */
package com.elrivia.help.activity.patient.mall.main.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.elrivia.help.R;

public class MallFireView extends LinearLayout {

    private int iconRes;//图标资源图片
    /**
     * In dp, not pixels; showNumber converts it with dp2px, as it does iconHeight and
     * iconMarginEnd.
     */
    private int iconWidth;//图标宽度
    private int iconHeight;//图标高度
    private int iconMarginEnd;//图标末端边距
    private int iconNumber;//图标数量

    public MallFireView(Context context) {
        this(context, null);
    }

    public MallFireView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallFireView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With null attrs, as passed by the one-argument constructor, each read below falls back
        // to its default value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CusFireView);
        iconRes = typedArray.getResourceId(R.styleable.CusFireView_fIconRes, R.mipmap.icon_fire);
        // Read with getInteger, so the attribute must be a plain number, which is then treated as
        // dp rather than as a dimension.
        iconWidth = typedArray.getInteger(R.styleable.CusFireView_fIconWidth, 11);
        iconHeight = typedArray.getInteger(R.styleable.CusFireView_fIconHeight, 15);
        iconMarginEnd = typedArray.getInteger(R.styleable.CusFireView_fIconMarginEnd, 4);
        iconNumber = typedArray.getInteger(R.styleable.CusFireView_fIconNumber, 0);
        // Recycled only after all five reads, since the array must not be read once it is
        // recycled.
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only inflation from XML reaches this callback, so a view built in code shows no icons
        // until showNumber is called.
        showNumber(iconNumber);
    }

    /**
     * 显示图标数量
     *
     * @param num 数量
     */
    public void showNumber(int num) {
        try {
            // Clears the old icons first, so calling with 3 after 5 leaves 3, not 8; a num of zero
            // or less leaves the row empty.
            removeAllViews();
            setOrientation(HORIZONTAL);
            for (int i = 0; i < num; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(iconRes);
                LayoutParams layoutParams = new LayoutParams(ConvertUtils.dp2px(iconWidth), ConvertUtils.dp2px(iconHeight));
                // Every icon gets the end margin, the last one too, so 3 icons at the default 11dp
                // width take 3×11 + 3×4 = 45dp.
                layoutParams.setMarginEnd(ConvertUtils.dp2px(iconMarginEnd));
                imageView.setLayoutParams(layoutParams);
                addView(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
