/*
 * Builds styled wheel-picker dialogs (date, time and single option) and formats picked values as
 * zero-padded strings. Each create method makes the picker, calls initDialogTitle to color and
 * size the header, calls initDialogWheel for the shared wheel styling, sets mode, labels and
 * default value, and then pads each wheel column. Sizes are written in dp and turned into pixels
 * by sizeFormer. Colors are read once when the class loads, so Utils must already hold the
 * Application before first use. The pickers are returned without being shown.
 */
package com.elrivia.help.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.elrivia.help.R;
import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * @ClassName DataPickerUtil
 */
public class DataPickerUtil {
    /**
     * Horizontal paddings in dp for each wheel kind, converted to pixels by sizeFormer before use.
     */
    private static final int PADDING_DATE_WHEEL = 20;
    private static final int PADDING_TIME_WHEEL = 50;
    private static final int PADDING_OPTION_WHEEL = 70;
    /**
     * Wheel text sizes, also in dp; they are converted with dp2px, so the views receive pixel
     * values.
     */
    private static final int WHEEL_TEXT_SIZE = 18;
    private static final int WHEEL_SELECTED_TEXT_SIZE = 20;
    /**
     * Colors are resolved once at class load from the Application held by Utils; a later theme or
     * configuration change does not update them.
     */
    private static int TOP_BG_COLOR = Utils.getApp().getResources().getColor(R.color.white);
    private static int DIVIDER_COLOR = Utils.getApp().getResources().getColor(R.color.white);

    private static int TITLE_TEXT_COLOR = ContextCompat.getColor(Utils.getApp(), R.color.black);
    private static int WHEEL_TEXT_COLOR = ContextCompat.getColor(Utils.getApp(), R.color.black);
    private static int WHEEL_TEXT_COLOR_UNSELECTED = ContextCompat.getColor(Utils.getApp(), R.color.color_1110_text_gray);
    /**
     * Unlike the wheel sizes, the title size goes to TextView.setTextSize without conversion, so
     * it is read as sp.
     */
    private static int TITLE_TEXT_SIZE = 16;

    /**
     * Returns null when activity or bean is null, so callers must check. The range start, range
     * end and default all come from the bean's year, month and day values, and mDateMode is passed
     * straight to the wheel layout.
     */
    public static DatePicker createDatePicker(Activity activity, DateBean bean, int mDateMode, OnDatePickedListener listener) {
        if (activity == null || bean == null) {
            return null;
        }
        DatePicker picker = new DatePicker(activity);
        initDialogTitle(picker, bean.getTitle());
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        initDialogWheel(wheelLayout);
        wheelLayout.setDateMode(mDateMode);
        // Chinese year, month and day units shown after each column.
        wheelLayout.setDateLabel("年", "月", "日");
        //设置年月日标签的字体大小/颜色
        setDateLabel(wheelLayout.getYearLabelView());
        setDateLabel(wheelLayout.getMonthLabelView());
        setDateLabel(wheelLayout.getDayLabelView());
        wheelLayout.setRange(
                DateEntity.target(bean.getYearStart(), bean.getMonthStart(), bean.getDayStart()),
                DateEntity.target(bean.getYearEnd(), bean.getMonthEnd(), bean.getDayEnd()),
                //设置默认值
                DateEntity.target(bean.getYearSelected(), bean.getMonthSelected(), bean.getDaySelected()));
        // Only the layout's right padding changes; left, top and bottom keep their values.
        // Example: 20 dp at density 3 gives 60 px.
        wheelLayout.setPadding(wheelLayout.getPaddingLeft(), wheelLayout.getPaddingTop(), (int) sizeFormer(PADDING_DATE_WHEEL), wheelLayout.getPaddingBottom());
        setWheelPadding(wheelLayout.getYearWheelView(), PADDING_DATE_WHEEL);
        setWheelPadding(wheelLayout.getMonthWheelView(), PADDING_DATE_WHEEL);
        setWheelPadding(wheelLayout.getDayWheelView(), PADDING_DATE_WHEEL);
        picker.setOnDatePickedListener(listener);
        return picker;
    }

