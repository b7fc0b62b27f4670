/*
 * Opens MainActivity with a stored session against the test server and checks the five bottom
 * tabs, whose fragments are tagged "tab0" to "tab4". Each click must show its fragment and colour
 * only its own label. The work tab's badge must count unread chat messages, and a reload from a
 * web page must rebuild the tabs. A friend request that arrives while another tab is shown must be
 * counted on the team page, and a recreated activity must keep its tab without adding duplicate
 * pages. AppRunner drives the main looper, so every action is followed by run or runUntil before
 * its effect is asserted.
 */
package com.elrivia.help.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.db.IMUser;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen's five tabs, their marks and badges.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @After
    public void closeScreens() {
        // Finishing every activity after each test keeps the screens of one test out of the next.
        app.finishAll();
    }

    @Before
    public void openMain() {
        // Server data is reset first, so badge and friend counts start from the same seeded values
        // in each test.
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        main = (MainActivity) app.start(new Intent(context, MainActivity.class));
        // Lets the first tab and its server loads settle before the test acts.
        app.run(300);
    }

    /**
     * The shown tab is the first tagged fragment that is not hidden; if none is found this returns
     * null, and the callers' getClass() then fails.
     */
    private Fragment shown() {
        for (int i = 0; i < 5; i++) {
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (tab != null && !tab.isHidden()) {
                return tab;
            }
        }
        return null;
    }

    private int colour(int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void eachTabShowsItsFragmentAndIsMarked() {
        String[] fragments = {"WorkFragment", "PatientFragment", "AssociationHomeFragment", "CooperationFragment", "MyFragment"};
        int[] tabs = {R.id.rlMain, R.id.rlPatient, R.id.rlAssociation, R.id.rlTeam, R.id.rlMy};
        int[] labels = {R.id.tvMain, R.id.tvPatient, R.id.tvAssociation, R.id.tvTeam, R.id.tvMy};
        int blue = ContextCompat.getColor(context, R.color.color4DA0F3);
        // Clicks run from the last tab to the first; after each one, exactly one label, the
        // clicked one, must be blue.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            app.run(100);
            assertEquals(fragments[i], shown().getClass().getSimpleName());
            for (int j = 0; j < labels.length; j++) {
                assertEquals(i == j, colour(labels[j]) == blue);
            }
        }
        // Tabs that were left stay added and are only hidden, so all five fragments exist after
        // the round.
        for (int i = 0; i < tabs.length; i++) {
            assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab" + i).isAdded());
        }
    }

    @Test
    public void unreadChatMessagesShowOnTheWorkbenchBadge() {
        // Incoming messages need the IM connection, so the test waits for it before delivering
        // one.
        app.runUntil(() -> EMClient.getInstance().isConnected(), 3000);
        TextView badge = main.findViewById(R.id.tv_notice_main);
        assertEquals(View.GONE, badge.getVisibility());

        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("c_2001");
        message.addBody(new EMTextMessageBody("医生您好"));
        // One incoming text from a patient account must turn the hidden badge visible with a count
        // of 1.
        EMClient.getInstance().chatManager().deliverIncoming(message);
        app.run(200);

        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void reloadFromAPageClosesItAndRebuildsTheTabs() {
        main.findViewById(R.id.rlMy).performClick();
        app.run(100);
        Fragment before = shown();
        // The page URL is built on the test server's base URL; runUntilOnTop waits until the web
        // screen is the top activity.
        WebActivity.actionStart(main, "远程监测", TestServer.start().baseUrl() + "h5/remote/monitoring.html?");
        WebActivity page = app.runUntilOnTop(WebActivity.class, 2000);

        // Calling reload from the page must close it and bring back the home screen, with the same
        // tab selected but as a new fragment instance and the old one removed.
        MainActivity.reload(page);
        assertTrue(app.runUntil(() -> app.current() == main, 2000));
        assertTrue(page.isFinishing() || page.isDestroyed());
        assertEquals("MyFragment", shown().getClass().getSimpleName());
        assertNotSame(before, shown());
        assertFalse(before.isAdded());
    }

    @Test
    public void aFriendRequestArrivingOnAnotherTabShowsOnTheTeamPage() {
        main.findViewById(R.id.rlTeam).performClick();
        // The team page's view appears only once the tab is shown, so the check waits for
        // tvFriendNum to exist and to show the one request already on the server.
        assertTrue(app.runUntil(() -> main.findViewById(R.id.tvFriendNum) != null
                && "1".equals(((TextView) main.findViewById(R.id.tvFriendNum)).getText().toString()), 3000));
        // Switching away means the new request arrives while the team page is hidden.
        main.findViewById(R.id.rlMain).performClick();

        IMUser me = DoctorManager.getInstance().getImUser();
        // The request is addressed to the doctor's own IM code, and the applicant's details travel
        // as JSON.
        EMClient.getInstance().contactManager().receiveRequest("d_1803", me.getHxCode(),
                "{\"userId\":\"1803\",\"userHxCode\":\"d_1803\",\"userName\":\"许宁\",\"applyRemark\":\"我是许宁\",\"type\":0}");
        // The IM session is closed and opened again with the stored code and password; the
        // callback ignores the result, so the fixed 300 ms run is the only wait.
        EMClient.getInstance().logout(true, null);
        app.run(100);
        EMClient.getInstance().login(me.getHxCode(), me.getHxPwd(), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        app.run(300);

        main.findViewById(R.id.rlTeam).performClick();
        app.run(100);
        // Back on the team page, the count must now include the new request.
        assertEquals("2", ((TextView) main.findViewById(R.id.tvFriendNum)).getText().toString());
    }

    @Test
    public void aRecreatedHomeKeepsItsTabWithOnePageInEachTab() {
        main.findViewById(R.id.rlAssociation).performClick();
        // The association page fills its container asynchronously, so the test waits for a first
        // child.
        assertTrue(app.runUntil(() -> ((ViewGroup) main.findViewById(R.id.fl_container)).getChildCount() > 0, 3000));
        main.findViewById(R.id.rlTeam).performClick();
        app.run(300);

        // recreate replaces the activity, so main is read from the runner again afterwards.
        main.recreate();
        app.run(300);
        main = (MainActivity) app.current();
        assertEquals("CooperationFragment", shown().getClass().getSimpleName());
        assertEquals(ContextCompat.getColor(context, R.color.color4DA0F3), colour(R.id.tvTeam));
        // One child in each container shows that restoring the state did not add a second copy of
        // the page.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.cl_cooperation)).getChildCount());
        main.findViewById(R.id.rlAssociation).performClick();
        assertTrue(app.runUntil(() -> ((ViewGroup) main.findViewById(R.id.fl_container)).getChildCount() > 0, 3000));
        app.run(300);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.fl_container)).getChildCount());
    }
}
