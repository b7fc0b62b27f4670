/*
 * Lays out one month as 42 consecutive days, six full weeks, starting from the week start of the
 * month's first day. A tapped day goes to the listener as this month, the month before or the
 * month after. The dates list and mInitialDateTime come from CalendarView.
 */
package com.elrivia.help.view.mcalendar.view;

import android.content.Context;

import com.elrivia.help.view.mcalendar.listener.OnClickMonthViewListener;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * One month as six weeks of days.
 */
public class MonthView extends CalendarView {

    private final OnClickMonthViewListener listener;

    public MonthView(Context context, DateTime dateTime, OnClickMonthViewListener listener) {
        super(context, dateTime);
        this.listener = listener;
        LocalDate first = weekStart(dateTime.toLocalDate().withDayOfMonth(1));
        for (int i = 0; i < 42; i++) {
            dates.add(first.plusDays(i));
        }
    }

    @Override
    protected boolean isOwnDay(LocalDate day) {
        // Days shown from the neighbouring months fail this test; the year must match too, or the
        // same month of another year would pass.
        return day.getYear() == mInitialDateTime.getYear() && day.getMonthOfYear() == mInitialDateTime.getMonthOfYear();
    }

    @Override
    protected void onClickDay(LocalDate day) {
        if (listener == null) {
            return;
        }
        DateTime dateTime = day.toDateTimeAtStartOfDay();
        LocalDate first = mInitialDateTime.toLocalDate().withDayOfMonth(1);
        if (isOwnDay(day)) {
            listener.onClickCurrentMonth(dateTime);
        } else if (day.isBefore(first)) {
            listener.onClickLastMonth(dateTime);
        } else {
            listener.onClickNextMonth(dateTime);
        }
    }
}
