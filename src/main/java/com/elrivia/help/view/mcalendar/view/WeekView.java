/*
 * Lays out the seven days starting at the week start of the given day and passes a tapped day, as
 * a start-of-day DateTime, to the listener.
 */
package com.elrivia.help.view.mcalendar.view;

import android.content.Context;

import com.elrivia.help.view.mcalendar.listener.OnClickWeekViewListener;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * The week (Sunday to Saturday) holding the given day.
 */
public class WeekView extends CalendarView {

    private final OnClickWeekViewListener listener;

    public WeekView(Context context, DateTime dateTime, OnClickWeekViewListener listener) {
        super(context, dateTime);
        this.listener = listener;
        LocalDate first = weekStart(dateTime.toLocalDate());
        for (int i = 0; i < 7; i++) {
            dates.add(first.plusDays(i));
        }
    }

    @Override
    protected boolean isOwnDay(LocalDate day) {
        // Every shown day belongs to this view, so none is treated as a neighbouring month's day
        // the way the month layout does.
        return true;
    }

    @Override
    protected void onClickDay(LocalDate day) {
        if (listener != null) {
            listener.onClickCurrentWeek(day.toDateTimeAtStartOfDay());
        }
    }
}
