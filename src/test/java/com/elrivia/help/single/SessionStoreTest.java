/*
 * Checks that the session lives in the database rather than in DoctorManager's memory. restart()
 * clears the static fields single, daoSession and daoMaster, then initialises the singleton again,
 * so anything it returns afterwards was read back from the database. One test logs in through the
 * login screen, restarts, and compares the session with the server's token. The other opens a
 * screen with no stored session and expects the login screen in its place.
 */
package com.elrivia.help.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.activity.mine.ConsultationActivity;
import com.elrivia.help.db.Session;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.gallenix.common.util.PreferencesLocalUtils;

import doctorserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The session in the database (DoctorManager over SessionDao): what a login stores is what the app
 * finds after its process restarts, and a screen that finds none sends the doctor to login.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void resetServer() throws ReflectiveOperationException {
        TestServer.reset();
        // Drops any DoctorManager state a previous test left in memory.
        restart();
    }

    @After
    public void closeScreens() {
        app.finishAll();
    }

    /** A new process: nothing of the old DoctorManager is kept, and the start opens the database again. */
    private static DoctorManager restart() throws ReflectiveOperationException {
        // These names must match DoctorManager's static fields. A rename makes getDeclaredField
        // throw, which fails the setup.
        for (String name : new String[]{"single", "daoSession", "daoMaster"}) {
            Field field = DoctorManager.class.getDeclaredField(name);
            field.setAccessible(true);
            // The fields are static, so set() ignores the instance and is given null.
            field.set(null, null);
        }
        DoctorManager.getInstance().init(ApplicationProvider.getApplicationContext());
        return DoctorManager.getInstance();
    }

    @Test
    public void theSessionALoginStoresIsReadBackAfterARestart() throws ReflectiveOperationException {
        // Marks the agreement as accepted, as storeSession does, before the login screen starts.
        PreferencesLocalUtils.setBooleanPreferences(context, "APP_DOCTOR_LOCAL", "IF_FIRST", false);
        LoginWithYzmActivity login = (LoginWithYzmActivity) app.start(new Intent(context, LoginWithYzmActivity.class));
        ((EditText) login.findViewById(R.id.etUsername)).setText("13800000001");
        ((EditText) login.findViewById(R.id.etYzm)).setText("doctor123");
        login.findViewById(R.id.iv_check).performClick();
        // Lets the looper turn so ButterKnife accepts the next click; otherwise the login click
        // could be dropped.
        app.run(60);
        login.findViewById(R.id.btnLogin).performClick();
        // A non-empty token in the preferences shows that the login has completed.
        assertTrue(app.runUntil(() -> !PreferencesLocalUtils.getLoginToken(context).isEmpty(), 5000));
        // The screens are closed before the restart so none of them holds the old DoctorManager.
        app.finishAll();

        DoctorManager restarted = restart();
        Session session = restarted.getSession();
        assertEquals("1001", session.getUserId());
        assertEquals("13800000001", session.getUserPhone());
        // The stored token has to be the one the server issued for user 1001.
        assertEquals(Store.str(TestServer.store().find("tokens", "userId", "1001"), "token"), session.getToken());
        assertFalse(restarted.isGuest());
    }

    @Test
    public void aScreenThatFindsNoSessionSendsTheDoctorToLogin() {
        // No session is stored in this test, so the screen finds none.
        ConsultationActivity screen = (ConsultationActivity) app.start(new Intent(context, ConsultationActivity.class));

        assertNotNull(app.runUntilOnTop(LoginWithYzmActivity.class, 5000));
        // The screen must be destroyed, not merely covered by the login screen.
        assertTrue(screen.isDestroyed());
    }
}
