/*
 * Screen that turns a chosen last-period date into a due date. initData starts from today's date,
 * shows it and computes from it. Tapping the date label opens a DatePickerDialog preset to the
 * stored date, and onDateSet stores the pick, relabels it and recomputes. The year, month and day
 * fields carry the last date between these calls, and dueDateCalculateLogic moves the Calendar it
 * is given and prints the result.
 */
package com.elrivia.help.activity.medical.association.home.doctor.tool.due.date;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * 预产期
 * 输入末次月经日期，计算公式=末次月经日期+280天
 */
public class ToolDueDateActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLastPeriod)
    TextView tvLastPeriod;
    @BindView(R.id.tvDueDateResult)
    TextView tvDueDateResult;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ToolDueDateActivity.class));
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_tool_due_date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText("预产期");

        initData();
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are 0-based, so 1 is added for display.
        String dateDesc = year + "年" + (1 + monthOfYear) + "月" + dayOfMonth + "日";
        tvLastPeriod.setText(dateDesc);
        // dueDateCalculateLogic moves this calendar forward; it is not read again here.
        dueDateCalculateLogic(calendar);
    }

    @OnClick({R.id.ivBack, R.id.tvLastPeriod})
    public void onViewClicked(View view) {
        // Clicks that PreventClicksUtil.check flags for this id are ignored.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvLastPeriod) {
            showDateDialog();
        }
    }

    /**
     * Last date chosen, with the month 0-based. year is 0 only until initData runs, and all three
     * preset the dialog.
     */
    int year,monthOfYear,dayOfMonth;
    DatePickerDialog dpd;
    private void showDateDialog() {
        // Returns while a dialog is already showing, so repeated taps do not open a second picker.
        if (dpd != null&&dpd.getDialog()!=null&&dpd.getDialog().isShowing()){
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // The else branch applies only when no date is stored, and falls back to today.
        if (year!=0){
            dpd = DatePickerDialog.newInstance(ToolDueDateActivity.this, year, monthOfYear, dayOfMonth);
        }else{
            dpd = DatePickerDialog.newInstance(ToolDueDateActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        dpd.setAccentColor(Color.parseColor("#3BA7EB"));
        dpd.show(getSupportFragmentManager(),"DueDatePickerDialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        String dateDesc = year+"年"+(1+monthOfYear)+"月"+dayOfMonth+"日";
        tvLastPeriod.setText(dateDesc);

        Calendar calendar = Calendar.getInstance();
        // set changes only the date fields and keeps the current time of day; the result is read
        // back only as year, month and day.
        calendar.set(year,monthOfYear,dayOfMonth);
        dueDateCalculateLogic(calendar);
    }

    private static final int PREGNANT_DAY = 280;

    private void dueDateCalculateLogic(Calendar cal) {
        try {
            // add rolls over months and years and changes cal in place, so each caller passes its
            // own fresh Calendar. A start late in a year therefore yields a due date in the next
            // year.
            cal.add(Calendar.DAY_OF_MONTH,PREGNANT_DAY);
            int calculateYear = cal.get(Calendar.YEAR);
            int calculateMonth = cal.get(Calendar.MONTH)+1;
            int calculateDay = cal.get(Calendar.DAY_OF_MONTH);
            // Printed without zero padding and with the month made 1-based; month index 2 and day
            // 7 print as year-3-7.
            String resultDesc = calculateYear + "-" + calculateMonth + "-" + calculateDay;
            tvDueDateResult.setText(resultDesc);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