    /**
     * 设置标签的字体大小/颜色
     */
    private static void setDateLabel(TextView view) {
        // The size is given in pixels (COMPLEX_UNIT_PX) because sizeFormer already converted dp to
        // px; using the default sp unit would scale it a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFormer(WHEEL_TEXT_SIZE));
        view.setTextColor(WHEEL_TEXT_COLOR);
    }


    /**
     * Same picker with a default Chinese title.
     */
    public static TimePicker createTimePicker(Activity activity, int mTimeMode, int mHour, int mMinute, OnTimePickedListener listener) {
        return createTimePicker(activity, "请选择时间", mTimeMode, mHour, mMinute, listener);
    }

    public static TimePicker createTimePicker(Activity activity, String title, int mTimeMode, int mHour, int mMinute, OnTimePickedListener listener) {
        TimePicker picker = new TimePicker(activity);
        initDialogTitle(picker, title);
        TimeWheelLayout wheelLayout = picker.getWheelLayout();
        initDialogWheel(wheelLayout);
        wheelLayout.setTimeMode(mTimeMode);
        // A colon follows the hour column and the minute and second columns get no label, so the
        // wheels read like 09:30.
        wheelLayout.setTimeLabel(":", "", "");
        //设置时分秒标签的字体大小/颜色
        setDateLabel(wheelLayout.getHourLabelView());
        setDateLabel(wheelLayout.getMinuteLabelView());
        setDateLabel(wheelLayout.getSecondLabelView());
        // The default always has 0 seconds, whatever mTimeMode is.
        wheelLayout.setDefaultValue(TimeEntity.target(mHour, mMinute, 0));
        setWheelPadding(wheelLayout.getHourWheelView(), PADDING_TIME_WHEEL);
        setWheelPadding(wheelLayout.getMinuteWheelView(), PADDING_TIME_WHEEL);
        setWheelPadding(wheelLayout.getSecondWheelView(), PADDING_TIME_WHEEL);
        picker.setOnTimePickedListener(listener);
        return picker;
    }

    /**
     * 单项选择器
     *
     * @param title
     * @return
     */
    public static OptionPicker createOptionPicker(Activity activity, String title, String[] items, String selectItem, OnOptionPickedListener listener) {
        // Arrays.asList wraps the array, so the List overload sees the same items in the same
        // order; a null array throws NullPointerException.
        return createOptionPicker(activity, title, Arrays.asList(items), selectItem, listener);
    }

    /**
     * 单项选择器
     *
     * @param title
     * @return
     */
    public static OptionPicker createOptionPicker(Activity activity, String title, List<String> list, String selectItem, OnOptionPickedListener listener) {
        OptionPicker picker = new OptionPicker(activity);
        picker.setData(list);
        // Falls back to the first item when selectItem is empty or not in the list. Example: items
        // A and B with selectItem C defaults to A. An empty list makes list.get(0) throw
        // IndexOutOfBoundsException.
        if (!TextUtils.isEmpty(selectItem) && list.contains(selectItem)) {
            picker.setDefaultValue(selectItem);
        } else {
            picker.setDefaultValue(list.get(0));
        }
        initDialogTitle(picker, title);
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        initDialogWheel(wheelLayout);
        setWheelPadding(wheelLayout.getWheelView(), PADDING_OPTION_WHEEL);
        picker.setOnOptionPickedListener(listener);
        return picker;
    }

    /**
     * 格式化日期
     *
     * @return
     */
    public static String formDateStr(int year, int month) {
        // Month 3 becomes 03 while the year is appended unpadded.
        return year + "-" + String.format("%02d", month);
    }

