/*
 * Opens a patient's monitoring menu and the record screens behind it, checking what each shows
 * from the test server's seeded readings, which are dated back from today. Before each test the
 * server is reset and a login session is stored, so screens load data as the seeded doctor. menu
 * starts the menu for a patient id, and open clicks one menu entry and returns the screen on top.
 * Data arrives asynchronously, so assertions wait through untilShown or app.until before reading
 * views. Patient 2001 has seed readings and 2002 has none. Runs at a fixed screen size set by the
 * Config qualifiers.
 */
package com.elrivia.help.activity.external.hospital.function;

import static com.elrivia.help.testing.AppRunner.clickRow;
import static com.elrivia.help.testing.AppRunner.find;
import static com.elrivia.help.testing.AppRunner.root;
import static com.elrivia.help.testing.AppRunner.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.ExternalHospitalActivity;
import com.elrivia.help.activity.external.hospital.function.discomfort.DiscomfortActivity;
import com.elrivia.help.activity.external.hospital.function.food.FoodActivity;
import com.elrivia.help.activity.external.hospital.function.food.analyze.NutritionAnalyzeActivity;
import com.elrivia.help.activity.external.hospital.function.health.diary.HealthDiaryActivity;
import com.elrivia.help.activity.external.hospital.function.hipline.HiplineActivity;
import com.elrivia.help.activity.external.hospital.function.ketone.KetoneActivity;
import com.elrivia.help.activity.external.hospital.function.ketone.impl.KetoneEnum;
import com.elrivia.help.activity.external.hospital.function.medication.MedicationActivity;
import com.elrivia.help.activity.external.hospital.function.mood.MoodActivity;
import com.elrivia.help.activity.external.hospital.function.pressure.PressureActivity;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.BackgroundLineChart;
import com.elrivia.help.activity.external.hospital.function.sport.SportActivity;
import com.elrivia.help.activity.external.hospital.function.sugar.SugarActivity;
import com.elrivia.help.activity.external.hospital.function.waistline.WaistlineActivity;
import com.elrivia.help.activity.external.hospital.function.water.WaterActivity;
import com.elrivia.help.activity.external.hospital.function.weight.WeightActivity;
import com.elrivia.help.activity.mine.PersonIntroduceActivity;
import com.elrivia.help.activity.patient.GroupPatientActivity;
import com.elrivia.help.activity.patient.file.main.PatientFileActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.elrivia.help.view.mcalendar.calendar.MonthCalendar;
import com.github.mikephil.charting.charts.PieChart;

