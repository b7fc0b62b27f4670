package com.elrivia.help.view.mcalendar.listener;

import org.joda.time.DateTime;

/**
 * The calendar moved to another month; date is the first day of that month.
 */
public interface OnMonthChangedListener {
    void onMonthChanged(DateTime date);
}
