/*
 * Builds a tab strip on top of the MagicIndicator CommonNavigator, with one text title per item
 * and a line indicator under the selected one. Callers get a Builder from newInstance, adjust
 * colours and sizes, and call build, which hands the Builder's adapter to a new navigator. Tapping
 * a title only reports its index through OnPageChangeListener; nothing here moves the highlight on
 * a tap, so the caller must call switch2page to do it.
 */
package com.elrivia.help.activity.medical.association.service.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MntNavigator extends CommonNavigator {

    /**
     * Generic factory over the Builder constructor; the titles only need to supply their text
     * through getNavigatorTitle.
     */
    public static <T extends INavigatorTitle> MntNavigator.Builder newInstance(Context context, List<T> titles, OnPageChangeListener onPageChangeListener) {
        return new MntNavigator.Builder(context, titles, onPageChangeListener);
    }

    /**
     * Receives the index of the tapped title; the listener may be null, in which case taps do
     * nothing.
     */
    public interface OnPageChangeListener {
        void onPageChange(int position);
    }

    /**
     * Private, so navigators are only created through Builder.build.
     */
    private MntNavigator(Context context) {
        super(context);
    }


    @Override
    public void setAdapter(CommonNavigatorAdapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * Drives the indicator without a ViewPager: reporting a settled scroll to the page with offset
     * 0 first places the line there, then selecting the page recolours the titles.
     */
    public void switch2page(int page){
        onPageScrolled(page, 0f, 0);
        onPageSelected(page);
    }



    public static class Builder<T extends INavigatorTitle> {

        /**
         * The list is held by reference, not copied; the adapter reads it whenever it counts or
         * creates titles.
         */
        private List<T> titles;
        private Context context;

        private int defaultTextColor = Color.parseColor("#88909B");
        private int defaultSelectTextColor = Color.parseColor("#4DA0F3");
        private int defaultLineColor = Color.parseColor("#4DA0F3");
        /**
         * Text size is in sp; the line width, height and offset below are in dp and are converted
         * to pixels when the indicator is made.
         */
        private int defaultTextSize = 16;
        private int defaultLineWidth = 16;
        private int defaultLineHeight = 2;
        private int defaultYOffset = 3;
        private OnPageChangeListener onPageChangeListener;

        public Builder(Context context, List<T> titles, OnPageChangeListener onPageChangeListener) {
            this.context = context;
            this.titles = titles;
            this.onPageChangeListener = onPageChangeListener;
        }

        /**
         * Each styling setter stores one value and returns the Builder for chaining; the return
         * type is raw, so chained calls lose the title type.
         */
        public MntNavigator.Builder textSize(int textSize) {
            this.defaultTextSize = textSize;
            return this;
        }

        public MntNavigator.Builder textColor(int textColor) {
            this.defaultTextColor = textColor;
            return this;
        }

        public MntNavigator.Builder selectTextColor(int selectTextColor) {
            this.defaultSelectTextColor = selectTextColor;
            return this;
        }

        public MntNavigator.Builder lineColor(int lineColor) {
            this.defaultLineColor = lineColor;
            return this;
        }

        public MntNavigator.Builder lineWidthInDp(int lineWidth) {
            this.defaultLineWidth = lineWidth;
            return this;
        }

        public MntNavigator.Builder lineHeightInDp(int lineHeight) {
            this.defaultLineHeight = lineHeight;
            return this;
        }

        public MntNavigator.Builder yOffsetInDp(int yOffset) {
            this.defaultYOffset = yOffset;
            return this;
        }

        /**
         * Only the context and adapter are used here; the styling fields are read later by the
         * adapter when the navigator asks for views, not copied at build time.
         */
        public MntNavigator build() {
            MntNavigator navigator = new MntNavigator(context);
            navigator.setAdapter(adapter);
            return navigator;
        }

        /**
         * Initialised when the Builder is constructed, so it already exists when build runs even
         * though it is declared after it.
         */
        private CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero titles, so getTitleView is not asked for any index.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles == null ? "" : titles.get(index).getNavigatorTitle());
                simplePagerTitleView.setNormalColor(defaultTextColor);
                simplePagerTitleView.setSelectedColor(defaultSelectTextColor);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize); //设置title大小
                // The tap only forwards this title's index; the selected title and line stay where
                // they are until switch2page runs.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onPageChangeListener != null) {
                            onPageChangeListener.onPageChange(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line the fixed width set below instead of following the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, defaultLineWidth));
                indicator.setLineHeight(UIUtil.dip2px(context, defaultLineHeight));
                indicator.setYOffset(UIUtil.dip2px(context, defaultYOffset));
                indicator.setColors(defaultLineColor);
                return indicator;
            }
        };


    }


}
