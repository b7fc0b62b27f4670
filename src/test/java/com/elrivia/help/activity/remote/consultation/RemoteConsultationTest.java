/*
 * Checks the doctor's remote consultation settings, reached from the workbench's consultation
 * entry on MainActivity, against records in the test server's store. The setup waits until the
 * picture-and-text price reads 30.00, so every test starts from loaded server values. Price and
 * switch changes are saved as they are made and read back from the advisoryConfigs record for
 * doctor 1001. The video time tests open VideoTimeSettingActivity, toggle a slot in its bottom
 * dialog and read the per-weekday advisoryTimes records through week.
 */
package com.elrivia.help.activity.remote.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.remote.consultation.setting.VideoTimeSettingActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.elrivia.help.util.PreventClicksUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import doctorserver.Store;

/**
 * The consultation prices and switches, and the video consultation time slots.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConsultationTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);
    /**
     * Assigned in the setup once the settings screen is on top; price reads its fields.
     */
    private RemoteConsultationActivity settings;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void openSettingsFromTheWorkbench() {
        TestServer.reset();
        PreventClicksUtil.check(0);
        AppRunner.storeSession(context, "13800000001");
        MainActivity main = (MainActivity) app.start(new Intent(context, MainActivity.class));
        // The consultation entry is only clicked once it becomes visible, which is after the
        // workbench has loaded.
        assertTrue(app.runUntil(() -> main.findViewById(R.id.tv_consultation).getVisibility() == View.VISIBLE, 5000));
        main.findViewById(R.id.tv_consultation).performClick();
        settings = app.runUntilOnTop(RemoteConsultationActivity.class, 2000);
        // Waiting for "30.00" ensures the stored prices have been loaded into the editors before a
        // test edits them.
        assertTrue(app.runUntil(() -> "30.00".equals(price(R.id.moneyText).getText().toString()), 5000));
    }

    /**
     * Each price row is a container holding its own etPrice editor, so the editor is found inside
     * the container with the given id.
     */
    private EditText price(int editor) {
        return settings.findViewById(editor).findViewById(R.id.etPrice);
    }

    /**
     * The saved consultation settings of doctor 1001; tests poll it because saves happen
     * asynchronously.
     */
    private static JsonObject config() {
        return TestServer.store().find("advisoryConfigs", "doctorId", "1001");
    }

    @Test
    public void pricesAndSwitchesAreSaved() {
        assertTrue(((Switch) settings.findViewById(R.id.swTextReceive)).isChecked());
        assertEquals("48小时", AppRunner.text(settings.getWindow().getDecorView(), R.id.tvTextDuration));

        ((Switch) settings.findViewById(R.id.swVideoReceive)).setChecked(true);
        assertTrue(app.runUntil(() -> "1".equals(Store.str(config(), "videoAdvisoryIsOpen")), 5000));

        // An empty price submitted with the done action is refused with the "图文咨询价格不可为空" toast.
        price(R.id.moneyText).setText("");
        price(R.id.moneyText).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(app.runUntil(() -> "图文咨询价格不可为空".equals(ShadowToast.getTextOfLatestToast()), 2000));
        // A valid price is saved as typed: "45.5" is stored without padding, unlike the "30.00"
        // shown at start.
        price(R.id.moneyText).setText("45.5");
        price(R.id.moneyText).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(app.runUntil(() -> "45.5".equals(Store.str(config(), "imgTextAdvisoryMoney")), 5000));
    }

    @Test
    public void aTimeSlotIsTakenOutOfTheWeek() {
        settings.findViewById(R.id.llVideoTimeSetting).performClick();
        VideoTimeSettingActivity times = app.runUntilOnTop(VideoTimeSettingActivity.class, 2000);
        assertTrue(app.runUntil(() -> AppRunner.withText(times.getWindow().getDecorView(), "已设置") != null, 5000));

        // Clicking the "已设置" entry shows the TimeSelectorBottomDialog fragment; the 200 ms run
        // lets the fragment attach before it is looked up by tag.
        AppRunner.click(times.getWindow().getDecorView(), "已设置");
        app.run(200);
        DialogFragment dialog = (DialogFragment) times.getSupportFragmentManager().findFragmentByTag("TimeSelectorBottomDialog");
        assertNotNull(dialog);
        // Tapping 9:00 deselects it, and dismissing the dialog saves the change: weekday 1's
        // morning list goes from 9:00 and 9:30 to just 9:30.
        AppRunner.click(dialog.getDialog().getWindow().getDecorView(), "9:00");
        dialog.dismiss();
        assertTrue(app.runUntil(() -> "[\"9:30\"]".equals(Store.str(week("1"), "morningTimeList")), 5000));
        // Only the edited list changes; weekday 1's night slot and weekday 3's noon slots keep
        // their stored values.
        assertEquals("[\"19:00\"]", Store.str(week("1"), "nightTimeList"));
        assertEquals("[\"14:00\",\"14:30\"]", Store.str(week("3"), "noonTimeList"));
    }

    @Test
    public void aRefusedChangeIsNotShownAsSaved() {
        settings.findViewById(R.id.llVideoTimeSetting).performClick();
        VideoTimeSettingActivity times = app.runUntilOnTop(VideoTimeSettingActivity.class, 2000);
        assertTrue(app.runUntil(() -> AppRunner.withText(times.getWindow().getDecorView(), "已设置") != null, 5000));
        // Removing doctor 1001 from the store makes the server refuse the next save with the
        // "医生不存在" toast; the record is put back before the dialog is reopened.
        JsonObject doctor = TestServer.store().find("doctors", "userId", "1001");
        TestServer.store().all("doctors").remove(doctor);

        AppRunner.click(times.getWindow().getDecorView(), "已设置");
        app.run(200);
        DialogFragment dialog = (DialogFragment) times.getSupportFragmentManager().findFragmentByTag("TimeSelectorBottomDialog");
        AppRunner.click(dialog.getDialog().getWindow().getDecorView(), "9:00");
        dialog.dismiss();
        assertTrue(app.runUntil(() -> "医生不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        TestServer.store().all("doctors").add(doctor);

        AppRunner.click(times.getWindow().getDecorView(), "已设置");
        app.run(200);
        DialogFragment again = (DialogFragment) times.getSupportFragmentManager().findFragmentByTag("TimeSelectorBottomDialog");
        // After the refused save, the reopened dialog must show 9:00 in color4DA0F3 again, and the
        // store must still hold both morning slots.
        assertEquals(context.getColor(R.color.color4DA0F3),
                AppRunner.withText(again.getDialog().getWindow().getDecorView(), "9:00").getCurrentTextColor());
        assertEquals("[\"9:00\",\"9:30\"]", Store.str(week("1"), "morningTimeList"));
    }

    /**
     * Scans doctor 1001's advisoryTimes records for the one whose week field equals the argument,
     * returning null when none matches.
     */
    private static JsonObject week(String week) {
        for (JsonObject day : TestServer.store().filter("advisoryTimes", t -> "1001".equals(Store.str(t, "doctorId")))) {
            if (week.equals(Store.str(day, "week"))) {
                return day;
            }
        }
        return null;
    }
}