import doctorserver.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * Doctor 1001 reads patient 王芳's (2001) diary from the monitoring menu of her file,
 * on the readings of the seed (stubs/server/seed/health.json, dated back from today).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class HealthRecordsTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void resetServer() {
        TestServer.reset();
        // Stores a session for the seeded doctor's phone, so screens request data as a logged-in
        // doctor.
        AppRunner.storeSession(context, "13800000001");
    }

    /** The monitoring menu of a patient's file, as the file screen opens it. */
    private ExternalHospitalActivity menu(String patientId) {
        // The patientId extra chooses whose records the menu and every screen opened from it show.
        app.start(new Intent(context, ExternalHospitalActivity.class).putExtra("patientId", patientId));
        return app.top(ExternalHospitalActivity.class);
    }

    private <T extends Activity> T open(String patientId, int entry, Class<T> screen) {
        menu(patientId).findViewById(entry).performClick();
        return app.top(screen);
    }

    private void untilShown(Activity activity, String text) {
        // Waits up to 5000 ms; the failure message names the text that never appeared.
        assertTrue(text + " not shown", app.runUntil(() -> withText(root(activity), text) != null, 5000));
    }

    private int color(int id) {
        return ContextCompat.getColor(context, id);
    }

    private static String daysAgo(int days) {
        // LocalDate.toString gives the yyyy-MM-dd form that pickDay hands to the calendar, e.g.
        // four days before today for the day without readings.
        return LocalDate.now().minusDays(days).toString();
    }

    /** Picks a day in the screen's calendar. */
    private static void pickDay(Activity screen, String day) {
        ((MntCalendarPopup) screen.findViewById(R.id.mntCalendar)).setTextYearMonthDay(day);
    }

    private static int rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // A list with no adapter yet counts as zero rows instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void bloodPressureFromTheAppStartShowsAHighReadingInRedAndTheTrend() {
        // Starts from the main screen's patient tab and walks group, patient, file, outside info
        // and pressure, the same path a user taps.
        View tab = app.mainTab(R.id.rlPatient, "tab1");
        app.until(() -> withText(tab, "高危孕产妇") != null);
        clickRow(withText(tab, "高危孕产妇"));
        GroupPatientActivity group = app.top(GroupPatientActivity.class);
        untilShown(group, "王芳");
        clickRow(withText(root(group), "王芳"));
        app.top(PatientFileActivity.class).findViewById(R.id.ub_outside_info).performClick();
        app.top(ExternalHospitalActivity.class).findViewById(R.id.ub_pressure).performClick();

        PressureActivity pressure = app.top(PressureActivity.class);
        TextView systolic = pressure.findViewById(R.id.tv_big_pressure);
        // The latest reading's systolic 142 is drawn in the red colour, while an older 118/76
        // reading in the list is labelled normal in green.
        app.until(() -> "142".equals(systolic.getText().toString()));
        assertEquals(color(R.color.colorFF1B1B), systolic.getCurrentTextColor());
        assertEquals("92", ((TextView) pressure.findViewById(R.id.tv_small_pressure)).getText().toString());
        assertEquals("88", ((TextView) pressure.findViewById(R.id.tv_heart_beat)).getText().toString());
        TextView normal = withText(root(pressure), "正常");
        assertNotNull(withText(root(pressure), "118/76mmHg"));
        assertEquals(color(R.color.color4fc771), normal.getCurrentTextColor());

        BackgroundLineChart chart = pressure.findViewById(R.id.line_chart);
        app.until(() -> chart.getLineData() != null);
        // Two data sets; the second holds eight readings, and its last entry (index 7) is the 142
        // shown above.
        assertEquals(2, chart.getLineData().getDataSets().size());
        assertEquals(8, chart.getLineData().getDataSets().get(1).getEntries().size());
        assertEquals(142f, chart.getLineData().getDataSets().get(1).getEntries().get(7).getY(), 0f);
    }

    @Test
    public void aDayWithoutReadingsShowsPlaceholders() {
        PressureActivity pressure = open("2001", R.id.ub_pressure, PressureActivity.class);
        TextView systolic = pressure.findViewById(R.id.tv_big_pressure);
        app.until(() -> "142".equals(systolic.getText().toString()));

        // The seed has no reading four days back, so the figures fall back to "+" in the grey text
        // colour and the list is empty.
        pickDay(pressure, daysAgo(4));
        app.until(() -> "+".equals(systolic.getText().toString()));
        assertEquals("+", ((TextView) pressure.findViewById(R.id.tv_heart_beat)).getText().toString());
        assertEquals(color(R.color.colorText66), systolic.getCurrentTextColor());
        assertEquals(0, rows(pressure, R.id.rv));
    }

    @Test
    public void aPatientWithoutReadingsKeepsTheEmptyChartPicture() {
        PressureActivity pressure = open("2002", R.id.ub_pressure, PressureActivity.class);
        // Patient 2002 has no readings; after 1500 ms the chart still carries the no-data
        // background drawable.
        app.run(1500);
        assertEquals(R.drawable.line_chart_no_data_bp, shadowOf(pressure.findViewById(R.id.line_chart).getBackground()).getCreatedFromResId());
    }

    @Test
    public void sugarTableJudgesReadingsByPregnancyOrNot() {
        SugarActivity sugar = open("2001", R.id.ub_sugar, SugarActivity.class);
        untilShown(sugar, "7.4");
        // Under pregnancy criteria 7.4 is coloured high and 5.0 normal; switching to the
        // non-pregnant tab recolours 7.4 as normal.
        assertEquals(color(R.color.sugar_high), withText(root(sugar), "7.4").getCurrentTextColor());
        assertEquals(color(R.color.sugar_normal), withText(root(sugar), "5.0").getCurrentTextColor());

        clickRow(withText(root(sugar), "非孕期"));
        app.until(() -> color(R.color.sugar_normal) == withText(root(sugar), "7.4").getCurrentTextColor());
    }

    @Test
    public void ketoneLevelsShowTheirStripColour() {
        KetoneActivity ketone = open("2001", R.id.ub_ketone, KetoneActivity.class);
        untilShown(ketone, "07:20");
        TextView level = ketone.findViewById(R.id.tvPlus);
        // A negative result shows "-" and its swatch uses the colour KetoneEnum.NEGATIVE defines;
        // the reading two days back shows "+".
        assertEquals("-", level.getText().toString());
        assertEquals(KetoneEnum.NEGATIVE.getColor(),
                ((ColorDrawable) ketone.findViewById(R.id.tvKetoneColor).getBackground()).getColor());

        pickDay(ketone, daysAgo(2));
        untilShown(ketone, "+");
    }

    @Test
    public void pregnancyWeightsAreChartedAgainstTheRecommendedGain() {
        WeightActivity weight = open("2001", R.id.ub_weight, WeightActivity.class);
        untilShown(weight, "57.6kg");
        BackgroundLineChart chart = weight.findViewById(R.id.line_chart);
        app.until(() -> chart.getLineData() != null);
        // Three data sets are drawn; the first has six points, and the sixth has the value 5.6
        // within 0.01.
        assertEquals(3, chart.getLineData().getDataSets().size());
        assertEquals(6, chart.getLineData().getDataSets().get(0).getEntries().size());
        assertEquals(5.6f, chart.getLineData().getDataSets().get(0).getEntries().get(5).getY(), 0.01f);

        // The non-pregnant tab empties the list and shows the second chart.
        clickRow(withText(root(weight), "非孕期"));
        app.until(() -> rows(weight, R.id.rv) == 0);
        assertEquals(View.VISIBLE, weight.findViewById(R.id.line_chart2).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weightRowsAreParted() {
        WeightActivity weight = open("2001", R.id.ub_weight, WeightActivity.class);
        untilShown(weight, "57.6kg");
        RecyclerView list = weight.findViewById(R.id.rv);
        // At least two rows are needed so the first row has a divider below it to sample.
        app.until(() -> list.getChildCount() > 1);
        Bitmap drawn = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(drawn));
        // The pixel just at the bottom edge of the first row must be the divider colour.
        assertEquals(0xfff0f0f0, drawn.getPixel(list.getWidth() / 2, list.getChildAt(0).getBottom()));
    }

    @Test
    public void waistAndHipShowTheDaysMeasurement() {
        WaistlineActivity waist = open("2001", R.id.ub_waistline, WaistlineActivity.class);
        untilShown(waist, "86.5cm");
        // Back returns to the menu, from which the hip screen is opened.
        waist.findViewById(R.id.ivBack).performClick();
        app.top(ExternalHospitalActivity.class).findViewById(R.id.ub_hipline).performClick();
        untilShown(app.top(HiplineActivity.class), "98.0cm");
    }

    @Test
    public void dietDayAndItsNutritionAnalysis() {
        FoodActivity food = open("2001", R.id.ub_food, FoodActivity.class);
        // The day's intake, a meal's total and one of its foods must all appear before the
        // analysis is opened.
        untilShown(food, "今日摄入：871 kcal");
        untilShown(food, "总摄入:404kcal");
        untilShown(food, "全麦面包");
        food.findViewById(R.id.tvAnalyze).performClick();

        NutritionAnalyzeActivity analysis = app.top(NutritionAnalyzeActivity.class);
        PieChart pie = analysis.findViewById(R.id.nuPieChart);
        app.until(() -> pie.getData() != null);
        // The pie's second slice is labelled carbohydrate; 115.2 and the range 250~325 are
        // expected on the analysis screen.
        assertEquals("碳水化合物", pie.getData().getDataSet().getEntries().get(1).getData());
        untilShown(analysis, "115.2");
        assertNotNull(withText(root(analysis), "250~325"));
    }

    @Test
    public void exerciseShowsDurationAndEnergy() {
        SportActivity sport = open("2001", R.id.ub_sport, SportActivity.class);
        untilShown(sport, "散步");
        assertNotNull(withText(root(sport), "30分钟30秒"));
        assertNotNull(withText(root(sport), "88kcal"));
    }

    @Test
    public void waterScreenIsTheCodesStub() {
        WaterActivity water = open("2001", R.id.ub_water, WaterActivity.class);
        // The water screen is expected to show its title text.
        assertNotNull(withText(root(water), "饮水记录"));
    }

    @Test
    public void medicationIsGroupedByMedicine() {
        MedicationActivity medication = open("2001", R.id.ub_medication, MedicationActivity.class);
        untilShown(medication, "门冬胰岛素");
        assertNotNull(withText(root(medication), "每日3次"));
        assertNotNull(withText(root(medication), "晚餐前"));
        // Two rows, since the medication list groups doses by medicine.
        assertEquals(2, rows(medication, R.id.rv));
    }

    @Test
    public void moodAndDiscomfortOfTheDay() {
        MoodActivity mood = open("2001", R.id.ub_mood, MoodActivity.class);
        untilShown(mood, "开心");
        assertNotNull(withText(root(mood), "21:00"));
        mood.findViewById(R.id.ivBack).performClick();

        app.top(ExternalHospitalActivity.class).findViewById(R.id.ub_discomfort).performClick();
        DiscomfortActivity discomfort = app.top(DiscomfortActivity.class);
        untilShown(discomfort, "下午久坐后腰酸，脚踝有些肿");
        // The day's discomfort entry carries one image.
        assertEquals(1, rows(discomfort, R.id.rvImg));
    }

    @Test
    public void diaryDoseRowsShowTheirMealTime() {
        HealthDiaryActivity diary = open("2001", R.id.ub_diary, HealthDiaryActivity.class);
        untilShown(diary, "门冬胰岛素");
        View medicines = diary.findViewById(R.id.wRvMed);
        // Dose rows inside the diary's medicine list are looked up by their meal-time labels.
        assertNotNull(withText(medicines, "早餐前"));
        assertNotNull(withText(medicines, "午餐前"));
        assertNotNull(withText(medicines, "早餐后"));
    }

    @Test
    public void diaryReviewIsSavedAndShown() {
        HealthDiaryActivity diary = open("2001", R.id.ub_diary, HealthDiaryActivity.class);
        untilShown(diary, "体征监测");
        // The review block stays hidden while the shown day has no review.
        assertEquals(View.GONE, diary.findViewById(R.id.wRvReview).getVisibility());

        diary.findViewById(R.id.tvAction).performClick();
        PersonIntroduceActivity review = app.top(PersonIntroduceActivity.class);
        ((EditText) review.findViewById(R.id.etContent)).setText("早餐后血糖偏高，主食换成杂粮。");
        review.findViewById(R.id.btnDo).performClick();

        app.top(HealthDiaryActivity.class);
        untilShown(diary, "早餐后血糖偏高，主食换成杂粮。");
        assertNotNull(withText(root(diary), "林清和"));
        Store store = TestServer.store();
        // The saved review is stored with today's date, the day the diary opens on.
        assertEquals(LocalDate.now().toString(), Store.str(store.find("diaryReviews", "content", "早餐后血糖偏高，主食换成杂粮。"), "date"));
    }

    @Test
    public void aSecondReviewOfTheDayReplacesTheFirstAndAnEmptyOneIsRefused() {
        HealthDiaryActivity diary = open("2001", R.id.ub_diary, HealthDiaryActivity.class);
        untilShown(diary, "体征监测");
        // The seed holds a review for yesterday, so picking that day shows it before it is
        // replaced.
        pickDay(diary, daysAgo(1));
        untilShown(diary, "血糖控制尚可，注意早餐后血糖，饭后散步20分钟。");

        diary.findViewById(R.id.tvAction).performClick();
        PersonIntroduceActivity review = app.top(PersonIntroduceActivity.class);
        // Submitting with the text box empty is refused with the minimum-length toast and keeps
        // the review screen open.
        review.findViewById(R.id.btnDo).performClick();
        app.until(() -> "请至少输入10个汉字以上".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) review.findViewById(R.id.etContent)).setText("昨日饮食合理。");
        review.findViewById(R.id.btnDo).performClick();

        app.top(HealthDiaryActivity.class);
        untilShown(diary, "昨日饮食合理。");
        assertNull(withText(root(diary), "血糖控制尚可，注意早餐后血糖，饭后散步20分钟。"));
        // One review record remains for patient 2001, so the new one replaced yesterday's instead
        // of being added.
        assertEquals(1, TestServer.store().filter("diaryReviews", r -> "2001".equals(Store.str(r, "custId"))).size());
    }

    @Test
    public void aRefusedFutureDayLeavesTheReviewOnTheDayShown() {
        HealthDiaryActivity diary = open("2001", R.id.ub_diary, HealthDiaryActivity.class);
        untilShown(diary, "体征监测");
        // Opens the calendar popup; the month page in view is the pager child whose left edge
        // equals the pager's scroll offset.
        diary.findViewById(R.id.rl_all_date).performClick();
        app.run(300);
        PopupWindow popup = shadowOf((Application) context).getLatestPopupWindow();
        ViewPager pager = find(popup.getContentView(), MonthCalendar.class);
        View month = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                month = pager.getChildAt(i);
            }
        }
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // Cell index of tomorrow in a Sunday-first grid: getValue() % 7 maps Sunday to 0 and
        // Saturday to 6, so the grid starts on the Sunday on or before the 1st. If the 1st is a
        // Wednesday (3) and tomorrow is the 15th, the cell is 3 + 14 = 17.
        long cell = ChronoUnit.DAYS.between(first.minusDays(first.getDayOfWeek().getValue() % 7), LocalDate.now().plusDays(1));
        // Taps the centre of that cell in a 7-column, 6-row grid; cell 17 is column 3, row 2.
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7;
        float y = (cell / 7 + 0.5f) * month.getHeight() / 6;
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Picking a future day is refused with a toast; the diary keeps today, so the review below
        // is saved for today.
        app.toast("不可选择未来时间");
        popup.dismiss();

        diary.findViewById(R.id.tvAction).performClick();
        PersonIntroduceActivity review = app.top(PersonIntroduceActivity.class);
        ((EditText) review.findViewById(R.id.etContent)).setText("今天的血糖记录完整，继续保持。");
        review.findViewById(R.id.btnDo).performClick();
        app.top(HealthDiaryActivity.class);
        untilShown(diary, "今天的血糖记录完整，继续保持。");
        assertEquals(LocalDate.now().toString(),
                Store.str(TestServer.store().find("diaryReviews", "content", "今天的血糖记录完整，继续保持。"), "date"));
    }
}
