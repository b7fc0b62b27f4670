/*
 * Launches the app as from the launcher against the test server and follows the activities that
 * come up. A first run shows the guide; later runs, with IF_FIRST false, show the advertisement
 * screen. After that the app goes to login without a session, or to the main screen with one. Back
 * on the splash or the ad must leave no screen open, and tapping the ad opens its detail page. A
 * session whose server token is gone must end on a single login screen.
 */
package com.elrivia.help.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.gallenix.common.AdvertisementActivity;
import com.gallenix.common.util.PreferencesLocalUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doctorserver.Auth;

/**
 * The start from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @After
    public void closeScreens() {
        // Finishing all activities keeps one launch's screens out of the next test.
        app.finishAll();
    }

    @Before
    public void resetServer() {
        // The reset restores the seeded server data, including any token removed by the
        // expired-session test.
        TestServer.reset();
    }

    private void launch() {
        app.launch();
    }

    @Test
    public void firstRunGoesThroughTheGuideToLogin() {
        launch();
        assertNotNull(app.runUntilOnTop(FirstGuideActivity.class, 5000));
        assertNotNull(app.runUntilOnTop(LoginWithYzmActivity.class, 8000));
    }

    @Test
    public void backOnTheSplashOpensNothingAfterIt() {
        // Back on the first screen must stop the start chain, so after a second nothing is on top.
        app.launch().onBackPressed();
        app.run(1000);
        assertNull(app.current());
    }

    @Test
    public void backOnTheAdOpensNothingAfterIt() {
        // IF_FIRST false in the local preferences skips the guide, so the ad screen is shown.
        PreferencesLocalUtils.setBooleanPreferences(context, "APP_DOCTOR_LOCAL", "IF_FIRST", false);
        launch();
        app.runUntilOnTop(AdvertisementActivity.class, 5000).onBackPressed();
        app.run(1000);
        assertNull(app.current());
    }

    @Test
    public void laterRunShowsTheAdInForceAndItsPage() {
        PreferencesLocalUtils.setBooleanPreferences(context, "APP_DOCTOR_LOCAL", "IF_FIRST", false);
        launch();
        AdvertisementActivity ad = app.runUntilOnTop(AdvertisementActivity.class, 5000);
        assertNotNull(ad);
        ad.findViewById(R.id.rlAd).performClick();

        AdvertisementDetailActivity detail = app.runUntilOnTop(AdvertisementDetailActivity.class, 3000);
        assertEquals("孕期营养公开课", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        WebView page = detail.findViewById(R.id.webView);
        // The ad's page is loaded from the test server's base URL.
        assertEquals(TestServer.start().baseUrl() + "h5/ad/nutrition", shadowOf(page).getLastLoadedUrl());

        detail.findViewById(R.id.ivBack).performClick();
        // Leaving the detail page continues the start; with no session it ends on login.
        assertNotNull(app.runUntilOnTop(LoginWithYzmActivity.class, 3000));
    }

    @Test
    public void withoutTouchingTheAdItEndsOnLoginOrWithASessionOnTheMainScreen() {
        PreferencesLocalUtils.setBooleanPreferences(context, "APP_DOCTOR_LOCAL", "IF_FIRST", false);
        launch();
        assertNotNull(app.runUntilOnTop(LoginWithYzmActivity.class, 8000));

        // The second launch has a stored session, so it must skip login.
        AppRunner.storeSession(context, "13800000001");
        launch();
        assertNotNull(app.runUntilOnTop(MainActivity.class, 8000));
    }

    @Test
    public void aSessionWhoseTokenExpiredEndsOnOneLoginScreen() {
        AppRunner.storeSession(context, "13800000001");
        // The server drops the stored user's token, so the session is refused at start.
        Auth.logout(TestServer.store(), "1001");
        launch();
        assertNotNull(app.runUntilOnTop(LoginWithYzmActivity.class, 8000));
        app.run(3000);
        // After three more seconds exactly one activity must be open, so the expired session does
        // not stack a second login screen.
        assertEquals(1, ActivityUtils.getActivityList().size());
    }
}
