/*
 * Draws a centred row of rounded dots, one per adapter page, with the selected page's dot twice as
 * wide and coloured differently. setUpWidthViewPager reads the page count and current item and
 * attaches pageListener, which updates selected and redraws. onMeasure and onDraw size everything
 * from dot, which is 6dp. The count is read only in setUpWidthViewPager.
 */
package com.elrivia.help.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a pager: one per page, the current page's dot wider and in the app's blue.
 */
public class BannerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private int count;
    private int selected;
    private ViewPager viewPager;
    /**
     * Kept in a field so the same instance can be detached from a previous pager.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selected = position;
            invalidate();
        }
    };

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dot = 6 * getResources().getDisplayMetrics().density;
    }

    /** Follows the pager's pages; call again after its adapter's count changed. */
    public void setUpWidthViewPager(ViewPager pager) {
        // Detaches from the old pager first, so its page changes no longer move this indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        selected = pager.getCurrentItem();
        // Hidden with GONE when there are zero or one pages, because a single dot says nothing.
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each page gets 2*dot plus one more 2*dot of spare width. At density 2, dot is 12px, so 3
        // pages ask for 96px wide and 24px high, unless the measure spec limits that.
        int width = (int) (count * dot * 2 + dot * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (dot * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * dot * 2;
        float x = (getWidth() - total) / 2;
        // The dot height is centred inside the measured 2*dot height.
        float top = (getHeight() - dot) / 2;
        for (int i = 0; i < count; i++) {
            boolean current = i == selected;
            paint.setColor(current ? 0xFF4DA0F3 : 0xFFD8D8D8);
            float width = current ? dot * 2 : dot;
            canvas.drawRoundRect(x, top, x + width, top + dot, dot / 2, dot / 2, paint);
            // Moves past this dot plus a gap of one dot width before drawing the next.
            x += width + dot;
        }
    }
}
