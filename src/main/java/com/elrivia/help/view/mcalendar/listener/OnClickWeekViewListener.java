/*
 * Callback for a day tapped on a week page of the calendar.
 */
package com.elrivia.help.view.mcalendar.listener;

import org.joda.time.DateTime;

public interface OnClickWeekViewListener {
    void onClickCurrentWeek(DateTime dateTime);
}
