/*
 * Replaces AndroidPicker's date wheels (com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout).
 * A stand-in written for this project: year, month and day wheels kept within the range given.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Calendar;

public class DateWheelLayout extends BaseWheelLayout {
    /** Date modes as the callers pass them: 0 year-month-day, 1 year-month, 2 month-day. */
    private static final int MODE_YEAR_MONTH = 1;
    private static final int MODE_MONTH_DAY = 2;

    private final WheelView yearWheel;
    private final TextView yearLabel;
    private final WheelView monthWheel;
    private final TextView monthLabel;
    private final WheelView dayWheel;
    private final TextView dayLabel;
    private DateEntity start;
    private DateEntity end;

    public DateWheelLayout(Context context) {
        super(context);
        yearWheel = addWheel();
        yearLabel = addLabel();
        monthWheel = addWheel();
        monthLabel = addLabel();
        dayWheel = addWheel();
        dayLabel = addLabel();
        setRange(DateEntity.target(1900, 1, 1), DateEntity.target(2100, 12, 31), DateEntity.today());
    }

    public void setDateMode(int dateMode) {
        show(dateMode != MODE_MONTH_DAY, yearWheel, yearLabel);
        show(dateMode != MODE_YEAR_MONTH, dayWheel, dayLabel);
        show(dateMode >= 0, monthWheel, monthLabel);
    }

    public void setDateLabel(String year, String month, String day) {
        yearLabel.setText(year);
        monthLabel.setText(month);
        dayLabel.setText(day);
    }

    /** The selectable dates run from start to end; selected is shown first (clamped into range). */
    public void setRange(DateEntity start, DateEntity end, DateEntity selected) {
        this.start = start;
        this.end = end;
        yearWheel.setData(range(start.getYear(), Math.max(start.getYear(), end.getYear())));
        yearWheel.setDefaultPosition(Math.max(0, Math.min(end.getYear(), selected.getYear()) - start.getYear()));
        fillMonths(selected.getMonth());
        fillDays(selected.getDay());
    }

    private void fillMonths(int wanted) {
        int year = getSelectedYear();
        int from = year == start.getYear() ? start.getMonth() : 1;
        int to = Math.max(from, year == end.getYear() ? end.getMonth() : 12);
        setItems(monthWheel, range(from, to), Math.max(from, Math.min(to, wanted)));
    }

    private void fillDays(int wanted) {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int from = year == start.getYear() && month == start.getMonth() ? start.getDay() : 1;
        int to = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == end.getYear() && month == end.getMonth()) {
            to = Math.min(to, end.getDay());
        }
        to = Math.max(from, to);
        setItems(dayWheel, range(from, to), Math.max(from, Math.min(to, wanted)));
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (view == yearWheel) {
            fillMonths(getSelectedMonth());
        }
        if (view == yearWheel || view == monthWheel) {
            fillDays(getSelectedDay());
        }
    }

    public int getSelectedYear() {
        return (Integer) yearWheel.getCurrentItem();
    }

    public int getSelectedMonth() {
        return (Integer) monthWheel.getCurrentItem();
    }

    public int getSelectedDay() {
        return (Integer) dayWheel.getCurrentItem();
    }

    public TextView getYearLabelView() {
        return yearLabel;
    }

    public TextView getMonthLabelView() {
        return monthLabel;
    }

    public TextView getDayLabelView() {
        return dayLabel;
    }

    public WheelView getYearWheelView() {
        return yearWheel;
    }

    public WheelView getMonthWheelView() {
        return monthWheel;
    }

    public WheelView getDayWheelView() {
        return dayWheel;
    }
}
