/*
 * Drives doctor registration through the real screens. From the login screen it enters the phone
 * on step 1, then reads the server's SMS code and types a password on step 2. On step 3 it fills
 * the profile through sub-screens, a dialog, a popup and the picture picker, and submits. The
 * shared openForm helper brings both tests to step 3. Before each test the server is reset and a
 * certificate image is written to public Pictures, so the picker has a file to offer. The test
 * then checks the stored doctor record and the route back to login.
 */
package com.gallenix.common.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.veltaren.select.SelectHospitalActivity;
import com.veltaren.select.SelectOfficeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import doctorserver.Store;

/**
 * A doctor account registered in three steps (phone, code and password, profile with
 * certificates), which then waits for review.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static final String PHONE = "13800000009";
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @After
    public void closeScreens() {
        app.finishAll();
    }

    @Before
    public void resetServer() throws Exception {
        TestServer.reset();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The image is a copy of the server's ad/nutrition.png, which gives the picture picker a
        // real file to select for both certificate rows.
        Files.write(new File(pictures, "certificate.png").toPath(), TestServer.store().fileContents("ad/nutrition.png"));
    }

    @Test
    public void registrationGoesThroughTheThreeStepsAndWaitsForReview() {
        Register3Activity step3 = openForm();
        pickHospital(step3);
        pickDepartment(step3);
        pickTitle(step3);
        ((EditText) step3.findViewById(R.id.et_name)).setText("王安宁");
        step3.findViewById(R.id.lin_sex).performClick();
        // Lets the sex dialog appear, so getLatestDialog returns it and not an older dialog.
        app.run(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_female).performClick();
        ((EditText) step3.findViewById(R.id.et_sf_card)).setText("330106199203150027");
        pickCertificate(step3, R.id.lin_sfz_card, "icon_sfz");
        pickCertificate(step3, R.id.lin_yszyz_card, "icon_zyz");

        // The first submit comes before the agreement box is ticked and must write no doctor
        // record.
        step3.findViewById(R.id.lin_tjrz).performClick();
        app.toast("请阅读并同意服务协议");
        assertNull(TestServer.store().find("doctors", "userPhone", PHONE));
        step3.findViewById(R.id.checkbox).performClick();
        step3.findViewById(R.id.lin_tjrz).performClick();
        assertNotNull(app.runUntilOnTop(RegisterSuccessActivity.class, 5000));
        JsonObject doctor = TestServer.store().find("doctors", "userPhone", PHONE);
        // Every stored value traces back to the form: the typed name, "2" from the female option,
        // the title picked in pickTitle and the password typed in openForm.
        assertEquals("0", Store.str(doctor, "userAuditStatus"));
        assertEquals("王安宁", Store.str(doctor, "userName"));
        assertEquals("2", Store.str(doctor, "userSex"));
        assertEquals("主治医师", Store.str(doctor, "doctorPositionName"));
        assertEquals("reg12345", Store.str(doctor, "userPassword"));
        assertTrue(Store.str(doctor, "doctorLicence").startsWith("icon_zyz"));

        // Leaving the success screen must lead back to the login screen.
        app.current().findViewById(R.id.btn_gohome).performClick();
        assertNotNull(app.runUntilOnTop(LoginWithYzmActivity.class, 3000));
    }

    private Register3Activity openForm() {
        PreferencesLocalUtils.setBooleanPreferences(context, "APP_DOCTOR_LOCAL", "IF_FIRST", false);
        LoginWithYzmActivity login = (LoginWithYzmActivity) app.start(new Intent(context, LoginWithYzmActivity.class));
        login.findViewById(R.id.tvRegister).performClick();

        Register1Activity step1 = app.runUntilOnTop(Register1Activity.class, 3000);
        ((EditText) step1.findViewById(R.id.et_phoneNumber)).setText(PHONE);
        step1.findViewById(R.id.iv_check).performClick();
        step1.findViewById(R.id.btn_next).performClick();

        Register2Activity step2 = app.runUntilOnTop(Register2Activity.class, 3000);
        // The SMS code exists only once the server has issued it for this phone, so the test waits
        // for it before reading it.
        assertTrue(app.runUntil(() -> TestServer.lastSmsCode(PHONE) != null, 3000));
        ((EditText) step2.findViewById(R.id.et_yzm)).setText(TestServer.lastSmsCode(PHONE));
        EditText password = step2.findViewById(R.id.et_password);
        password.setText("reg12345");
        // The eye icon toggles between a visible-password and a hidden-password input type, and
        // two taps bring the field back to hidden.
        app.tap(step2.findViewById(R.id.iv_eyes));
        assertEquals(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        app.tap(step2.findViewById(R.id.iv_eyes));
        assertEquals(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        step2.findViewById(R.id.btn_next).performClick();
        return app.runUntilOnTop(Register3Activity.class, 3000);
    }

    @Test
    public void theTitleListFillsTheScreenBelowTheToolbar() {
        Register3Activity step3 = openForm();
        // The same 500 ms pause as in pickTitle comes before opening the title popup.
        app.run(500);
        step3.findViewById(R.id.lin_zc).performClick();
        app.run(100);
        View list = shadowOf((Application) context).getLatestPopupWindow().getContentView();
        View toolbar = step3.findViewById(R.id.back_toolbar);
        int[] below = new int[2];
        toolbar.getLocationInWindow(below);
        // The popup must end exactly at the bottom of the toolbar. For example, a 1920-pixel decor
        // with the toolbar at y 72 and 168 pixels high gives a list 1920 - 72 - 168 = 1680 pixels
        // tall.
        assertEquals(step3.getWindow().getDecorView().getHeight() - below[1] - toolbar.getHeight(), list.getHeight());
    }

    private void pickHospital(Register3Activity step3) {
        step3.findViewById(R.id.lin_yiyuan).performClick();
        SelectHospitalActivity hospitals = app.runUntilOnTop(SelectHospitalActivity.class, 3000);
        EditText search = hospitals.findViewById(R.id.et_search);
        search.setText("滨江市妇幼保健院");
        // The search runs on the IME search action, and cl_view shows only once a result has
        // arrived.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(app.runUntil(() -> hospitals.findViewById(R.id.cl_view).getVisibility() == View.VISIBLE, 3000));
        hospitals.findViewById(R.id.cl_view).performClick();
        app.runUntilOnTop(Register3Activity.class, 3000);
        assertEquals("滨江市妇幼保健院", ((TextView) step3.findViewById(R.id.tv_yiyuan)).getText().toString());
    }

    private void pickDepartment(Register3Activity step3) {
        step3.findViewById(R.id.lin_keshi).performClick();
        SelectOfficeActivity offices = app.runUntilOnTop(SelectOfficeActivity.class, 3000);
        ListView list = offices.findViewById(R.id.lv_home);
        assertTrue(app.runUntil(() -> list.getAdapter().getCount() > 0, 3000));
        // Builds the first office row through the adapter rather than from laid-out children, then
        // clicks the first department in its grid. The text shown on step 3 must match the
        // department name saved in preferences.
        View office = list.getAdapter().getView(0, null, list);
        GridView departments = office.findViewById(R.id.gridView);
        departments.getAdapter().getView(0, null, departments).findViewById(R.id.lin_home).performClick();
        app.runUntilOnTop(Register3Activity.class, 3000);
        assertEquals(PreferencesLocalUtils.gettDeptName(context), ((TextView) step3.findViewById(R.id.tv_keshi)).getText().toString());
    }

    private void pickTitle(Register3Activity step3) {
        app.run(500);
        step3.findViewById(R.id.lin_zc).performClick();
        app.run(100);
        RecyclerView children = shadowOf((Application) context).getLatestPopupWindow().getContentView().findViewById(R.id.recycler2);
        children.getChildAt(1).performClick();
        assertEquals("主治医师", ((TextView) step3.findViewById(R.id.tv_zhicheng)).getText().toString());
    }

    private void pickCertificate(Register3Activity step3, int row, String keyPrefix) {
        // Clicks the row again on each pass until the picker activity is on top, so a click that
        // does not open it is retried for up to 3000 ms.
        assertTrue(app.runUntil(() -> {
            if (app.current() instanceof PictureSelectorActivity) {
                return true;
            }
            step3.findViewById(row).performClick();
            return false;
        }, 3000));
        Activity picker = app.current();
        // The grid is the second child of the first child of the content view. Item 1 is clicked,
        // so at least two entries must be loaded first.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertTrue(app.runUntil(() -> grid.getAdapter().getCount() > 1, 3000));
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        app.runUntilOnTop(Register3Activity.class, 3000);
        // The upload is confirmed when a stored file key matches the prefix, an underscore and
        // fourteen digits.
        assertTrue(app.runUntil(() -> !TestServer.store().filter("files",
                f -> Store.str(f, "key").matches(keyPrefix + "_\\d{14}")).isEmpty(), 5000));
    }
}
