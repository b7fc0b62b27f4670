/*
 * Runs the group detail screen against the shared TestServer as the doctor of the stored session,
 * and checks each action both on screen and in the server's store. open waits until the IM login
 * helper reports it is usable, then opens the group chat for g_5001. It follows the chat's info
 * button to MaGroupDetailActivity once the group's name has loaded. member reads one member entry
 * out of the chat record with clusterId 5001. The second test changes member identities in that
 * record between two visits, so the order matters there: change the identities, close both
 * screens, then open them again.
 */
package com.elrivia.help.activity.medical.association.service.group.detail;

import static com.elrivia.help.testing.AppRunner.click;
import static com.elrivia.help.testing.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.team.groupchat.GroupChatNewActivity;
import com.elrivia.help.activity.medical.association.service.group.detail.modify.ModifyChatGroupNameActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.testing.TestServer;
import com.gallenix.util.IMLoginHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import doctorserver.Store;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The association group's details as its plain member, doctor 1001, from the group's chat
 * (whose info button opens them for a group of type 4).
 */
@RunWith(RobolectricTestRunner.class)
public class MaGroupDetailTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    /**
     * Starts the server once for the whole class. Each test then begins with TestServer.reset and
     * a stored session for the same phone number.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void resetServer() {
        PreventClicksUtil.check(0);
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
    }

    /** The association group's chat, then its details through the info button. */
    private View open() {
        // The chat needs the IM connection, so the chat screen is opened only after the helper
        // reports it is usable.
        assertTrue(app.runUntil(IMLoginHelper::isImUseable, 3000));
        // chatType 2 with userId g_5001 opens the group chat whose info button leads to the detail
        // screen.
        app.start(new Intent(context, GroupChatNewActivity.class).putExtra("chatType", 2).putExtra("userId", "g_5001"));
        GroupChatNewActivity chat = (GroupChatNewActivity) app.current();
        // Waiting for the group name in the title ensures the chat has loaded the group before its
        // info button is clicked.
        assertTrue(app.runUntil(() -> "滨江妇产医联体交流群".equals(text(chat.getWindow().getDecorView(), R.id.tvTitle)), 3000));
        chat.findViewById(R.id.ivInfo).performClick();
        View screen = app.runUntilOnTop(MaGroupDetailActivity.class, 3000).getWindow().getDecorView();
        // The detail view is returned only once its name field is filled, so callers always read
        // loaded data.
        assertTrue(app.runUntil(() -> "滨江妇产医联体交流群".equals(text(screen, R.id.tvGroupName)), 3000));
        return screen;
    }

    /**
     * Walks the members array of the chat record with clusterId 5001 and returns the entry whose
     * memberId matches. It returns null when no entry matches, which is how the leave test sees
     * that the doctor is gone.
     */
    private static JsonObject member(String doctorId) {
        for (JsonElement m : Store.arr(TestServer.store().find("chats", "clusterId", "5001"), "members")) {
            if (doctorId.equals(Store.str(m.getAsJsonObject(), "memberId"))) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aMemberMutesTheGroupAndLeavesIt() {
        View screen = open();
        assertEquals("详情(3)", text(screen, R.id.tvTitle));
        screen.findViewById(R.id.switchReceive).performClick();
        // Turning the switch should write memberChatIsDisturb 2 for doctor 1001 on the server. The
        // wait covers the request, and the switch must stay checked afterwards.
        assertTrue(app.runUntil(() -> "2".equals(Store.str(member("1001"), "memberChatIsDisturb")), 3000));
        assertTrue(((Switch) screen.findViewById(R.id.switchReceive)).isChecked());

        screen.findViewById(R.id.tvLeaveGroup).performClick();
        // Leaving asks for confirmation; clicking 确定 on the latest dialog goes ahead with it.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(app.runUntil(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // After the success toast, the member entry is gone from the server record.
        assertNull(member("1001"));
    }

    @Test
    public void onlyTheOwnerRenamesTheGroupAndTheOwnerCannotLeave() {
        View screen = open();
        screen.findViewById(R.id.llModifyGroupName).performClick();
        app.run(100);
        // As a plain member, the rename row answers with this toast.
        assertEquals("普通成员无法修改群名称", ShadowToast.getTextOfLatestToast());

        // Sets identity 1 for doctor 1001 and 3 for doctor 1602 directly in the server record.
        // Both screens are then closed and reopened, so the details load again with these
        // identities and the test expects owner behaviour from them.
        member("1001").addProperty("memberIdentity", 1);
        member("1602").addProperty("memberIdentity", 3);
        app.current().finish();
        app.runUntilOnTop(GroupChatNewActivity.class, 3000).finish();
        screen = open();
        // Lets one second of main-looper time pass, and its due tasks run, before the rename row
        // is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.llModifyGroupName).performClick();
        ModifyChatGroupNameActivity rename = app.runUntilOnTop(ModifyChatGroupNameActivity.class, 3000);
        ((EditText) rename.findViewById(R.id.etGroupName)).setText("妇产医联体病例讨论群");
        rename.findViewById(R.id.tvConfirm).performClick();
        // The rename screen closes itself once the save is done, and only then is the server's
        // clusterName checked.
        assertTrue(app.runUntil(rename::isDestroyed, 3000));
        assertEquals("妇产医联体病例讨论群", Store.str(TestServer.store().find("chats", "clusterId", "5001"), "clusterName"));

        // screen is the reopened detail view, which is back on top after the rename screen closed.
        screen.findViewById(R.id.tvLeaveGroup).performClick();
        app.run(100);
        assertEquals("群主无法离开交流群", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the owner's member entry in place.
        assertNotNull(member("1001"));
    }
}
