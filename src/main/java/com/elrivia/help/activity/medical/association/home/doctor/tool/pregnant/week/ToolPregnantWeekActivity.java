/*
 * Lets the user pick the first day of the last period and shows how far along a pregnancy is, as
 * whole weeks plus leftover days counted up to now. On create, the date starts as today and is
 * shown and calculated at once. Tapping the date opens a date picker; the picked date comes back
 * through onDateSet, is stored in year, monthOfYear and dayOfMonth, and runs the same calculation.
 * A picked date later than the current moment clears both text views and shows a toast instead of
 * a result.
 */
package com.elrivia.help.activity.medical.association.home.doctor.tool.pregnant.week;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ToolPregnantWeekActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {


    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvLastPeriod)
    TextView tvLastPeriod;

    @BindView(R.id.tvPregnantWeekResult)
    TextView tvPregnantWeekResult;



    /**
     * Holds the last date shown, with monthOfYear zero-based as in Calendar; showDateDialog
     * reopens the picker on this date.
     */
    int year;
    int monthOfYear;
    int dayOfMonth;
    DatePickerDialog dpd;
    /**
     * Starts this screen from any Context; no extras are passed, so the screen begins at today.
     */
    public static void launch(Context ctx) {
        Intent    intent = new Intent(ctx, ToolPregnantWeekActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_tool_pregnant_week;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("孕周");
        initData();
    }


    private void initData(){
        //默认为今天
        Calendar cl = Calendar.getInstance();
        year = cl.get(Calendar.YEAR);
        monthOfYear = cl.get(Calendar.MONTH);
        dayOfMonth = cl.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH counts from 0, so one is added for display: month index 2 is shown as 3月.
        String dateStr = year +"年"+(monthOfYear+1)+"月"+dayOfMonth+"日";
        tvLastPeriod.setText(dateStr);

        // Here cl is taken before getNowDate runs, so the gap is a few milliseconds, truncates to
        // 0 days, and the result reads 孕0周+0天.
        pregnantWeekCalculateLogic(cl);
    }

    @OnClick({R.id.ivBack,R.id.tvLastPeriod})
    public void onViewClicked(View view) {
        // A true result from PreventClicksUtil.check for this view id ends the handler with no
        // action.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvLastPeriod:
                showDateDialog();
                break;
            default:
                break;
        }
    }


    /**
     * 显示日期选择
     */
    private void showDateDialog(){

        // Returns while a picker from an earlier tap is still showing, so taps do not stack two
        // dialogs.
        if (dpd != null && dpd.getDialog() != null && dpd.getDialog().isShowing()) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Opens on the stored date; year is 0 only before initData has run, and then today is
        // used.
        if(this.year!=0){
            dpd = DatePickerDialog.newInstance(this, year,
                    monthOfYear, dayOfMonth);
        }else{
            dpd = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        dpd.setAccentColor(Color.parseColor("#3BA7EB"));
        dpd.show(getSupportFragmentManager(), "PregnantWeekDatePickerDialog");

    }



    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;

        String dateStr = year +"年"+(monthOfYear+1)+"月"+dayOfMonth+"日";
        tvLastPeriod.setText(dateStr);

        Calendar cl = Calendar.getInstance();
        // set changes only the year, month and day, so cl keeps the current time of day; picking
        // today therefore gives 0 days rather than a negative span.
        cl.set(year, monthOfYear, dayOfMonth);
        pregnantWeekCalculateLogic(cl);
    }


    /**
     * 获取当前时间
     */
    private Date getNowDate(){
        //默认为今天
        Calendar cl = Calendar.getInstance(TimeZone.getDefault());
        // The three set calls write back the values just read, so the returned Date is the current
        // instant, time of day included.
        cl.set(Calendar.YEAR,cl.get(Calendar.YEAR));
        cl.set(Calendar.MONTH,cl.get(Calendar.MONTH));
        cl.set(Calendar.DAY_OF_MONTH,cl.get(Calendar.DAY_OF_MONTH));
        return cl.getTime();
    }


    private void pregnantWeekCalculateLogic(Calendar cl){
        try{
            // Whole days from the chosen date up to now, truncated. A chosen date later than today
            // can still truncate to 0, so the dates are compared as well below.
            long timeDiff = TimeUtils.getTimeSpan(getNowDate(), cl.getTime(), 1000 * 60 * 60 * 24);

            if(timeDiff<0 || cl.getTime().after(getNowDate())){
                tvLastPeriod.setText("");
                tvPregnantWeekResult.setText("");
                ToastUtil.showMessage(  "所选日期不可晚于当前日期");
                return;
            }


            // Worked example: a date 20 days back gives timeDiff 20, so 20 / 7 = 2 weeks and 20 %
            // 7 = 6 days, shown as 孕2周+6天.
            long elapsedDays = timeDiff % 7;
            long elapsedWeeks = timeDiff / 7;
            tvPregnantWeekResult.setText("孕"+elapsedWeeks+"周+"+elapsedDays+"天");
        }catch(Exception e){
            // Any exception is only printed, which leaves both text views as they were.
            e.printStackTrace();
        }
    }

}
