/*
 * Drives the doctor chat screens end to end under Robolectric against the test server. Before each
 * test, the server is reset, a session is stored and the IM client must connect. Each test then
 * reaches ChatActivity through tapFriend or the health-manager list and checks what the chat, call
 * screen, dialer intent or login screen shows. chatWith is the wait every chat test needs after
 * the tap. rows reads the message list through ChatScreens. Some tests edit a server record before
 * navigating, so the app reads the edited value when the screen loads.
 */
package com.elrivia.help.activity.team.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.activity.manager.search.MemberSearchActivity;
import com.elrivia.help.activity.team.AllFriendActivity;
import com.elrivia.help.hx.chat.ChatScreens;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.elrivia.help.view.dialog.VideoBottomDialog;
import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.welriren.tjl.easevideo.ui.ChatVoiceCallActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Chatting with a doctor friend (and calling them) and with a health manager found
 * in the list, reached from the team tab's friend list and health-manager list (started directly
 * until the main screen runs); and the account taken over on another device signing out.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorChatTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    /**
     * Started once for the class; the per-test reset in login does the rest.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void login() {
        // Reset runs before every test because several tests edit server records (doctorIsDisturb,
        // userPhone) before navigating.
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        // Granted up front so the voice call and media features do not stop at a permission
        // prompt.
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Sending, delivering, calling and the login-elsewhere simulation all go through EMClient,
        // so no test may start before it connects.
        assertTrue(app.runUntil(() -> EMClient.getInstance().isConnected(), 3000));
    }

    /**
     * Waits for ChatActivity on top, then until its title equals name and layout_chat holds a
     * ListView. The list only appears once the chat is really open, which is what
     * aFriendWhoTurnedDoctorsAwayIsNotChattedWith relies on by checking for its absence.
     */
    private ChatActivity chatWith(String name) {
        ChatActivity chat = app.runUntilOnTop(ChatActivity.class, 3000);
        assertNotNull(chat);
        TextView title = chat.findViewById(R.id.tvTitle);
        assertTrue(app.runUntil(() -> name.equals(title.getText().toString()) && AppRunner.find(
                chat.findViewById(R.id.layout_chat), ListView.class) != null, 5000));
        return chat;
    }

    /** Opens the friend list and taps the friend of that name. */
    private void tapFriend(String name) {
        AllFriendActivity friends = (AllFriendActivity) app.start(new Intent(context, AllFriendActivity.class));
        // Clicking before the server's friend rows are bound would find no view with that name.
        assertTrue(app.runUntil(() -> AppRunner.withText(friends.findViewById(R.id.sortListView), name) != null, 5000));
        AppRunner.click(friends.findViewById(R.id.sortListView), name);
    }

    /**
     * The ListView is looked up again on every call and the rows are joined into text, so callers
     * test with contains.
     */
    private static String rows(ChatActivity chat) {
        return ChatScreens.rows(AppRunner.find(chat.findViewById(R.id.layout_chat), ListView.class));
    }

    @Test
    public void aFriendIsChattedWithAndCalled() {
        tapFriend("周嘉言");
        ChatActivity chat = chatWith("周嘉言");

        // The peer's reply is delivered into conversation d_1801 through ChatScreens, as if sent
        // by the friend.
        ChatScreens.send(chat.getWindow().getDecorView(), "周主任，明天的会诊定在几点？");
        ChatScreens.deliver("d_1801", "周嘉言", "上午九点，在三楼会议室", null);
        assertTrue(app.runUntil(() -> rows(chat).contains("上午九点，在三楼会议室"), 3000));
        assertTrue(rows(chat).contains("周主任，明天的会诊定在几点？"));
        // get(0) is the message this test sent, since it went out before the reply was delivered.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("d_1801").getAllMessages().get(0);
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        // Attribute n carries the sender's display name on outgoing messages.
        assertEquals("林清和", sent.getStringAttribute("n", null));
        // Zero unread shows that the open chat marked the delivered reply as read.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());

        AppRunner.click(chat.getWindow().getDecorView(), "音视频");
        // Lets the VideoBottomDialog fragment commit before the loop looks for it among the
        // fragments.
        app.run(100);
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoBottomDialog) {
                ((VideoBottomDialog) f).getDialog().findViewById(R.id.llDialogVoiceBtn).performClick();
            }
        }
        // The voice option of that dialog starts the call screen, which shows the friend's nick.
        ChatVoiceCallActivity call = app.runUntilOnTop(ChatVoiceCallActivity.class, 3000);
        assertEquals("周嘉言", ((TextView) call.findViewById(R.id.tv_call_nick)).getText().toString());
        EMClient.getInstance().callManager().simulatePeerHangup();
        // The hang-up must return to the same ChatActivity instance, not a new one.
        assertTrue(app.runUntil(() -> app.current() == chat, 3000));
    }

    @Test
    public void aHealthManagerFromTheListIsChattedWith() {
        MemberSearchActivity managers = (MemberSearchActivity) app.start(new Intent(context, MemberSearchActivity.class));
        RecyclerView list = managers.findViewById(R.id.recycler);
        // Both manager rows must be loaded before the rows are bound by hand below.
        assertTrue(app.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The rows are bound as the list binds them (the screen's layout leaves the list no height yet).
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            // Only the row holding the wanted name is clicked, so its listener opens that
            // manager's chat.
            if (AppRunner.withText(row.itemView, "何晴") != null) {
                row.itemView.performClick();
            }
        }
        ChatActivity chat = chatWith("何晴");

        ChatScreens.send(chat.getWindow().getDecorView(), "何老师，这位孕妇的饮食方案请跟进");
        assertTrue(app.runUntil(() -> rows(chat).contains("何老师，这位孕妇的饮食方案请跟进"), 3000));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("h_1901").getLastMessage();
        // Messages to a health manager carry ChatType 6; with 0 as the default, a missing
        // attribute fails the check.
        assertEquals(6, sent.getIntAttribute("ChatType", 0));

        chat.findViewById(R.id.ivInfo).performClick();
        // The info button opens the manager's profile, whose title and intro come from the server
        // record.
        FriendInfoActivity info = app.runUntilOnTop(FriendInfoActivity.class, 3000);
        assertEquals("中级健康管理师", AppRunner.text(info.getWindow().getDecorView(), R.id.tvZC));
        assertEquals("孕期营养指导", AppRunner.text(info.getWindow().getDecorView(), R.id.tvIntro));
    }

    @Test
    public void aFriendWhoTurnedDoctorsAwayIsNotChattedWith() {
        // Friend 1801 is marked as refusing doctors before the list loads, so the tap meets the
        // rest notice instead of a chat.
        TestServer.store().find("doctors", "userId", "1801").addProperty("doctorIsDisturb", true);
        tapFriend("周嘉言");
        ChatActivity chat = app.runUntilOnTop(ChatActivity.class, 3000);
        app.dialog("医生正在休息，请稍后联系！");
        // The absence of a message ListView means the chat was never opened, which is why chatWith
        // is not used here.
        assertNull(AppRunner.find(chat.findViewById(R.id.layout_chat), ListView.class));
    }

    @Test
    public void leavingTheHealthManagerSearchShowsTheWholeListAgain() {
        MemberSearchActivity managers = (MemberSearchActivity) app.start(new Intent(context, MemberSearchActivity.class));
        RecyclerView list = managers.findViewById(R.id.recycler);
        assertTrue(app.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000));
        // The search label switches the screen into search mode; run lets it settle before typing.
        managers.findViewById(R.id.tv_search).performClick();
        app.run(100);
        ((EditText) managers.findViewById(R.id.et_search)).setText("何");
        // The filter applies immediately on typing, taking the list from 2 rows to 1.
        assertEquals(1, list.getAdapter().getItemCount());
        managers.findViewById(R.id.tv_cancel).performClick();
        // Cancel must restore both rows, not keep the filtered one.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theAccountTakenOverDuringACallEndsTheCallAndSignsOut() {
        tapFriend("周嘉言");
        ChatActivity chat = chatWith("周嘉言");
        AppRunner.click(chat.getWindow().getDecorView(), "音视频");
        app.run(100);
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoBottomDialog) {
                ((VideoBottomDialog) f).getDialog().findViewById(R.id.llDialogVoiceBtn).performClick();
            }
        }
        assertNotNull(app.runUntilOnTop(ChatVoiceCallActivity.class, 3000));
        // Takeover while the call screen is up must both reach the login screen and leave the call
        // DISCONNECTED.
        EMClient.getInstance().simulateLoginOnAnotherDevice();
        assertNotNull(app.runUntilOnTop(LoginWithYzmActivity.class, 3000));
        assertEquals(EMCallManager.CallState.DISCONNECTED, EMClient.getInstance().callManager().getCallState());
    }

    @Test
    public void theAccountTakenOverOnAnotherDeviceSignsOutToLogin() {
        // A screen is running so the takeover has an activity to sign out from.
        app.start(new Intent(context, MemberSearchActivity.class));
        EMClient.getInstance().simulateLoginOnAnotherDevice();
        assertNotNull(app.runUntilOnTop(LoginWithYzmActivity.class, 3000));
        // Sign-out shows the notice toast, ends the IM login and clears the stored hx code.
        assertEquals("您的账号已在其他设备登录，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertNull(DoctorManager.getInstance().getImUser().getHxCode());
    }

    @Test
    public void aCallTappedBeforeThePhoneIsKnownKeepsOneChat() {
        // An empty phone number makes the call button's path run without a number.
        TestServer.store().find("doctors", "userId", "1801").addProperty("userPhone", "");
        tapFriend("周嘉言");
        ChatActivity chat = chatWith("周嘉言");
        AppRunner.click(chat.getWindow().getDecorView(), "电话");
        app.run(1000);
        // One child in layout_chat after 1000 ms means tapping 电话 added no second chat view.
        assertEquals(1, ((ViewGroup) chat.findViewById(R.id.layout_chat)).getChildCount());
    }

    @Test
    public void aPhoneCallOpensTheDialerWithTheFriendsNumber() {
        tapFriend("周嘉言");
        ChatActivity chat = chatWith("周嘉言");
        AppRunner.click(chat.getWindow().getDecorView(), "电话");
        // The intent the tap started is read without any dialer running.
        Intent dial = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is the friend's userPhone from the server, as a tel: URI.
        assertEquals("tel:13800001801", dial.getDataString());
    }
}
