/*
 * TabLayout whose tabs are custom view_comment_tab views, styled by CommentTabLayout XML
 * attributes read once in the three-argument constructor. Each setLables overload rebuilds all
 * tabs through addLables, then calls setDefaultPosition to style the starting tab and, when the
 * indicator flag is on, to select it. The layout registers itself as its own tab listener:
 * onTabSelected and onTabUnselected swap text size, colour and indicator visibility, and the
 * selected index is forwarded to an optional TabSelectedListener. setCount must be called before
 * setLables, because the badge number is applied only while tabs are built.
 */
package com.elrivia.help.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrivia.help.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 使用布局view_comment_tab标签布局(封装)达到效果
 *
 */
public class CommentTabLayout extends TabLayout implements TabLayout.BaseOnTabSelectedListener {
    private Context mContext;
    private int tabStyle;
    /**
     * tab选择和未选择时候颜色
     */
    private int textSelectedColor, textUnSelectedColor;
    /**
     * tab下划线颜色
     */
    private int tabIndicatorColor;
    /**
     * tab文字大小
     */
    private float tabTextSize, tabTextSelectedSize;
    /**
     * tab下划线是否隐藏
     */
    private boolean tabIndicatorInvisible;
    /**
     * tab文字字体样式(加粗与否)
     */
    private int tabTextStyle;
    /**
     * tab文字长度方式设置(默认7)
     */
    private int tabTextMaxLength = 6;
    /**
     * tab下面的指示器背景样式
     */
    private Drawable indicatorDrawable;
    private boolean tabShowVerticalView = false;

