/*
 * Pager adapter that builds week pages lazily. It caches each WeekView by position in the
 * inherited mCalendarViews and starts each page at a day offset from mDateTime.
 */
package com.elrivia.help.view.mcalendar.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elrivia.help.view.mcalendar.listener.OnClickWeekViewListener;
import com.elrivia.help.view.mcalendar.view.WeekView;

import org.joda.time.DateTime;

public class WeekAdapter extends CalendarAdapter {

    private OnClickWeekViewListener mOnClickWeekViewListener;

    public WeekAdapter(Context context, int pageSize, int currentPage, DateTime datetime, OnClickWeekViewListener onClickWeekViewListener) {
        super(context, pageSize, currentPage, datetime);
        mOnClickWeekViewListener = onClickWeekViewListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WeekView weekView = (WeekView) mCalendarViews.get(position);
        if (weekView == null) {
            // Each page spans seven days, so position mCurr + 2 starts 14 days after mDateTime and
            // position mCurr - 1 starts 7 days before it.
            int itemCount = (position - mCurr) * 7;
            DateTime datetime = mDateTime.plusDays(itemCount);
            weekView = new WeekView(mContext, datetime, mOnClickWeekViewListener);
            mCalendarViews.put(position, weekView);
        }
        // This reads the view back from the cache, which holds it at this point whether it was
        // just created or found there.
        container.addView(mCalendarViews.get(position));

        return mCalendarViews.get(position);
    }

}
