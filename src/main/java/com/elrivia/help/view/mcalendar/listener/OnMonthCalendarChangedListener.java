package com.elrivia.help.view.mcalendar.listener;

import org.joda.time.DateTime;

/**
 * The selected day of the month calendar changed.
 */
public interface OnMonthCalendarChangedListener {
    void onMonthCalendarChanged(DateTime dateTime);
}
