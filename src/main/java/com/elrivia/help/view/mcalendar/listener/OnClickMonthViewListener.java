package com.elrivia.help.view.mcalendar.listener;

import org.joda.time.DateTime;

/**
 * A day was tapped on a month page: in that page's month, or a trailing/leading day of the
 * previous or next month.
 */
public interface OnClickMonthViewListener {
    void onClickCurrentMonth(DateTime dateTime);

    void onClickLastMonth(DateTime dateTime);

    void onClickNextMonth(DateTime dateTime);
}
