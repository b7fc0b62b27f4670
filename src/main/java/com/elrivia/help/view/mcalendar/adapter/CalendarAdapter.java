/*
 * Holds the page count, the starting page and its date for subclasses, reports the count to the
 * pager, and removes views the pager discards. Each page object must be the page view itself,
 * because isViewFromObject tests identity.
 */
package com.elrivia.help.view.mcalendar.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.joda.time.DateTime;

/**
 * Pager of calendar pages: mCount pages, page mCurr shows mDateTime's month or week. Subclasses
 * build the page views and keep them in mCalendarViews.
 */
public abstract class CalendarAdapter extends PagerAdapter {

    protected Context mContext;
    protected int mCount;
    protected int mCurr;
    protected DateTime mDateTime;
    /**
     * Keyed by page position. Subclasses fill it, and getCalendarViews hands out this same map.
     */
    protected SparseArray<View> mCalendarViews = new SparseArray<>();

    public CalendarAdapter(Context context, int count, int curr, DateTime dateTime) {
        mContext = context;
        mCount = count;
        mCurr = curr;
        mDateTime = dateTime;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is cast to View, so instantiateItem in subclasses must return the page view.
        container.removeView((View) object);
    }

    public SparseArray<View> getCalendarViews() {
        return mCalendarViews;
    }
}
