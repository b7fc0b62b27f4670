/*
 * Walks the referral flows through their screens against the shared TestServer. Each outcome is
 * checked both in the views and in the server's referrals, medScreenings and file records. Every
 * test enters through management, which opens the 转诊 entry on the main screen's association tab.
 * startReferral, pickPatient, fill and pickFromList build a referral on StartReferralActivity by
 * opening each picker, then waiting with app.top for the form to come back on top. waitingReferral
 * opens the referral that is waiting for this doctor. turn and shown recreate a screen and count
 * the visible copies of a row, which catches a list drawn twice.
 */
package com.elrivia.help.activity.medical.referral;

import static com.elrivia.help.testing.AppRunner.click;
import static com.elrivia.help.testing.AppRunner.find;
import static com.elrivia.help.testing.AppRunner.text;
import static com.elrivia.help.testing.AppRunner.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.referral.document.ReferralAcceptSuccessActivity;
import com.elrivia.help.activity.medical.referral.document.ReferralDocumentActivity;
import com.elrivia.help.activity.medical.referral.screened.ScreenedActivity;
import com.elrivia.help.activity.medical.referral.start.StartReferralActivity;
import com.elrivia.help.activity.medical.referral.start.select.department.SelectDepartmentActivity;
import com.elrivia.help.activity.medical.referral.start.select.hospital.SelectRefHosActivity;
import com.elrivia.help.activity.medical.referral.start.select.patient.SelectPatientActivity;
import com.elrivia.help.activity.medical.referral.start.select.result.SelectScreenResultActivity;
import com.elrivia.help.activity.medical.referral.state.ReferralStateActivity;
import com.elrivia.help.activity.patient.GroupPatientActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.elrivia.help.view.PictureBrowseDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;

