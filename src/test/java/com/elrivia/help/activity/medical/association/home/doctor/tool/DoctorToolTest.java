/*
 * Drives the doctor tools screen under Robolectric. Each test opens the tools screen, clicks one
 * tool by its label and waits for that tool's activity to come on top. It then enters data and
 * reads the result views through AppRunner's text helper. The two date tools share pick, which
 * finds the last-period date dialog by its fragment tag, selects a day and presses the dialog's OK
 * button. daysFromToday builds dates relative to the current clock, so the week result does not
 * depend on the day the test runs. The BMI tests type straight into the EditTexts and check the
 * result after each change.
 */
package com.elrivia.help.activity.medical.association.home.doctor.tool;

import static com.elrivia.help.testing.AppRunner.click;
import static com.elrivia.help.testing.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.home.doctor.tool.bmi.ToolBmiActivity;
import com.elrivia.help.activity.medical.association.home.doctor.tool.due.date.ToolDueDateActivity;
import com.elrivia.help.activity.medical.association.home.doctor.tool.pregnant.week.ToolPregnantWeekActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.util.PreventClicksUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/**
 * The calculators compute from what is entered, from the tools screen on.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorToolTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * JUnit makes a new instance for each test, so each test gets its own AppRunner and nothing
     * kept in it carries over to the next test.
     */
    private final AppRunner app = new AppRunner(10);

    /**
     * Runs before each test, so the PreventClicksUtil call always comes ahead of the first click
     * the test makes.
     */
    @Before
    public void forgetEarlierClicks() {
        PreventClicksUtil.check(0);
    }

    /**
     * Starts DoctorToolActivity and clicks whichever view in its window shows the tool label, so
     * the label must match the screen's text exactly. It returns the tool's activity once
     * AppRunner sees that activity on top.
     */
    private <T extends Activity> T open(String tool, Class<T> screen) {
        app.start(new Intent(context, DoctorToolActivity.class));
        click(app.current().getWindow().getDecorView(), tool);
        return app.runUntilOnTop(screen, 3000);
    }

    /** Picks a last-period day in the date dialog and confirms it. */
    private void pick(FragmentActivity tool, String dialogTag, Calendar day) {
        // Moves the main looper's clock on by one second and runs the tasks that fall due. A
        // second pick in the same test therefore starts a second after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tool.findViewById(R.id.tvLastPeriod).performClick();
        app.run(100);
        // The tag must be the one the tool screen used when it showed the dialog. With any other
        // tag the lookup gives null and the next line throws.
        DatePickerDialog dialog = (DatePickerDialog) tool.getSupportFragmentManager().findFragmentByTag(dialogTag);
        // Passes Calendar's own zero-based month unchanged, so January 10 2024 goes in as (2024,
        // 0, 10).
        dialog.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirms through the dialog's own OK button. The run(100) that follows lets the screen
        // handle the chosen date before the caller reads the result.
        dialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        app.run(100);
    }

    /**
     * Adds the given number of days to today. Calendar.add carries across month and year ends, so
     * a negative count can land in an earlier month or year.
     */
    private static Calendar daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    @Test
    public void dueDateIsTwoHundredEightyDaysAfterTheLastPeriod() {
        ToolDueDateActivity due = open("预产期", ToolDueDateActivity.class);
        // Only year, month and day are set here. Hours and minutes keep the current time.
        Calendar lastPeriod = Calendar.getInstance();
        lastPeriod.set(2024, Calendar.JANUARY, 10);
        pick(due, "DueDatePickerDialog", lastPeriod);
        assertEquals("2024年1月10日", text(due.getWindow().getDecorView(), R.id.tvLastPeriod));
        // Counting 280 days from 2024-01-10: 21 days to January 31, then 50 at the end of the
        // leap-year February, and so on up to 264 on September 30. Sixteen more days gives
        // 2024-10-16.
        assertEquals("2024-10-16", text(due.getWindow().getDecorView(), R.id.tvDueDateResult));
    }

    @Test
    public void pregnancyWeekCountsFromTheLastPeriodAndRefusesADayToCome() {
        ToolPregnantWeekActivity week = open("孕周", ToolPregnantWeekActivity.class);
        // 73 days ago is 10 full weeks (70 days) plus 3 days, shown as 孕10周+3天.
        pick(week, "PregnantWeekDatePickerDialog", daysFromToday(-73));
        assertEquals("孕10周+3天", text(week.getWindow().getDecorView(), R.id.tvPregnantWeekResult));

        // A date two days ahead is refused: the result view is emptied rather than keeping the
        // earlier 10-week result, and a toast gives the reason.
        pick(week, "PregnantWeekDatePickerDialog", daysFromToday(2));
        assertEquals("", text(week.getWindow().getDecorView(), R.id.tvPregnantWeekResult));
        assertEquals("所选日期不可晚于当前日期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bmiIsClearedWhileAFieldIsEmpty() {
        ToolBmiActivity bmi = open("体重指数BMI", ToolBmiActivity.class);
        ((EditText) bmi.findViewById(R.id.etWeight)).setText("52.5");
        ((EditText) bmi.findViewById(R.id.etHeight)).setText("160");
        // 52.5 / (1.60 × 1.60) = 52.5 / 2.56 ≈ 20.51, shown with one decimal as 20.5. This means
        // the height 160 is taken in centimetres.
        assertEquals("20.5", text(bmi.getWindow().getDecorView(), R.id.tvBmiResult));
        ((EditText) bmi.findViewById(R.id.etHeight)).setText("");
        // With the height emptied, the result is blanked rather than left at 20.5.
        assertEquals("", text(bmi.getWindow().getDecorView(), R.id.tvBmiResult));
    }

    @Test
    public void aSelectedDigitOfTheWeightIsTypedOver() {
        ToolBmiActivity bmi = open("体重指数BMI", ToolBmiActivity.class);
        EditText weight = bmi.findViewById(R.id.etWeight);
        weight.setText("52.5");
        // Replaces the range from index 3 to 4, which is the last digit of 52.5, the way typing
        // over a selected digit does. The field must then hold 52.8, neither rejected nor
        // reformatted.
        weight.getText().replace(3, 4, "8");
        assertEquals("52.8", weight.getText().toString());
        weight.setText("0");
        // Typing over a lone 0 must leave just 6, not 06 or 60.
        weight.getText().replace(0, 1, "6");
        assertEquals("6", weight.getText().toString());
    }
}
