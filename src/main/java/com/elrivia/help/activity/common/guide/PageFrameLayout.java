package com.elrivia.help.activity.common.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.gallenix.util.IntentUtils;

/**
 * The first-run guide: its pages in a pager with one dot each. Pages turn by swipe or every few
 * seconds; the last page leads on to the login screen (by tap, or when its time is up).
 */
public class PageFrameLayout extends FrameLayout {
    public static final long PAGE_MILLIS = 2500L;

    private ViewPager pager;
    private LinearLayout dots;
    private int dotOn;
    private int dotOff;
    private boolean ledOn;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            if (next < pager.getAdapter().getCount()) {
                pager.setCurrentItem(next);
            } else {
                leadOn();
            }
        }
    };

    public PageFrameLayout(Context context) {
        super(context);
    }

    public PageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpViews(final int[] layouts, int dotOnRes, int dotOffRes) {
        dotOn = dotOnRes;
        dotOff = dotOffRes;
        removeAllViews();
        pager = new ViewPager(getContext());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(getContext());
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(32);
        addView(dots, dotsParams);
        for (int i = 0; i < layouts.length; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.leftMargin = dp(4);
            params.rightMargin = dp(4);
            dots.addView(dot, params);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return layouts.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(container.getContext()).inflate(layouts[position], container, false);
                if (position == layouts.length - 1) {
                    page.setOnClickListener(v -> leadOn());
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
                schedule();
            }
        });
        markDot(0);
        schedule();
    }

    private void schedule() {
        removeCallbacks(turnPage);
        postDelayed(turnPage, PAGE_MILLIS);
    }

    private void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(i == position ? dotOn : dotOff);
        }
    }

    private void leadOn() {
        if (ledOn) {
            return;
        }
        ledOn = true;
        removeCallbacks(turnPage);
        IntentUtils.startActivity(getContext(), LoginWithYzmActivity.class, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
