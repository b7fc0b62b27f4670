/*
 * A test that opens SelectCityActivity directly, waits for the city 宁波市 to appear from the test
 * server's data, and picks it. The screen must close within 2000. City code 3302 and the city name
 * must then be stored, and the province name 浙江省 must be in the APP_DOCTOR_LOCAL preferences.
 */
package com.veltaren.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.gallenix.common.util.PreferencesLocalUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Picking a city from the province/city lists (nothing in the app opens this screen, so
 * the test opens it as the app would).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void aCityIsPickedUnderItsProvince() {
        // With a single test, the reset and session live in the test itself rather than in a
        // @Before method.
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        SelectCityActivity cities = (SelectCityActivity) app.start(new Intent(context, SelectCityActivity.class));
        assertTrue(app.runUntil(() -> AppRunner.withText(cities.getWindow().getDecorView(), "宁波市") != null, 5000));

        AppRunner.click(cities.getWindow().getDecorView(), "宁波市");
        assertTrue(app.runUntil(cities::isDestroyed, 2000));
        assertEquals("3302", PreferencesLocalUtils.getCityCode(context));
        assertEquals("宁波市", PreferencesLocalUtils.getCityName(context));
        // The province is read straight from the APP_DOCTOR_LOCAL file under PROVINCE_NAME, with
        // null meaning it was never stored.
        assertEquals("浙江省", context.getSharedPreferences("APP_DOCTOR_LOCAL", Context.MODE_PRIVATE).getString("PROVINCE_NAME", null));
    }
}
