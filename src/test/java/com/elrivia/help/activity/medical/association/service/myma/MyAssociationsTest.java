/*
 * Exercises leaving an association from the management list, reached through the main screen's
 * work tab, against the shared TestServer. open logs in, launches the app and waits for the
 * association name on the main screen. It then opens MaServiceManagementActivity through
 * tv_community_all and presses 退出 followed by 确定, so both tests begin after the leave has been
 * requested. The tests differ only in whether community 3001 has doctor 1001 as its owner.
 * isMember looks up the communityMembers records for that pair.
 */
package com.elrivia.help.activity.medical.association.service.myma;

import static com.elrivia.help.testing.AppRunner.click;
import static com.elrivia.help.testing.AppRunner.withText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.testing.TestServer;
import com.google.gson.JsonObject;

import doctorserver.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * Leaving one's associations from "我的医联", opened from the work tab, and the owner who
 * may not leave.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAssociationsTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void resetServer() {
        PreventClicksUtil.check(0);
        TestServer.reset();
    }

    /** From the start: the work tab lists the doctor's associations, "全部" manages them. */
    private View open() {
        // The session is stored before launch, because the app is started afresh here.
        AppRunner.storeSession(context, "13800000001");
        app.launch();
        MainActivity main = app.runUntilOnTop(MainActivity.class, 8000);
        View work = main.getWindow().getDecorView();
        assertTrue(app.runUntil(() -> withText(work, "滨江妇产医联体") != null, 5000));
        main.findViewById(R.id.tv_community_all).performClick();
        View screen = app.runUntilOnTop(MaServiceManagementActivity.class, 3000).getWindow().getDecorView();
        // 退出 appears only after the list has loaded; clicking it earlier would find no such view.
        assertTrue(app.runUntil(() -> withText(screen, "退出") != null, 3000));
        click(screen, "退出");
        // Confirms the leave in the dialog. Callers then see either the list updated or the
        // owner's refusal.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        return screen;
    }

    /**
     * True while any communityMembers record links member 1001 to community 3001.
     */
    private static boolean isMember() {
        return !TestServer.store().filter("communityMembers", m -> "3001".equals(Store.str(m, "communityId"))
                && "1001".equals(Store.str(m, "memberId"))).isEmpty();
    }

    @Test
    public void aMemberLeavesAnAssociation() {
        View screen = open();
        // The association disappears from the management list, and its membership record is gone
        // from the server.
        assertTrue(app.runUntil(() -> withText(screen, "滨江妇产医联体") == null, 3000));
        assertTrue(!isMember());
    }

    @Test
    public void theOwnerIsToldThatTheOwnerCannotLeave() {
        JsonObject owner = new JsonObject();
        // Makes doctor 1001 the owner of community 3001 before the screen loads, so the leave
        // request meets the owner rule.
        owner.addProperty("ownerId", "1001");
        TestServer.store().update("communities", "communityId", "3001", owner);
        View screen = open();
        assertTrue(app.runUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "圈主不可退出医联体") != null, 3000));
        assertNotNull(withText(screen, "滨江妇产医联体"));
        // After the refusal, both the list entry and the membership stay.
        assertTrue(isMember());
    }
}
