/*
 * Drives the login screen under Robolectric against an in-process test server, checking password
 * and SMS-code logins, the first-run consent dialog, refusals raised by the app and by the server,
 * and the redirect for an account under review. The server starts once per class and is reset
 * before each test, and every screen the AppRunner opened is finished after each test, so no test
 * sees another's screens or stored records. openLogin writes the first-run flag before starting
 * the screen, since that flag decides whether the consent dialog appears. fill and tap then enter
 * credentials and tick the agreement box, letting the looper run after each click.
 */
package com.elrivia.help.activity.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.common.audit.AuditStateActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.gallenix.common.util.PreferencesLocalUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import doctorserver.Store;

/**
 * Logging in with a password or an SMS code, after the consent dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800000001";
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * JUnit builds a new instance for each test method, so each test gets its own runner and
     * context field.
     */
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
    public void resetServer() {
        TestServer.reset();
    }

    private LoginWithYzmActivity openLogin(boolean firstRun) {
        // The flag has to be stored before the screen starts: true brings up the consent dialog,
        // false skips it.
        PreferencesLocalUtils.setBooleanPreferences(context, "APP_DOCTOR_LOCAL", "IF_FIRST", firstRun);
        LoginWithYzmActivity login = (LoginWithYzmActivity) app.start(new Intent(context, LoginWithYzmActivity.class));
        // Gives the new screen time to finish its setup before the caller looks up its views or
        // dialog.
        app.run(200);
        return login;
    }

    private void fill(LoginWithYzmActivity login, String phone, String secret) {
        ((EditText) login.findViewById(R.id.etUsername)).setText(phone);
        ((EditText) login.findViewById(R.id.etYzm)).setText(secret);
        // Every fill ends by ticking the agreement box, so tests that use fill never submit with
        // it unticked.
        tap(login.findViewById(R.id.iv_check));
    }

    /** A tap, then a moment for the screen (ButterKnife drops a second tap until the looper ran). */
    private void tap(View view) {
        view.performClick();
        app.run(60);
    }

    private String toastAfter(Runnable action) {
        // Clearing earlier toasts makes the wait end only on a toast raised by this action; if
        // none comes within 3000 ms the method returns null and the caller's assertEquals fails.
        ShadowToast.reset();
        action.run();
        app.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void passwordLoginFromTheStartOpensTheMainScreenWithTheSession() {
        PreferencesLocalUtils.setBooleanPreferences(context, "APP_DOCTOR_LOCAL", "IF_FIRST", false);
        // launch starts the app from its entry screen rather than at the login screen, so the path
        // that leads to login is covered too; the false flag keeps the consent dialog out of the
        // way.
        app.launch();
        LoginWithYzmActivity login = app.runUntilOnTop(LoginWithYzmActivity.class, 8000);

        fill(login, PHONE, "doctor123");
        tap(login.findViewById(R.id.btnLogin));

        assertNotNull(app.runUntilOnTop(MainActivity.class, 5000));
        // The stored login token must equal the one the server recorded for user 1001, and the
        // stored user id is the phone number typed in.
        String token = Store.str(TestServer.store().find("tokens", "userId", "1001"), "token");
        assertEquals(token, PreferencesLocalUtils.getLoginToken(context));
        assertEquals(PHONE, PreferencesLocalUtils.getUserId(context));
    }

    @Test
    public void smsCodeLoginUsesTheCodeTheServerSent() {
        LoginWithYzmActivity login = openLogin(false);
        // tv_method switches the form to code login, which is what makes the send-code button
        // tvYzm visible.
        tap(login.findViewById(R.id.tv_method));
        assertEquals(View.VISIBLE, login.findViewById(R.id.tvYzm).getVisibility());
        ((EditText) login.findViewById(R.id.etUsername)).setText(PHONE);
        tap(login.findViewById(R.id.tvYzm));
        // Waits for the server to record a code for this phone, so the test can read back the real
        // code instead of guessing one.
        assertTrue(app.runUntil(() -> TestServer.lastSmsCode(PHONE) != null, 3000));

        fill(login, PHONE, TestServer.lastSmsCode(PHONE));
        tap(login.findViewById(R.id.btnLogin));

        assertNotNull(app.runUntilOnTop(MainActivity.class, 5000));
    }

    @Test
    public void consentDialogGatesTheVendorSdks() {
        LoginWithYzmActivity login = openLogin(true);
        DialogFragment consent = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("DealDialog");
        assertTrue(consent.getDialog().isShowing());
        // Before consent the push SDK reports no registration ID; once consent is confirmed it has
        // one, showing the vendor SDK starts only after agreement.
        assertEquals("", JPushInterface.getRegistrationID(context));

        consent.getDialog().findViewById(R.id.bConfirm).performClick();
        app.run(200);

        // Confirming clears the first-run flag and removes the dialog fragment.
        assertFalse(PreferencesLocalUtils.getIfFirstGuide(context));
        assertFalse(JPushInterface.getRegistrationID(context).isEmpty());
        assertNull(login.getSupportFragmentManager().findFragmentByTag("DealDialog"));

        // The flag is set to true again so the dialog comes back, this time to check that
        // cancelling finishes the login screen.
        LoginWithYzmActivity declined = openLogin(true);
        DialogFragment again = (DialogFragment) declined.getSupportFragmentManager().findFragmentByTag("DealDialog");
        again.getDialog().findViewById(R.id.bCancel).performClick();
        assertTrue(declined.isFinishing());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        LoginWithYzmActivity login = openLogin(false);
        // Ticks the box without filling anything, so the empty phone number is the only reason
        // left for the refusal.
        tap(login.findViewById(R.id.iv_check));

        assertEquals(login.getString(R.string.toast_input_phoneNumber),
                toastAfter(() -> login.findViewById(R.id.btnLogin).performClick()));
        // An empty tokens table shows that no login request reached the server.
        assertTrue(TestServer.store().all("tokens").isEmpty());
    }

    @Test
    public void refusalsShowTheServersMessage() {
        LoginWithYzmActivity login = openLogin(false);
        tap(login.findViewById(R.id.tv_method));
        ((EditText) login.findViewById(R.id.etUsername)).setText(PHONE);
        tap(login.findViewById(R.id.tvYzm));
        app.runUntil(() -> TestServer.lastSmsCode(PHONE) != null, 3000);
        // Picks a code that must differ from the one sent: "111111" if the server sent "000000",
        // otherwise "000000".
        String wrong = "000000".equals(TestServer.lastSmsCode(PHONE)) ? "111111" : "000000";
        fill(login, PHONE, wrong);

        // The toast carries the server's own text (code wrong or expired), and no token is issued.
        assertEquals("验证码错误或已过期", toastAfter(() -> login.findViewById(R.id.btnLogin).performClick()));
        assertTrue(TestServer.store().all("tokens").isEmpty());

        ((EditText) login.findViewById(R.id.etUsername)).setText("13900000000");
        // Asking for a code for an unregistered number is refused with the server's "not
        // registered" message.
        assertEquals("该手机号未注册", toastAfter(() -> login.findViewById(R.id.tvYzm).performClick()));
    }

    @Test
    public void accountUnderReviewOpensTheAuditResult() {
        LoginWithYzmActivity login = openLogin(false);
        // The second seeded account is under review, so logging in opens the audit screen, which
        // shows the server's reason text.
        fill(login, "13800000002", "review123");
        tap(login.findViewById(R.id.btnLogin));

        AuditStateActivity audit = app.runUntilOnTop(AuditStateActivity.class, 5000);
        assertEquals("医师执业证照片不清晰，请重新上传", ((TextView) audit.findViewById(R.id.tv_reason)).getText().toString());
    }
}