    /**
     * 设置样式
     *
     * @param attrs 属性自定义标签
     */
    public CommentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CommentTabLayout);
        textSelectedColor = typedArray.getColor(R.styleable.CommentTabLayout_commentTabLayout_textSelectedColor, 0);
        textUnSelectedColor = typedArray.getColor(R.styleable.CommentTabLayout_commentTabLayout_textUnSelectedColor, 0);
        tabIndicatorColor = typedArray.getColor(R.styleable.CommentTabLayout_commentTabLayout_tabIndicatorColor, getResources().getColor(R.color.color_register));

        // getDimension returns pixels, and the fallback 16 is also pixels; both sizes are applied
        // later with COMPLEX_UNIT_PX.
        tabTextSize = typedArray.getDimension(R.styleable.CommentTabLayout_commentTabLayout_tabTextSize, 16);
        tabTextSelectedSize = typedArray.getDimension(R.styleable.CommentTabLayout_commentTabLayout_tabTextSelectedSize, 16);

        // When true, the indicator view is shown on the selected tab and made invisible on
        // unselected tabs. When false, this class never changes the indicator's visibility.
        tabIndicatorInvisible = typedArray.getBoolean(R.styleable.CommentTabLayout_commentTabLayout_tabIndicatorInvisible, true);
        // 0 gives a normal typeface and 1 a bold one; any other value leaves the inflated typeface
        // unchanged.
        tabTextStyle = typedArray.getInt(R.styleable.CommentTabLayout_commentTabLayout_tabTextStyle, 0);
        //默认7个文字
        tabTextMaxLength = typedArray.getColor(R.styleable.CommentTabLayout_commentTabLayout_tabTextMaxLength, 0x7);
        indicatorDrawable = typedArray.getDrawable(R.styleable.CommentTabLayout_commentTabLayout_indicatorDrawable);
        tabShowVerticalView = typedArray.getBoolean(R.styleable.CommentTabLayout_commentTabLayout_tabShowVerticalView, false);
        typedArray.recycle();
    }

    private TabSelectedListener tabSelectedListener;

    public TabSelectedListener getTabSelectedListener() {
        return tabSelectedListener;
    }

    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * Both convenience constructors chain to the three-argument one, so attribute parsing always
     * runs. With a null AttributeSet, every default applies.
     */
    public CommentTabLayout(Context context) {
        this(context, null);
        mContext = context;
    }

    public CommentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    /**
     * 数组，默认第一个选择
     *
     * @param lables tab内容名称
     */
    public void setLables(String[] lables) {
        setLables(Arrays.asList(lables));
        setDefaultPosition(0);
    }

    /**
     * 数组，动态获取选择
     *
     * @param lables   tab内容名称
     * @param position tab默认选择
     */
    public void setLables(String[] lables, int position) {
        setLables(Arrays.asList(lables), position);
        setDefaultPosition(position);
    }

    /**
     * List,默认第一个选中
     *
     * @param lables tab内容名称
     */
    public void setLables(List<String> lables) {
        addLables(lables);
        setDefaultPosition(0);
    }

    /**
     * List,默认制定选中
     *
     * @param lables   tab内容名称
     * @param position tab默认选择
     */
    public void setLables(List<String> lables, int position) {
        addLables(lables);
        // Posted so the tab strip scrolls to the tab after the new tabs are laid out; the
        // selection itself is made by setDefaultPosition.
        post(() -> {
            setScrollPosition(position, 0, false);
        });
        setDefaultPosition(position);
    }

    /**
     * 设置默认选择
     *
     * @param position 设置tab默认选择
     */

    private void setDefaultPosition(int position) {
        //要选中的tab
        TextView textViewUnSelected = getTabAt(position).getCustomView()
                .findViewById(R.id.tv_tab);
        // Both the target tab and the currently selected tab are reset to tabTextSize here. The
        // larger selected size arrives only through onTabSelected when select() fires. Selecting a
        // tab that is already current triggers only the empty onTabReselected, so that tab keeps
        // tabTextSize with textSelectedColor.
        textViewUnSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                tabTextSize);
        //当前选中的tab恢复默认文字大小
        TextView textView = getTabAt(getSelectedTabPosition()).getCustomView()
                .findViewById(R.id.tv_tab);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                tabTextSize);
        //设置默认选择
        textViewUnSelected.setTextColor(textSelectedColor);
        // When the flag is false, the tab is only recoloured and select() is not called, so
        // TabLayout's selection and the listeners are not updated.
        if (tabIndicatorInvisible) {
            getTabAt(position).getCustomView().findViewById(R.id.view_indicator)
                    .setVisibility(VISIBLE);
            getTabAt(position).select();
        }
    }

    /**
     * Badge number shown on every tab built afterwards; 0 hides the tv_notice badge.
     */
    private int count = 0;

    /**
     * 设置数量
     *
     * @param count 数量
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setSelectedPosition(int position) {
        setDefaultPosition(position);
    }

    /**
     * 添加tab内容
     *
     * @param lables 自定义趋于内容
     */
    private void addLables(List<String> lables) {
        // Existing tabs are removed first, so each setLables call replaces the tabs rather than
        // appending to them.
        removeAllTabs();
        for (int i = 0; i < lables.size(); i++) {
            View tabView = LayoutInflater.from(mContext).inflate(R.layout.view_comment_tab, null);
            TextView tvNotice = tabView.findViewById(R.id.tv_notice);
            if (count != 0) {
                tvNotice.setVisibility(VISIBLE);
                tvNotice.setText(count + "");
            } else {
                tvNotice.setVisibility(GONE);
            }
            TextView tvTab = tabView.findViewById(R.id.tv_tab);
            String lable = lables.get(i);
            if (!TextUtils.isEmpty(lable)) {
                //限制Tab文字长度
                if (lable.length() > tabTextMaxLength) {
                    lable = lable.substring(0, tabTextMaxLength) + "...";
                }
            }
            tvTab.setText(lable);
            tvTab.setTextColor(textUnSelectedColor);
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    tabTextSize);
            switch (tabTextStyle) {
                case 0:
                    //正常
                    tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case 1:
                    //加粗
                    tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
            }
            //设置下划线图片
            if (indicatorDrawable == null) {
                tabView.findViewById(R.id.view_indicator)
                        .setBackgroundColor(tabIndicatorColor);
            } else {
                tabView.findViewById(R.id.view_indicator)
                        .setBackground(indicatorDrawable);
            }
            addTab(newTab().setCustomView(tabView));
        }
        // Removing before adding keeps exactly one registration of this listener across repeated
        // setLables calls.
        removeOnTabSelectedListener(this);
        addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(Tab tab) {
        // The external listener is notified before the tab is restyled.
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelectedPosition(tab.getPosition());
        }
        // getCustomView is assumed non-null, which holds for every tab built by addLables.
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                tabTextSelectedSize);
        textView.setTextColor(textSelectedColor);
        if (tabIndicatorInvisible){
            tab.getCustomView().findViewById(R.id.view_indicator)
                    .setVisibility(VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                tabTextSize);
        textView.setTextColor(textUnSelectedColor);
        if (tabIndicatorInvisible){
            tab.getCustomView().findViewById(R.id.view_indicator)
                    .setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onTabReselected(Tab tab) {

    }
    /**
     * Callback that receives only the newly selected index; reselecting a tab is not reported.
     */
    public interface TabSelectedListener {
        //tab点击监听事件
        void onTabSelectedPosition(int selectedPosition);
    }
}
