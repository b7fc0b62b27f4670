/*
 * Pager adapter that builds month pages lazily. It caches each MonthView by page position in the
 * inherited mCalendarViews, so a page built once is reused when the user pages back to it.
 */
package com.elrivia.help.view.mcalendar.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elrivia.help.view.mcalendar.listener.OnClickMonthViewListener;
import com.elrivia.help.view.mcalendar.view.MonthView;

import org.joda.time.DateTime;

public class MonthAdapter extends CalendarAdapter {

    private OnClickMonthViewListener mOnClickMonthViewListener;

    public MonthAdapter(Context context, int pageSize, int currentPage, DateTime datetime,
                        OnClickMonthViewListener onClickMonthViewListener) {
        super(context, pageSize, currentPage, datetime);
        mOnClickMonthViewListener = onClickMonthViewListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MonthView monthView = (MonthView) mCalendarViews.get(position);
        if (monthView == null) {
            // The page offset from mCurr becomes a month offset from mDateTime; for example, mCurr
            // 500 and position 498 give the month two before mDateTime.
            int itemCount = position - mCurr;
            DateTime datetime = mDateTime.plusMonths(itemCount);
            monthView = new MonthView(mContext, datetime, mOnClickMonthViewListener);
            mCalendarViews.put(position, monthView);
        }
        // The view is added to the container on every call, whether it was cached or new, and is
        // returned as the page key.
        container.addView(monthView);
        return monthView;
    }
}
