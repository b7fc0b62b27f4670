/*
 * Replaces AndroidPicker 1.x's date picker (cn.qqtheme.framework.picker.DatePicker). A stand-in
 * written for this project: the chosen date goes to the listener as year, two-digit month and
 * two-digit day.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.Locale;

public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final int mode;
    private DateEntity rangeStart = DateEntity.target(1900, 1, 1);
    private DateEntity rangeEnd = DateEntity.target(2100, 12, 31);
    private DateEntity selected = DateEntity.today();
    private OnDatePickListener onDatePickListener;
    private DateWheelLayout wheelLayout;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public void setRangeStart(int year, int month, int day) {
        rangeStart = DateEntity.target(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = DateEntity.target(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = DateEntity.target(year, month, day);
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    @Override
    protected BaseWheelLayout makeCenterView() {
        wheelLayout = new DateWheelLayout(activity);
        wheelLayout.setDateMode(mode);
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.getYearLabelView().setTextColor(labelTextColor);
        wheelLayout.getMonthLabelView().setTextColor(labelTextColor);
        wheelLayout.getDayLabelView().setTextColor(labelTextColor);
        wheelLayout.setRange(rangeStart, rangeEnd, selected);
        return wheelLayout;
    }

    @Override
    protected void onSubmit() {
        selected = DateEntity.target(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
        // Only a year-month-day listener hears of the pick here; a listener of any other
        // OnDatePickListener type gets nothing, while AndroidPicker 1.x also reports year-month
        // and month-day picks to their own listener types.
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(String.valueOf(selected.getYear()),
                    String.format(Locale.US, "%02d", selected.getMonth()), String.format(Locale.US, "%02d", selected.getDay()));
        }
    }
}
