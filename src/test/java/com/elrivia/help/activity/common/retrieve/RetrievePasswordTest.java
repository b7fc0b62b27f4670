/*
 * Tests the password-reset screen reached from the login screen. A code requested for a registered
 * phone lets a new password be saved in the test server's doctors table, while an unregistered
 * phone or a wrong code is refused with the server's message and leaves the stored password as
 * seeded. The server is reset before each test and screens are finished after it. openFromLogin
 * types the phone on the login screen first, and the first test checks that the reset screen
 * carries it over.
 */
package com.elrivia.help.activity.common.retrieve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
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

import doctorserver.Store;

/**
 * A new password through the code sent to the registered phone.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordTest {
    private static final String PHONE = "13800000001";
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
    public void resetServer() {
        TestServer.reset();
    }

    private RetrievePasswordActivity openFromLogin(String phone) {
        // The first-run flag is turned off so the consent dialog cannot cover the login screen.
        PreferencesLocalUtils.setBooleanPreferences(context, "APP_DOCTOR_LOCAL", "IF_FIRST", false);
        LoginWithYzmActivity login = (LoginWithYzmActivity) app.start(new Intent(context, LoginWithYzmActivity.class));
        ((EditText) login.findViewById(R.id.etUsername)).setText(phone);
        // The phone typed just above is handed on to the reset screen, where et_phone is expected
        // to show it.
        login.findViewById(R.id.tvRetrieve).performClick();
        return app.runUntilOnTop(RetrievePasswordActivity.class, 3000);
    }

    /**
     * Both password fields get the same value, so the confirmation match always holds and the code
     * alone decides the outcome.
     */
    private static void fill(RetrievePasswordActivity screen, String code, String password) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_password_again)).setText(password);
    }

    @Test
    public void theCodeSentToThePhoneSetsTheNewPassword() {
        RetrievePasswordActivity screen = openFromLogin(PHONE);
        assertEquals(PHONE, ((EditText) screen.findViewById(R.id.et_phone)).getText().toString());
        screen.findViewById(R.id.tv_get).performClick();
        assertTrue(app.runUntil(() -> TestServer.lastSmsCode(PHONE) != null, 3000));

        fill(screen, TestServer.lastSmsCode(PHONE), "newpass1");
        screen.findViewById(R.id.btnFinish).performClick();

        // The screen finishing marks success; the store then holds the new password for this
        // phone.
        assertTrue(app.runUntil(screen::isFinishing, 3000));
        assertEquals("newpass1", Store.str(TestServer.store().find("doctors", "userPhone", PHONE), "userPassword"));
    }

    @Test
    public void unregisteredPhoneAndWrongCodeAreRefusedWithTheServersMessage() {
        RetrievePasswordActivity screen = openFromLogin("13900000000");
        // Cleared before the first request so the toast waits below only match messages raised
        // during this test.
        ShadowToast.reset();
        screen.findViewById(R.id.tv_get).performClick();
        assertTrue(app.runUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // After the refusal the send-code button still reads its original label, so no countdown
        // has started.
        assertEquals("获取验证码", ((TextView) screen.findViewById(R.id.tv_get)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_phone)).setText(PHONE);
        screen.findViewById(R.id.tv_get).performClick();
        app.runUntil(() -> TestServer.lastSmsCode(PHONE) != null, 3000);
        // The wrong code is chosen the same way as in the login test: whichever of "000000" and
        // "111111" the server did not send.
        fill(screen, "000000".equals(TestServer.lastSmsCode(PHONE)) ? "111111" : "000000", "newpass1");
        screen.findViewById(R.id.btnFinish).performClick();

        assertTrue(app.runUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // A refused code keeps the screen open and leaves the seeded password in the store.
        assertFalse(screen.isFinishing());
        assertEquals("doctor123", Store.str(TestServer.store().find("doctors", "userPhone", PHONE), "userPassword"));
    }
}
