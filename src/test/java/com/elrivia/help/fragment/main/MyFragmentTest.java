/*
 * Drives the doctor's My tab in MainActivity against the local TestServer, then checks both what
 * the screens show and what the server stored. Each test first resets the server, signs in as
 * 13800000001, starts MainActivity, switches to the My tab and waits until the profile's hospital
 * name shows. The helpers diseases(), search() and row() walk from that tab to the good-at-disease
 * screens. Assertions read doctor 1001's record through Store, so they check the data the app sent
 * as well as what it displays.
 */
package com.elrivia.help.fragment.main;

import static com.elrivia.help.testing.AppRunner.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.mine.ConsultationActivity;
import com.elrivia.help.activity.mine.PersonIntroduceActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.gallenix.widget.tagview.TagContainerLayout;
import com.google.gson.JsonObject;
import com.veltaren.mine.GoodAtDiseaseActivity;
import com.veltaren.mine.GoodAtDiseaseSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import doctorserver.Store;

/**
 * The My tab's profile summary, the introduction, the diseases the
 * doctor is good at, and whether other doctors may contact the doctor.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class; each test gets fresh data from TestServer.reset() in
        // openMyTab instead.
        TestServer.start();
    }

    @After
    public void closeScreens() {
        // Finishes every screen the test opened, since each test starts its own MainActivity in
        // openMyTab.
        app.finishAll();
    }

    @Before
    public void openMyTab() {
        // Resets the seeded data before signing in, so values saved by one test (the introduction,
        // disease ids, the disturb flag) do not carry over into the next.
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        main = (MainActivity) app.start(new Intent(context, MainActivity.class));
        main.findViewById(R.id.rlMy).performClick();
        // The hospital name appears only once the profile has loaded into MyFragment. my() is null
        // until that fragment exists, so the condition checks for null first.
        assertTrue(app.runUntil(() -> my() != null && "滨江市第一人民医院".equals(AppRunner.text(my(), R.id.tv_hospital)), 5000));
    }

    /** The My tab's view (the work tab has views of the same ids). */
    private View my() {
        // Scans every fragment of MainActivity and returns the first MyFragment's view, or null
        // while none is attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static JsonObject doctor() {
        // Looks up doctor 1001 in the server's store on each call. Tests read fields such as
        // userProfiles and goodDiseaseIds from it, and may change fields on it before opening a
        // screen.
        return TestServer.store().find("doctors", "userId", "1001");
    }

    @Test
    public void theSummaryShowsTheProfileAndTheIntroductionIsRewritten() {
        assertEquals("林清和", AppRunner.text(my(), R.id.tv_name));
        assertEquals("从事产科临床工作十余年。", AppRunner.text(my(), R.id.tv_grjs));
        // With no diseases saved, the lin_scjb_no layout shows; once diseases are saved,
        // lin_scjb_have shows instead.
        assertEquals(View.VISIBLE, my().findViewById(R.id.lin_scjb_no).getVisibility());

        app.click(my().findViewById(R.id.btn_grjs));
        PersonIntroduceActivity intro = app.runUntilOnTop(PersonIntroduceActivity.class, 2000);
        assertEquals("从事产科临床工作十余年。", AppRunner.text(root(intro), R.id.etContent));
        ((EditText) intro.findViewById(R.id.etContent)).setText("   ");
        // Blank text is refused with the at-least-ten-characters toast and the screen stays open.
        // The longer text set next is accepted, and the app returns to MainActivity.
        app.click(intro.findViewById(R.id.btnDo));
        assertEquals("请至少输入10个汉字以上", ShadowToast.getTextOfLatestToast());
        ((EditText) intro.findViewById(R.id.etContent)).setText("擅长妊娠期糖尿病与高危妊娠管理。");
        app.click(intro.findViewById(R.id.btnDo));

        assertTrue(app.runUntil(() -> app.current() == main, 5000));
        // The server holds the new text first; the My tab's text is polled separately because it
        // changes only after the save returns.
        assertEquals("擅长妊娠期糖尿病与高危妊娠管理。", Store.str(doctor(), "userProfiles"));
        assertTrue(app.runUntil(() -> "擅长妊娠期糖尿病与高危妊娠管理。".equals(AppRunner.text(my(), R.id.tv_grjs)), 5000));
    }

    @Test
    public void diseasesAreChosenFromTheCommonList() {
        GoodAtDiseaseActivity diseases = diseases();
        // OK with nothing chosen gives the empty-selection toast and stays on the screen.
        app.click(diseases.findViewById(R.id.btn_ok));
        assertEquals("擅长疾病不能为空", ShadowToast.getTextOfLatestToast());

        // The common list loads asynchronously, so the test waits for it before tapping tags by
        // their text.
        assertTrue(app.runUntil(() -> AppRunner.withText(root(diseases), "妊娠期高血压") != null, 5000));
        AppRunner.click(root(diseases), "妊娠期糖尿病");
        AppRunner.click(root(diseases), "妊娠期高血压");
        app.click(diseases.findViewById(R.id.btn_ok));

        assertTrue(app.runUntil(() -> app.current() == main, 5000));
        // Ids are stored comma-joined with a trailing comma: picking 4001 and 4002 gives
        // "4001,4002,". The My tab then switches to its tag layout and shows two tags.
        assertEquals("4001,4002,", Store.str(doctor(), "goodDiseaseIds"));
        assertTrue(app.runUntil(() -> my().findViewById(R.id.lin_scjb_have).getVisibility() == View.VISIBLE, 5000));
        assertEquals(2, ((TagContainerLayout) my().findViewById(R.id.tagcontainerLayoutSelect)).getTagsData().size());
    }

    @Test
    public void theSearchListsEveryDiseaseAndAddsOneBeyondTheFirst() {
        GoodAtDiseaseActivity diseases = diseases();
        GoodAtDiseaseSearchActivity search = search(diseases);
        // Starting from an empty selection, adding 前置胎盘 in the search and going back leaves
        // "4003," stored; no OK is pressed before the ids are read.
        app.click(row(search, "前置胎盘").findViewById(R.id.lin_add_no));
        search.onBackPressed();
        assertTrue(app.runUntil(() -> app.current() == diseases, 5000));
        assertEquals("4003,", Store.str(doctor(), "goodDiseaseIds"));
    }

    @Test
    public void aPickIsRemovedWhileTheServerListsNoCommonDisease() {
        GoodAtDiseaseActivity first = diseases();
        assertTrue(app.runUntil(() -> AppRunner.withText(root(first), "妊娠期高血压") != null, 5000));
        AppRunner.click(root(first), "妊娠期糖尿病");
        AppRunner.click(root(first), "妊娠期高血压");
        app.click(first.findViewById(R.id.btn_ok));
        assertTrue(app.runUntil(() -> app.current() == main, 5000));

        // Deletes every disease record, so the common list comes back empty. The two picks saved
        // just above still show in tagSelect, and tapping one removes only that one.
        TestServer.store().remove("diseases", d -> true);
        GoodAtDiseaseActivity diseases = diseases();
        // There is no text to wait for on an empty list, so the app is simply run for a fixed 500
        // first.
        app.run(500);
        View picks = diseases.findViewById(R.id.tagSelect);
        AppRunner.click(picks, "妊娠期糖尿病");
        assertNull(AppRunner.withText(picks, "妊娠期糖尿病"));
        assertNotNull(AppRunner.withText(picks, "妊娠期高血压"));
    }

    @Test
    public void aSearchKeepsTheTapsAndShowsNoMatchAsEmpty() {
        // Seeds two saved picks into the store before the screen opens. Tapping 妊娠期糖尿病 removes it
        // and tapping 前置胎盘 adds it, so after going back the store holds "4002,4003,".
        doctor().addProperty("goodDiseaseIds", "4001,4002,");
        doctor().addProperty("goodDiseaseNames", "妊娠期糖尿病,妊娠期高血压,");
        GoodAtDiseaseActivity diseases = diseases();
        GoodAtDiseaseSearchActivity search = search(diseases);
        app.click(row(search, "妊娠期糖尿病").findViewById(R.id.lin_add_no));
        app.click(row(search, "前置胎盘").findViewById(R.id.lin_add_no));

        // Searching 妊娠 filters out 前置胎盘 but keeps the earlier taps: 妊娠期糖尿病 reads 添加 again because
        // it was removed.
        AppRunner.search(search.findViewById(R.id.et_search), "妊娠");
        assertTrue(app.runUntil(() -> AppRunner.withText(root(search), "前置胎盘") == null, 5000));
        assertEquals("添加", AppRunner.text(row(search, "妊娠期糖尿病"), R.id.adapter_tv_status));
        // 青光眼 matches no disease, so the list empties, which shows when 妊娠期高血压 disappears.
        AppRunner.search(search.findViewById(R.id.et_search), "青光眼");
        assertTrue(app.runUntil(() -> AppRunner.withText(root(search), "妊娠期高血压") == null, 5000));

        search.onBackPressed();
        assertTrue(app.runUntil(() -> app.current() == diseases, 5000));
        assertEquals("4002,4003,", Store.str(doctor(), "goodDiseaseIds"));
    }

    /** The good-at diseases screen, opened from the My tab. */
    private GoodAtDiseaseActivity diseases() {
        app.click(my().findViewById(R.id.btn_scjb));
        return app.runUntilOnTop(GoodAtDiseaseActivity.class, 2000);
    }

    /** The disease search, opened from the diseases screen, once it lists every disease. */
    private GoodAtDiseaseSearchActivity search(GoodAtDiseaseActivity diseases) {
        app.click(diseases.findViewById(R.id.lin_more));
        GoodAtDiseaseSearchActivity search = app.runUntilOnTop(GoodAtDiseaseSearchActivity.class, 2000);
        assertTrue(app.runUntil(() -> AppRunner.withText(root(search), "前置胎盘") != null, 5000));
        return search;
    }

    private static View row(GoodAtDiseaseSearchActivity search, String name) {
        // The text view's parent is the whole row, which holds lin_add_no and adapter_tv_status.
        // This throws a NullPointerException if no view shows the name.
        return (View) AppRunner.withText(root(search), name).getParent();
    }

    @Test
    public void otherDoctorsAreBlockedAndAllowedAgain() {
        app.click(my().findViewById(R.id.lin_zixun));
        ConsultationActivity consultation = app.runUntilOnTop(ConsultationActivity.class, 2000);
        Switch doctors = consultation.findViewById(R.id.sw_receive_doctor);
        // Waits for the switch to show the loaded setting (checked) before toggling it.
        assertTrue(app.runUntil(doctors::isChecked, 5000));

        doctors.setChecked(false);
        // Unchecking stores doctorIsDisturb "true" and checking again stores "false". The fixed
        // runs let each reply settle, and the last check shows the switch is still checked after
        // the second reply.
        assertTrue(app.runUntil(() -> "true".equals(Store.str(doctor(), "doctorIsDisturb")), 5000));
        app.run(300);
        doctors.setChecked(true);
        assertTrue(app.runUntil(() -> "false".equals(Store.str(doctor(), "doctorIsDisturb")), 5000));
        app.run(200);
        assertTrue(doctors.isChecked());
    }
}
