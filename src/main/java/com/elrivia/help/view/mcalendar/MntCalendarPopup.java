/*
 * A date field that shows the selected day and, when tapped, opens a dropdown popup holding a
 * month calendar. Layout attributes decide whether an image or an icon-font glyph marks the field,
 * whether a jump-to-today control appears, and which point colors the calendar uses. Day
 * selections update the shown date and reject days after today; after the first selection they
 * also report the day to OnCalendarListener and close the popup. Month changes report the new
 * month and clear the marked days until showDateByMonthResult supplies new ones.
 */
package com.elrivia.help.view.mcalendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.Utils;
import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.util.DateUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.mcalendar.calendar.MonthCalendar;
import com.elrivia.help.view.mcalendar.listener.OnMonthChangedListener;
import com.elrivia.help.view.mcalendar.utils.PopupWindowFactory;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class MntCalendarPopup extends BaseCustomView {
    private PopupWindowFactory mPop;
    private MonthCalendar monthcalendar;
    private TextView calendarLeft;
    private TextView calendarRight;
    private TextView tvDate1;
    private TextView tvToToday;
    /**
     * Fields marked with BindView are bound by ButterKnife in finishInflateAction before initViews
     * runs.
     */
    @BindView(R.id.tv_data_mark)
    TextView tvDataMark;
    @BindView(R.id.tv_date)
    TextView tvDate;

    private static final String YMD_PATTERN = "yyyy-MM-dd";
    @BindView(R.id.anthor_view)
    View anthorView;

    private String textYearMonth;
    private String textYearMonthDay;
    private Typeface font;
    /**
     * The first accepted day callback counts as the setup selection: it is neither reported nor
     * used to dismiss the popup.
     */
    private boolean isFirst = true;
    @BindView(R.id.iv_calendar_img)
    ImageView ivCalendarImg;
    @BindView(R.id.rl_all_date)
    RelativeLayout rlAllDate;
    /**
     * Stays empty and is passed to the calendar to clear the marks when the month changes.
     */
    private List<String> emptyList = new ArrayList<>();
    private List<String> pointDataList = new ArrayList<>();
    private DateTime selectedDateTime;
    private OnCalendarListener onCalendarListener;
    /**
     * These four are filled by initAttributes during construction, before initViews reads them.
     */
    private boolean showCalendarImage;
    private boolean showTodayIcon;
    /**
     * Zero means unset; the point colors are applied only when both values are non-zero.
     */
    private int fsPointTextColor;
    private int fsPointTodayTextColor;

    public MntCalendarPopup(Context context) {
        super(context);
    }

    public MntCalendarPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MntCalendarPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] initStyleable() {
        return R.styleable.MntCalendarPopup;
    }

    @Override
    protected int initLayout() {
        return R.layout.custom_calendar_pop;
    }

    @Override
    protected void initViews(View view) {
        // The icon font is loaded first because initCalendar and initPopup apply it to the mark
        // and arrow views.
        font = Typeface.createFromAsset(Utils.getApp().getAssets(), "iconfont.ttf");
        initCalendar();
        // initPopup must run before initListener, which registers on the calendar that initPopup
        // creates; showPop also depends on mPop.
        initPopup();
        initListener();
    }

    @Override
    protected void initAttributes(TypedArray typedArray) {
        showCalendarImage = (typedArray.getBoolean(R.styleable.MntCalendarPopup_mntCalendarPopup_showCalendarImage, false));
        showTodayIcon = (typedArray.getBoolean(R.styleable.MntCalendarPopup_mntCalendarPopup_showTodayIcon, false));
        fsPointTextColor = (typedArray.getInt(R.styleable.MntCalendarPopup_mntCalendarPopup_fsPointTextColor, 0));
        fsPointTodayTextColor = (typedArray.getInt(R.styleable.MntCalendarPopup_mntCalendarPopup_fsPointTodayTextColor, 0));

    }

    private void initCalendar() {
        // Today's date seeds both the shown field text and the stored day and month.
        textYearMonthDay = DateUtils.getUserDate(YMD_PATTERN);
        textYearMonth = DateUtils.getStringMonth();
        tvDate.setText(textYearMonthDay);
        tvDataMark.setTypeface(font);
        tvDataMark.setText(getResources().getString(R.string.icon_calendar_bottom));

        if (showCalendarImage) {
            tvDataMark.setVisibility(GONE);
            ivCalendarImg.setVisibility(VISIBLE);
        } else {
            tvDataMark.setVisibility(VISIBLE);
            ivCalendarImg.setVisibility(GONE);
        }
        rlAllDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
    }

    public void showPop() {
        mPop.showAsDropDown(anthorView);
    }

    private void initPopup() {
        View popupView = View.inflate(getContext(), R.layout.calendar_pop, null);
        mPop = new PopupWindowFactory(getContext(), popupView);
        monthcalendar = popupView.findViewById(R.id.monthcalendar);
        calendarLeft = popupView.findViewById(R.id.calendar_left);
        calendarRight = popupView.findViewById(R.id.calendar_right);
        tvDate1 = popupView.findViewById(R.id.tv_date1);
        tvToToday = popupView.findViewById(R.id.tvToToday);
        tvToToday.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                monthcalendar.toToday();
            }
        });
        // The control is only ever made visible here; otherwise it keeps its layout visibility.
        if (showTodayIcon) {
            tvToToday.setVisibility(VISIBLE);
        }

        monthcalendar.setDefaultSelect(false);
        monthcalendar.setDate(DateUtils.getUserDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN));
        calendarLeft.setTypeface(font);
        calendarRight.setTypeface(font);
        calendarLeft.setOnClickListener(view -> monthcalendar.toLastPager());
        calendarRight.setOnClickListener(view -> monthcalendar.toNextPager());
        if (fsPointTextColor != 0 && fsPointTodayTextColor != 0) {
            monthcalendar.setPointColor(fsPointTextColor, fsPointTodayTextColor);
        }
    }

    private void initListener() {
        monthcalendar.setLatterNone(false);
        monthcalendar.setOnMonthCalendarChangedListener(time -> {
            // The previous values are kept so that a rejected future day can be rolled back.
            DateTime previousDateTime = selectedDateTime;
            String previousYearMonth = textYearMonth;
            String previousYearMonthDay = textYearMonthDay;
            selectedDateTime = time;
            // The month heading follows the calendar even when the day below it is then rejected.
            tvDate1.setText(time.getYear() + "-" + String.format("%02d", time.getMonthOfYear()));
            textYearMonth = time.getYear() + "-" + String.format("%02d", time.getMonthOfYear());
            // Month and day are zero-padded to two digits so the string follows the same
            // yyyy-MM-dd pattern used for today when the two are compared.
            textYearMonthDay = textYearMonth + "-" + String.format("%02d", time.getDayOfMonth());
            tvDate.setText(textYearMonthDay);
            //不允许选择当前时间之后的日期，若选择则提示
            if (DateUtil.isDateOneBigger(textYearMonthDay, DateUtils.getUserDate(YMD_PATTERN))) {
                ToastUtil.showMessage("不可选择未来时间");
                // Restores the previous selection. The return also skips the isFirst update and
                // the dismissal, so the popup stays open, and a rejected first callback leaves
                // isFirst true.
                selectedDateTime = previousDateTime;
                textYearMonth = previousYearMonth;
                textYearMonthDay = previousYearMonthDay;
                tvDate.setText(textYearMonthDay);
                return;
            } else {
                // The first accepted callback is not reported.
                if (!isFirst) {
                    if (onCalendarListener != null) {
                        onCalendarListener.onDaySelected(textYearMonthDay);
                    }
                }
            }
            if (isFirst) {
                isFirst = false;
            } else {
                mPop.dismiss();
            }
        });
        //月份修改的时候通知监听，并清空打点
        monthcalendar.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(DateTime date) {
                tvDate1.setText(date.getYear() + "-" + String.format("%02d", date.getMonthOfYear()));
                // Only the month changes here; textYearMonthDay keeps the last chosen day, so the
                // two can name different months while the user browses.
                textYearMonth = date.getYear() + "-" + String.format("%02d", date.getMonthOfYear());
                if (onCalendarListener != null) {
                    onCalendarListener.onMonthChanged(textYearMonth);
                }
                // Marks of the old month disappear at once and stay cleared until
                // showDateByMonthResult is called with new days.
                monthcalendar.setPointList(emptyList);
                monthcalendar.setShowValue(false);

            }
        });
    }

    /**
     * Keeps only entries whose isRecord is exactly 1, skipping null. A null list returns without
     * touching the current marks, unlike showDateByMonthResult, which clears them on null.
     */
    public void showDateByMonthResult2(List<OutsetCalendarDateBean> calendarInfo) {
        if (null == calendarInfo) {
            return;
        }
        List<String> info = new ArrayList<>();
        for (OutsetCalendarDateBean o : calendarInfo) {
            if (o.getIsRecord() != null && o.getIsRecord() == 1) {
                info.add(o.getDate());
            }
        }

        showDateByMonthResult(info);
    }

    public void showDateByMonthResult(List<String> calendarInfo) {
        // A null list clears every mark and still switches point display on.
        pointDataList.clear();
        if (calendarInfo != null) {
            for (int i = 0; i < calendarInfo.size(); i++) {
                WeightPointBean weightPointBean = new WeightPointBean();
                weightPointBean.setDate(calendarInfo.get(i));
                pointDataList.add(weightPointBean.getDate());
            }
        }
        monthcalendar.setPointList(pointDataList);
        // Every update shows the points and hides the values.
        monthcalendar.setShowPoint(true);
        monthcalendar.setShowValue(false);
    }

    public String getTextYearMonthDay() {
        return textYearMonthDay;
    }

    /**
     * Also moves the calendar to that day, but textYearMonth is not updated.
     */
    public void setTextYearMonthDay(String textYearMonthDay) {
        this.textYearMonthDay = textYearMonthDay;
        monthcalendar.setDate(textYearMonthDay);
    }

    public String getTextYearMonth() {
        return textYearMonth;
    }

    public void setTextYearMonth(String textYearMonth) {
        // Only stores the value; neither the calendar nor the labels change.
        this.textYearMonth = textYearMonth;
    }

    public void setOnCalendarListener(OnCalendarListener listener) {
        onCalendarListener = listener;
    }

    /**
     * Receives the yyyy-MM month strings and the zero-padded yyyy-MM-dd day strings built by the
     * calendar listeners.
     */
    public interface OnCalendarListener {

        void onMonthChanged(String date);

        void onDaySelected(String date);
    }
}
