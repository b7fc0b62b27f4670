/*
 * Subclasses fill dates with whole weeks of days and decide which days are their own and what a
 * tap does; this class draws the cells and maps taps to them. The row count is dates.size() / 7,
 * cells split the view evenly, and each cell's look comes from the shared Attrs and today's date.
 * A tap is a down and an up within the touch slop. Its point maps to a cell index, and that day
 * goes to onClickDay only if it is drawn and is not a disabled future day.
 */
package com.elrivia.help.view.mcalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of day cells, seven to a row, weeks starting on Sunday. What is selected and marked comes
 * from the Attrs its calendar shares with all its pages.
 */
public abstract class CalendarView extends View {

    /**
     * State shared by the pages of one calendar.
     */
    public static class Attrs {
        public LocalDate selected;
        /**
         * Day strings in "yyyy-MM-dd" form, compared with each own day's text when dots are drawn.
         */
        public List<String> points = new ArrayList<>();
        public boolean showPoint = true;
        public boolean showValue = true;
        /**
         * When true, days after today are greyed out and ignored on tap.
         */
        public boolean latterNone;
        public int pointColor = Color.parseColor("#FF8A00");
        /**
         * Dot colour on the selected day.
         */
        public int todayPointColor = Color.WHITE;
    }

    protected final DateTime mInitialDateTime;
    /**
     * Row-major cells, seven per row. The row count is size / 7 rounded down, so a size that is a
     * multiple of seven fills the view exactly.
     */
    protected final List<LocalDate> dates = new ArrayList<>();
    /**
     * Used until setAttrs hands in the calendar's shared object.
     */
    private Attrs attrs = new Attrs();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public CalendarView(Context context, DateTime dateTime) {
        super(context);
        mInitialDateTime = dateTime;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
    }

    public void setAttrs(Attrs attrs) {
        this.attrs = attrs;
        invalidate();
    }

    /**
     * Sunday on or before the given day.
     */
    protected static LocalDate weekStart(LocalDate day) {
        // Joda numbers Monday 1 to Sunday 7, so % 7 gives Sunday 0. A Wednesday (3) moves back
        // three days, and a Sunday stays put.
        return day.minusDays(day.getDayOfWeek() % 7);
    }

    /**
     * Whether the day belongs to this page (other days are drawn faint or not at all).
     */
    protected abstract boolean isOwnDay(LocalDate day);

    protected abstract void onClickDay(LocalDate day);

    private int rows() {
        // At least one row, so an empty list never divides the height by zero.
        return Math.max(1, dates.size() / 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = (float) getHeight() / rows();
        float dp = getResources().getDisplayMetrics().density;
        LocalDate today = LocalDate.now();
        for (int i = 0; i < dates.size(); i++) {
            LocalDate day = dates.get(i);
            boolean own = isOwnDay(day);
            if (!own && !attrs.showValue) {
                continue;
            }
            float cx = cellW * (i % 7) + cellW / 2;
            // For example, index 9 sits in row 1, column 2.
            float cy = cellH * (i / 7) + cellH / 2;
            // Only own days can look selected, so a neighbouring month's copy of the selected date
            // stays plain.
            boolean selected = own && day.equals(attrs.selected);
            if (selected) {
                paint.setColor(Color.parseColor("#4DA0F3"));
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, paint);
            }
            // Neighbouring-month days always count as disabled. Colour priority is selected, then
            // disabled, then today, then normal.
            boolean disabled = !own || (attrs.latterNone && day.isAfter(today));
            if (selected) {
                paint.setColor(Color.WHITE);
            } else if (disabled) {
                paint.setColor(Color.parseColor("#C8C9CC"));
            } else if (day.equals(today)) {
                paint.setColor(Color.parseColor("#4DA0F3"));
            } else {
                paint.setColor(Color.parseColor("#141D2A"));
            }
            // Ascent is negative, so shifting by half of descent plus ascent centres the digits
            // vertically on cy.
            canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
            if (own && attrs.showPoint && attrs.points != null && attrs.points.contains(day.toString("yyyy-MM-dd"))) {
                paint.setColor(selected ? attrs.todayPointColor : attrs.pointColor);
                // The dot sits 0.85 text heights below the cell centre, with a radius of 2.5dp.
                canvas.drawCircle(cx, cy + paint.getTextSize() * 0.85f, 2.5f * dp, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Consuming the down event is needed to receive the matching up.
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Movement beyond the slop is treated as a swipe, so no day is picked. A
                // zero-sized view is skipped before any cell arithmetic.
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop
                        || getWidth() == 0 || getHeight() == 0) {
                    return true;
                }
                int col = (int) (event.getX() / (getWidth() / 7f));
                int row = (int) (event.getY() / ((float) getHeight() / rows()));
                // The column is clamped to 0–6 so a touch at the right edge stays in the last
                // column; the row is not clamped, and the bounds check below rejects indexes past
                // the list. For example, width 700 and x 350 give column 3; height 600 with 6 rows
                // and y 250 give row 2; the index is 17.
                int index = row * 7 + Math.min(6, Math.max(0, col));
                if (index >= 0 && index < dates.size()) {
                    LocalDate day = dates.get(index);
                    boolean own = isOwnDay(day);
                    // Uses the same conditions as drawing: a tap on a hidden neighbouring day or a
                    // greyed future day is ignored.
                    if ((own || attrs.showValue) && !(attrs.latterNone && day.isAfter(LocalDate.now()))) {
                        onClickDay(day);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