import doctorserver.Store;
import ja.burhanrashid52.photoeditor.DrawingView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Referral from the association tab's 转诊, as doctor 1001 of 滨江市第一人民医院 (seed: 陈雪 waiting for
 * him, 李梅 accepted by him, 王芳 sent by him and accepted, 刘洋 sent by him and refused; two screened
 * patients to handle).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ReferralTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void resetServer() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
    }

    private ReferralManagementActivity management() {
        // Opens the main screen's association tab, and clicks 转诊 only after it has appeared there.
        View tab = app.mainTab(R.id.rlAssociation, "tab2");
        assertTrue(app.runUntil(() -> withText(tab, "转诊") != null, 5000));
        click(tab, "转诊");
        return app.top(ReferralManagementActivity.class);
    }

    /**
     * Waits for the text to appear in the list, then clicks the first laid-out row that contains
     * it. The row's child index is passed as both position and id; that index equals the adapter
     * position while the list shows its first row at the top. If no laid-out row holds the text,
     * the method returns without clicking.
     */
    private void pickFromList(Activity screen, int listId, String text) {
        ListView list = screen.findViewById(listId);
        assertTrue("no " + text, app.runUntil(() -> withText(list, text) != null, 5000));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
    }

    /** Hospital and department on the form (when given), then a diagnosis from a tab of the picker. */
    private void fill(StartReferralActivity start, String hospital, String department, String tab, String diagnosis) {
        // A null hospital skips both the hospital and the department step, for forms that come
        // prefilled; the diagnosis step always runs.
        if (hospital != null) {
            app.tap(start.findViewById(R.id.llSelectHospital));
            click(app.shows(app.top(SelectRefHosActivity.class), hospital), hospital);
            // Each app.top after a picker waits until the form is on top again, so the next tap
            // reaches the form.
            app.top(StartReferralActivity.class);
            app.tap(start.findViewById(R.id.llSelectDepartment));
            pickFromList(app.top(SelectDepartmentActivity.class), R.id.lv_home, department);
            app.top(StartReferralActivity.class);
        }
        app.tap(start.findViewById(R.id.llAddScreenResult));
        SelectScreenResultActivity results = app.top(SelectScreenResultActivity.class);
        click(app.shows(results, tab), tab);
        View row = withText(app.shows(results, diagnosis), diagnosis);
        // Climbs from the diagnosis text to the nearest ancestor that holds lin_add_no, the add
        // button of that row.
        while (row.findViewById(R.id.lin_add_no) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.lin_add_no).performClick();
        // Going back through ivBack returns to the form, which must then show the chosen
        // diagnosis.
        app.tap(results.findViewById(R.id.ivBack));
        app.shows(app.top(StartReferralActivity.class), diagnosis);
    }

    @Test
    public void theOverviewCountsAndTheAssociationsHospitals() {
        ReferralManagementActivity home = management();
        View screen = app.shows(home, "滨江市妇幼保健院");
        // The counts are read only after 滨江市妇幼保健院 is listed, that is, once the overview has
        // loaded.
        assertEquals("1", text(screen, R.id.tvWaitNum));
        assertEquals("3", text(screen, R.id.tvAlreadyNum));
        assertEquals("4人", text(screen, R.id.tvTotalServiceMemberNum));
        assertNotNull(withText(screen, "滨江市第二人民医院"));
        // The doctor's own hospital is not offered as a referral target.
        assertNull(withText(screen, "滨江市第一人民医院"));
        // 院内转诊 switches the view to in-hospital referral, which lists departments such as 新生儿科.
        click(screen, "院内转诊");
        app.shows(home, "新生儿科");
    }

    @Test
    public void aReferralStartedWithAPictureIsListedAsWaiting() throws Exception {
        // A 30×30 PNG in the public pictures folder gives the picture picker a file to list.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ct_report.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StartReferralActivity start = startReferral();
        // Submitting with nothing chosen shows 请选择医院. Adding a diagnosis before a patient is
        // chosen shows 请先选择转诊患者.
        app.tap(start.findViewById(R.id.tvSubmit));
        app.toast("请选择医院");
        app.tap(start.findViewById(R.id.llAddScreenResult));
        app.toast("请先选择转诊患者");

        pickPatient(start, "赵敏");
        fill(start, "滨江市妇幼保健院", "高危妊娠科", "筛查结果", "子痫前期高风险");
        ((EditText) start.findViewById(R.id.et_hint)).setText("血压 150/100，尿蛋白阳性。");
        RecyclerView pictures = start.findViewById(R.id.recycler);
        // Position 0 holds the add cell while no picture has been chosen.
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add).performClick();
        Activity picker = app.top(PictureSelectorActivity.class);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // The grid shows two cells. The test picks the cell at position 1 and confirms with the
        // button whose label reads 完成(1/9).
        assertTrue(app.runUntil(() -> grid.getAdapter().getCount() == 2, 3000));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        click(picker.getWindow().getDecorView(), "完成(1/9)");
        app.top(StartReferralActivity.class);
        // The list grows to two cells and position 0 now holds the chosen picture. Tapping its res
        // view opens the browse dialog, which shows 1/1.
        assertTrue(app.runUntil(() -> pictures.getAdapter().getItemCount() == 2, 5000));
        app.tap(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.res));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PictureBrowseDialog);
        assertEquals("1/1", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_num));
        ShadowDialog.getLatestDialog().dismiss();
        app.tap(start.findViewById(R.id.tvSubmit));
        assertTrue(app.runUntil(start::isDestroyed, 5000));

        // The referral record for 赵敏 must have state 1, the chosen department, and a first report
        // key naming a stored file as long as the PNG written above.
        JsonObject sent = TestServer.store().find("referrals", "cusName", "赵敏");
        assertEquals("1", Store.str(sent, "transferState"));
        assertEquals("高危妊娠科", Store.str(sent, "transferDepartmentName"));
        assertEquals(picture.length(), TestServer.store().fileContents(Store.arr(sent, "reportKeys").get(0).getAsString()).length);
        // Starting the referral also sets docDealState 1 on screening order 9201.
        assertEquals("1", Store.str(TestServer.store().find("medScreenings", "orderId", "9201"), "docDealState"));
        ReferralManagementActivity home = app.top(ReferralManagementActivity.class);
        app.tap(home.findViewById(R.id.llReferralAlready));
        ReferralStateActivity served = app.top(ReferralStateActivity.class);
        // Under the 已转诊 tab of the served list, the new referral shows 未接诊-未处置, matching state 1
        // on the server.
        click(served.getWindow().getDecorView(), "已转诊");
        View list = app.shows(served, "赵敏");
        assertNotNull(withText(list, "未接诊-未处置"));
    }

    @Test
    public void clearingTheDepartmentSearchShowsTheFirstDepartmentsOwnSubDepartments() {
        StartReferralActivity start = startReferral();
        app.tap(start.findViewById(R.id.llSelectHospital));
        click(app.shows(app.top(SelectRefHosActivity.class), "滨江市妇幼保健院"), "滨江市妇幼保健院");
        app.top(StartReferralActivity.class);
        app.tap(start.findViewById(R.id.llSelectDepartment));
        SelectDepartmentActivity departments = app.top(SelectDepartmentActivity.class);
        // The parent 妇科部 is chosen on the left first. After searching and clearing, the right list
        // must show 产科部's sub-departments, and picking 高危妊娠科 from it proves this.
        pickFromList(departments, R.id.lv_menu, "妇科部");
        EditText search = departments.findViewById(R.id.et_search);
        search.setText("产");
        search.setText("");
        pickFromList(departments, R.id.lv_home, "高危妊娠科");
        // The form shows the department as parent - child.
        assertEquals("产科部 - 高危妊娠科", text(app.top(StartReferralActivity.class).getWindow().getDecorView(), R.id.tvDepartment));
    }

    @Test
    public void searchingTheHospitalsShowsTheMatchingOnesUntilTheSearchIsCleared() {
        ReferralManagementActivity home = management();
        View screen = app.shows(home, "滨江市第二人民医院");
        EditText search = find(home.findViewById(R.id.cusSearchBar), EditText.class);
        // Typing 妇幼 filters out 滨江市第二人民医院 and keeps the 妇幼 hospital. Clearing the field brings the
        // full list back.
        AppRunner.search(search, "妇幼");
        assertTrue(app.runUntil(() -> withText(screen, "滨江市第二人民医院") == null, 5000));
        assertNotNull(withText(screen, "滨江市妇幼保健院"));
        search.setText("");
        app.shows(home, "滨江市第二人民医院");
    }

    @Test
    public void aDepartmentWithoutSubDepartmentsLeavesNoneOfAnothersToPick() {
        // Adds department 303, which has no sub-department list, to hospital 3005's tree before
        // the screen loads. The test then finds it under 滨江市妇幼保健院.
        Store.arr(TestServer.store().find("medHospitals", "hosId", "3005"), "deptTree")
                .add(JsonParser.parseString("{\"id\": \"303\", \"name\": \"体检中心\"}"));
        StartReferralActivity start = startReferral();
        app.tap(start.findViewById(R.id.llSelectHospital));
        click(app.shows(app.top(SelectRefHosActivity.class), "滨江市妇幼保健院"), "滨江市妇幼保健院");
        app.top(StartReferralActivity.class);
        app.tap(start.findViewById(R.id.llSelectDepartment));
        SelectDepartmentActivity departments = app.top(SelectDepartmentActivity.class);
        pickFromList(departments, R.id.lv_menu, "体检中心");
        // After the menu click, the right list must be empty rather than still holding the
        // sub-departments shown before.
        app.run(200);
        assertEquals(0, ((ListView) departments.findViewById(R.id.lv_home)).getAdapter().getCount());
    }

    /**
     * Opens the waiting list and then 陈雪's referral, and returns once its diagnosis line is shown.
     */
    private ReferralDocumentActivity waitingReferral() {
        ReferralManagementActivity home = management();
        app.shows(home, "滨江市妇幼保健院");
        app.tap(home.findViewById(R.id.llReferralWait));
        click(app.shows(app.top(ReferralStateActivity.class), "陈雪"), "陈雪");
        ReferralDocumentActivity document = app.top(ReferralDocumentActivity.class);
        app.shows(document, "诊断：妊娠期高血压");
        return document;
    }

    @Test
    public void aRefusalNeedsAReasonAndReachesTheReferrer() {
        ReferralDocumentActivity document = waitingReferral();
        app.tap(document.findViewById(R.id.tvRefuseSubmit));
        // An empty reason is refused with a toast, and the dialog stays open so the reason can be
        // typed.
        click(app.dialog("拒绝理由"), "确定");
        app.toast("拒绝理由不能为空");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etReason)).setText("本院产科床位已满");
        // Lets 900 of AppRunner's time pass between the two taps on 确定.
        app.run(900);
        click(app.dialog("拒绝理由"), "确定");
        assertTrue(app.runUntil(document::isDestroyed, 5000));
        // The refusal sets referral 9101 to state 3, stores the reason as the reception idea and
        // records doctor 1001 as the receiving doctor.
        JsonObject refused = TestServer.store().find("referrals", "transferId", "9101");
        assertEquals("3", Store.str(refused, "transferState"));
        assertEquals("本院产科床位已满", Store.str(refused, "transferReceptionIdea"));
        assertEquals("1001", Store.str(refused, "transferReceptionDoctorId"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void acceptingWithADrawnSignature() {
        // External storage is mounted and the DCIM folder created before the screen opens, ahead
        // of the signature being saved.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs();
        ReferralDocumentActivity document = waitingReferral();
        app.tap(document.findViewById(R.id.tvAcceptSubmit));
        View sign = app.dialog("接诊签名");
        View pad = find(sign, DrawingView.class);
        long t = SystemClock.uptimeMillis();
        // Draws one stroke: down at (20, 20), a move to (120, 60) 20 later, then up at (160, 90)
        // after 40. All three events share the same down time.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 160, 90, 0));
        click(sign, "确认");
        app.top(ReferralAcceptSuccessActivity.class);
        JsonObject accepted = TestServer.store().find("referrals", "transferId", "9101");
        // Accepting sets state 2. The signature field's text after its last slash names the stored
        // file, which must be non-empty.
        assertEquals("2", Store.str(accepted, "transferState"));
        String key = Store.str(accepted, "transferReceptionDoctorSignature");
        assertTrue(TestServer.store().fileContents(key.substring(key.lastIndexOf('/') + 1)).length > 0);
    }

    @Test
    public void disposingThenReferringBack() {
        ReferralManagementActivity home = management();
        app.shows(home, "滨江市妇幼保健院");
        app.tap(home.findViewById(R.id.llReferralAlready));
        ReferralStateActivity served = app.top(ReferralStateActivity.class);
        click(app.shows(served, "李梅"), "李梅");
        // Before the disposal, 李梅 is listed as 已接诊-未处置.
        assertNotNull(withText(served.getWindow().getDecorView(), "已接诊-未处置"));
        ReferralDocumentActivity document = app.top(ReferralDocumentActivity.class);
        // The dispose button is tapped once its 处置 label is shown.
        app.tap(app.shows(document, "处置").findViewById(R.id.tvReferralDispose));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etReason)).setText("已行剖宫产，母婴平安");
        click(app.dialog("处置结果"), "确定");
        assertTrue(app.runUntil(document::isDestroyed, 5000));
        // The disposal result is kept as the referral's reception idea.
        assertEquals("已行剖宫产，母婴平安", Store.str(TestServer.store().find("referrals", "transferId", "9102"), "transferReceptionIdea"));

        // The served list now shows 李梅 as 已接诊-已处置. Clicking her opens the document again, which
        // now offers 转回基层医院.
        click(app.shows(served, "已接诊-已处置"), "李梅");
        ReferralDocumentActivity again = app.top(ReferralDocumentActivity.class);
        app.tap(app.shows(again, "转回基层医院").findViewById(R.id.tvReferralBack));
        StartReferralActivity back = app.top(StartReferralActivity.class);
        // The referral back comes prefilled with 滨江市第二人民医院 and 妇产科 - 产科, so fill only adds a
        // diagnosis.
        View form = app.shows(back, "滨江市第二人民医院");
        assertEquals("妇产科 - 产科", text(form, R.id.tvDepartment));
        fill(back, null, null, "诊断", "前置胎盘");
        app.tap(back.findViewById(R.id.tvSubmit));
        assertTrue(app.runUntil(back::isDestroyed, 5000));
        // The new referral is the one that shares treatmentId 9102 but has a different transferId.
        // get(0) throws if no such referral was made.
        JsonObject rotary = TestServer.store().filter("referrals", r -> "9102".equals(Store.str(r, "treatmentId"))
                && !"9102".equals(Store.str(r, "transferId"))).get(0);
        // It goes to hospital 3006 with state 1, and the original referral is marked rotated.
        assertEquals("3006", Store.str(rotary, "transferHospitalId"));
        assertEquals("1", Store.str(rotary, "transferState"));
        assertEquals("true", Store.str(TestServer.store().find("referrals", "transferId", "9102"), "rotated"));
    }

    @Test
    public void reReferringARefusedReferral() {
        ReferralManagementActivity home = management();
        app.shows(home, "滨江市妇幼保健院");
        app.tap(home.findViewById(R.id.llReferralAlready));
        ReferralStateActivity served = app.top(ReferralStateActivity.class);
        click(app.shows(served, "已拒绝"), "已拒绝");
        click(app.shows(served, "刘洋"), "刘洋");
        ReferralDocumentActivity document = app.top(ReferralDocumentActivity.class);
        app.shows(document, "本院妇科床位已满，请转至其他医院。");
        // The refused referral's document shows the refusal reason. Its tvReferralAgain opens a
        // form prefilled with 子宫肌瘤.
        app.tap(document.findViewById(R.id.tvReferralAgain));
        StartReferralActivity start = app.top(StartReferralActivity.class);
        app.shows(start, "子宫肌瘤");
        app.tap(start.findViewById(R.id.llSelectHospital));
        click(app.shows(app.top(SelectRefHosActivity.class), "滨江市第二人民医院"), "滨江市第二人民医院");
        app.top(StartReferralActivity.class);
        app.tap(start.findViewById(R.id.llSelectDepartment));
        pickFromList(app.top(SelectDepartmentActivity.class), R.id.lv_home, "妇科");
        app.top(StartReferralActivity.class);
        app.tap(start.findViewById(R.id.tvSubmit));
        assertTrue(app.runUntil(start::isDestroyed, 5000));
        // As in the referral back, the new referral shares treatmentId 9104 with a different
        // transferId. It carries the new hospital and the same patient.
        JsonObject renewed = TestServer.store().filter("referrals", r -> "9104".equals(Store.str(r, "treatmentId"))
                && !"9104".equals(Store.str(r, "transferId"))).get(0);
        assertEquals("滨江市第二人民医院", Store.str(renewed, "transferHospitalName"));
        assertEquals("刘洋", Store.str(renewed, "cusName"));
        // 刘洋 then drops off the refused list.
        assertTrue(app.runUntil(() -> withText(served.getWindow().getDecorView(), "刘洋") == null, 5000));
    }

    @Test
    public void aScreenedPatientIsReferredFromHerScale() {
        ReferralManagementActivity home = management();
        app.shows(home, "滨江市妇幼保健院");
        app.tap(home.findViewById(R.id.llAlreadyScreened));
        ScreenedActivity screened = app.top(ScreenedActivity.class);
        View list = app.shows(screened, "1床孕妇");
        assertNotNull(withText(list, "高危因素：高龄初产、血压偏高"));
        // The 已处理 tab shows 安琪 and not 赵敏. 未处理 holds 赵敏, whose row opens her scale in a
        // WebActivity.
        click(list, "已处理");
        assertTrue(app.runUntil(() -> withText(list, "安琪") != null && withText(list, "赵敏") == null, 5000));
        click(list, "未处理");
        click(app.shows(screened, "赵敏"), "赵敏");
        WebActivity scale = app.top(WebActivity.class);
        // 转诊 on the scale opens the form with 赵敏 already chosen.
        click(app.shows(scale, "转诊"), "转诊");
        StartReferralActivity start = app.top(StartReferralActivity.class);
        app.shows(start, "赵敏");
        // Tapping the patient row must leave the form on top, so the patient stays fixed to the
        // one from the scale.
        app.tap(start.findViewById(R.id.llSelectPatient));
        assertTrue(app.current() == start);
    }

    /** How many views on screen show the text (a list drawn twice shows each row twice). */
    private static int shown(View view, String text) {
        // Counts this view if it is a TextView that is shown all the way up its parents and whose
        // text equals the given text exactly. It then adds the counts of every child.
        int n = view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += shown(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return n;
    }

    /** The management screen's 发起转诊 (tvAction). */
    private StartReferralActivity startReferral() {
        ReferralManagementActivity home = management();
        app.shows(home, "滨江市妇幼保健院");
        app.tap(home.findViewById(R.id.tvAction));
        return app.top(StartReferralActivity.class);
    }

    /** Picks the patient from the 高危孕产妇 group for the referral being started. */
    private void pickPatient(StartReferralActivity start, String name) {
        app.tap(start.findViewById(R.id.llSelectPatient));
        click(app.shows(app.top(SelectPatientActivity.class), "高危孕产妇"), "高危孕产妇");
        click(app.shows(app.top(GroupPatientActivity.class), name), name);
        app.shows(app.top(StartReferralActivity.class), name);
    }

    /** Re-creates the screen, as turning the device does; the new one shows the text once. */
    private <T extends Activity> T turn(T screen, Class<T> type, String text) {
        // recreate builds a new instance of the screen. The further run of 1000 lets late loading
        // add rows before counting, so a list filled twice counts 2.
        screen.recreate();
        app.run(500);
        T turned = app.top(type);
        assertTrue(turned != screen);
        app.shows(turned, text);
        app.run(1000);
        assertEquals(1, shown(turned.getWindow().getDecorView(), text));
        return turned;
    }

    @Test
    public void turningTheDiagnosisPickerKeepsOneList() {
        StartReferralActivity start = startReferral();
        pickPatient(start, "赵敏");
        app.tap(start.findViewById(R.id.llAddScreenResult));
        SelectScreenResultActivity results = app.top(SelectScreenResultActivity.class);
        // Visits the 诊断 tab first and then 筛查结果. The recreated picker must show the 筛查结果 list just
        // once, with no 暂无数据 placeholder.
        click(app.shows(results, "诊断"), "诊断");
        app.shows(results, "前置胎盘");
        click(results.getWindow().getDecorView(), "筛查结果");
        app.shows(results, "子痫前期高风险");
        SelectScreenResultActivity turned = turn(results, SelectScreenResultActivity.class, "子痫前期高风险");
        assertEquals(0, shown(turned.getWindow().getDecorView(), "暂无数据"));
    }

    @Test
    public void turningTheServedListKeepsOneList() {
        ReferralManagementActivity home = management();
        app.shows(home, "滨江市妇幼保健院");
        app.tap(home.findViewById(R.id.llReferralAlready));
        ReferralStateActivity served = app.top(ReferralStateActivity.class);
        app.shows(served, "李梅");
        // After recreation, 李梅 is shown exactly once on the served list.
        turn(served, ReferralStateActivity.class, "李梅");
    }
}