    /**
     * 格式化日期
     *
     * @return
     */
    public static String formDateStr(int year, int month, int dayOfMonth) {
        return year + "-" + String.format("%02d", month) + "-" + String.format("%02d", dayOfMonth);
    }

    public static String formDateStrWithUnit(int year, int month, int dayOfMonth) {
        // Same padding as formDateStr, with Chinese year, month and day units after each part.
        return year + "年" + String.format("%02d", month) + "月" + String.format("%02d", dayOfMonth)+"日";
    }

    /**
     * 格式化时间
     *
     * @param hour
     * @param minute
     * @return
     */
    public static String formTimeStr(int hour, int minute) {
        // Hour 9 and minute 5 give 09:05; values of three or more digits are kept whole, not
        // truncated.
        return String.format("%02d", hour) + ":" + String.format("%02d", minute);
    }

    /**
     * 格式化时间
     *
     * @param hour
     * @param minute
     * @param second
     * @return
     */
    public static String formTimeStr(int hour, int minute, int second) {
        // Hour 9, minute 5 and second 7 give 09:05:07.
        return String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second);
    }

    /**
     * 调整滚轮的Padding
     *
     * @param view
     * @param padding
     */
    private static void setWheelPadding(WheelView view, int padding) {
        // Sets equal left and right padding in pixels; top and bottom stay as they are.
        view.setPadding((int) sizeFormer(padding), view.getPaddingTop(), (int) sizeFormer(padding), view.getPaddingBottom());
    }

    /**
     * 尺寸换算
     *
     * @param size
     * @return
     */
    private static float sizeFormer(int size) {
        // Uses the device density through SizeUtils, which returns an int, so the float result is
        // already a whole pixel count.
        return SizeUtils.dp2px(size);
    }

    /**
     * 初始化弹出框标题栏
     *
     * @param picker
     * @param title
     */
    private static void initDialogTitle(ModalDialog picker, String title) {
        // Takes ModalDialog so the date, time and option pickers share one header setup. Only the
        // header background, the size and color of the three texts, and the title text change.
        picker.getHeaderView().setBackgroundColor(TOP_BG_COLOR);
        TextView tvTitle = picker.getTitleView();
        TextView tvOkBtn = picker.getOkView();
        TextView tvCancelBtn = picker.getCancelView();
        tvTitle.setTextSize(TITLE_TEXT_SIZE);
        tvOkBtn.setTextSize(TITLE_TEXT_SIZE);
        tvCancelBtn.setTextSize(TITLE_TEXT_SIZE);
        tvTitle.setTextColor(TITLE_TEXT_COLOR);
        tvOkBtn.setTextColor(TITLE_TEXT_COLOR);
        tvCancelBtn.setTextColor(TITLE_TEXT_COLOR);
        tvTitle.setText(title);
    }

    /**
     * 初始化滚轮
     *
     * @param wheelLayout
     */
    private static void initDialogWheel(BaseWheelLayout wheelLayout) {
        //setVisibleItemCount(设置滚轮上下显示行数 必须是奇数)；
        wheelLayout.setVisibleItemCount(7);
        //（设置滚轮项宽度一样）；
        wheelLayout.setSameWidthEnabled(true);
        wheelLayout.setCurvedEnabled(true);
        wheelLayout.setIndicatorEnabled(false);
        //（设置滚轮项 选中和非选中状态下颜色和大小）；
        wheelLayout.setTextColor(WHEEL_TEXT_COLOR_UNSELECTED);
        // Unselected items use the gray color at 18 dp and the selected item black at 20 dp, both
        // converted first; at density 2 that is 36 px and 40 px.
        wheelLayout.setTextSize(sizeFormer(WHEEL_TEXT_SIZE));
        wheelLayout.setSelectedTextColor(WHEEL_TEXT_COLOR);
        wheelLayout.setSelectedTextSize(sizeFormer(WHEEL_SELECTED_TEXT_SIZE));
    }

}
