/*
 * Hosts month pages in a ViewPager whose page index maps to a month by its offset from the centre
 * page, which shows the current month. One Attrs object is handed to every page view as it is
 * added; the setters change it and then redraw the children, and the selected day lives there too.
 * Paging reports the new month and, when defaultSelect is on and no programmatic move is running,
 * selects the same day number in that month. moveTo jumps pages with the moving flag set and then
 * selects the exact day, so only that one selection is reported.
 */
package com.elrivia.help.view.mcalendar.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elrivia.help.view.mcalendar.adapter.MonthAdapter;
import com.elrivia.help.view.mcalendar.listener.OnClickMonthViewListener;
import com.elrivia.help.view.mcalendar.listener.OnMonthCalendarChangedListener;
import com.elrivia.help.view.mcalendar.listener.OnMonthChangedListener;
import com.elrivia.help.view.mcalendar.view.CalendarView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Months;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable month calendar, ten years either side of the current month. Tapping a day selects it;
 * every change of the selected day (tap, setDate, toToday) is reported, and so is every change of
 * the month shown.
 */
public class MonthCalendar extends ViewPager implements OnClickMonthViewListener {

    /**
     * 240 pages give 120 months, ten years, on either side of the centre page.
     */
    private static final int PAGES = 240;
    private static final int CENTER = PAGES / 2;

    /**
     * The first day of the current month at midnight, fixed at construction. Every page maps to a
     * month as an offset from this date.
     */
    private final DateTime initialDateTime = new LocalDate().withDayOfMonth(1).toDateTimeAtStartOfDay();
    private final CalendarView.Attrs attrs = new CalendarView.Attrs();
    private OnMonthCalendarChangedListener onMonthCalendarChangedListener;
    private OnMonthChangedListener onMonthChangedListener;
    private boolean defaultSelect = true;
    private boolean moving;

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every CalendarView added as a child, including pages the adapter creates later, gets the
        // shared Attrs. Changes to Attrs therefore reach all pages on their next draw.
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof CalendarView) {
                    ((CalendarView) child).setAttrs(MonthCalendar.this.attrs);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        setAdapter(new MonthAdapter(context, PAGES, CENTER, initialDateTime, this));
        // Jumps to the centre page without animation. The page-change listener is added only
        // afterwards, so this start reports no month and selects no day.
        setCurrentItem(CENTER, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page CENTER + 1 maps to initialDateTime plus one month, the first day of next
                // month.
                monthShown(initialDateTime.plusMonths(position - CENTER));
            }
        });
    }

    private void monthShown(DateTime month) {
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(month);
        }
        // Keeps the same day number, clamped to the new month's length: a selected 31st becomes
        // the 28th in a 28-day February. With nothing selected, today's day number is used.
        if (defaultSelect && !moving) {
            LocalDate base = attrs.selected != null ? attrs.selected : new LocalDate();
            LocalDate m = month.toLocalDate();
            int day = Math.min(base.getDayOfMonth(), m.dayOfMonth().getMaximumValue());
            select(m.withDayOfMonth(day));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Without an exact height, the pager asks for six rows of 44dp, capped by any AT_MOST
            // limit. At density 2 that is 528 px.
            int h = (int) (6 * 44 * getResources().getDisplayMetrics().density);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                h = Math.min(h, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void select(LocalDate day) {
        attrs.selected = day;
        refresh();
        if (onMonthCalendarChangedListener != null) {
            onMonthCalendarChangedListener.onMonthCalendarChanged(day.toDateTimeAtStartOfDay());
        }
    }

    private void refresh() {
        // Only attached children are redrawn. Pages created later read Attrs when they first draw.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    /**
     * Shows and selects a "yyyy-MM-dd" day; other text is ignored.
     */
    public void setDate(String date) {
        LocalDate day;
        try {
            // Joda parses ISO date text. Malformed text throws a runtime exception, and the call
            // returns without any change.
            day = LocalDate.parse(date);
        } catch (RuntimeException e) {
            return;
        }
        moveTo(day);
    }

    private void moveTo(LocalDate day) {
        // The page is the month distance from the anchor month: a day 26 months after the anchor
        // month goes to page CENTER + 26, which is 146.
        int page = CENTER + Months.monthsBetween(initialDateTime.toLocalDate(), day.withDayOfMonth(1)).getMonths();
        // Days beyond the ten-year range land on the first or last page while the exact day is
        // still selected, so the month shown can differ from the selected day's month.
        page = Math.max(0, Math.min(PAGES - 1, page));
        // The flag suppresses the automatic same-day pick in monthShown during the jump, since
        // select below sets the exact day. The month change is still reported.
        moving = true;
        setCurrentItem(page, false);
        moving = false;
        select(day);
    }

    public void toToday() {
        moveTo(new LocalDate());
    }

    public void toLastPager() {
        // ViewPager keeps the index within range, so stepping back from the first page stays on
        // it.
        setCurrentItem(getCurrentItem() - 1, true);
    }

    public void toNextPager() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    /**
     * Days ("yyyy-MM-dd") that get a dot.
     */
    public void setPointList(List<String> points) {
        // A copy is stored, so later changes to the caller's list do not change the dots until
        // setPointList is called again. Null clears all dots.
        attrs.points = points == null ? new ArrayList<String>() : new ArrayList<>(points);
        refresh();
    }

    public void setShowPoint(boolean showPoint) {
        attrs.showPoint = showPoint;
        refresh();
    }

    /**
     * Whether the days of the neighbouring months that fill a page are shown.
     */
    public void setShowValue(boolean showValue) {
        attrs.showValue = showValue;
        refresh();
    }

    /**
     * Whether days after today are greyed out and cannot be picked.
     */
    public void setLatterNone(boolean latterNone) {
        attrs.latterNone = latterNone;
        refresh();
    }

    public void setPointColor(int pointColor, int selectedPointColor) {
        attrs.pointColor = pointColor;
        attrs.todayPointColor = selectedPointColor;
        refresh();
    }

    /**
     * Whether moving to another month also selects the same day of that month.
     */
    public void setDefaultSelect(boolean defaultSelect) {
        // Affects only later page changes; the current selection stays as it is.
        this.defaultSelect = defaultSelect;
    }

    public void setOnMonthCalendarChangedListener(OnMonthCalendarChangedListener listener) {
        onMonthCalendarChangedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    @Override
    public void onClickCurrentMonth(DateTime dateTime) {
        // A tap in the page's own month selects the day without moving. Taps on days of a
        // neighbouring month move to that month first, through moveTo.
        select(dateTime.toLocalDate());
    }

    @Override
    public void onClickLastMonth(DateTime dateTime) {
        moveTo(dateTime.toLocalDate());
    }

    @Override
    public void onClickNextMonth(DateTime dateTime) {
        moveTo(dateTime.toLocalDate());
    }
}
