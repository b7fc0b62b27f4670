/*
 * Checks group 5002's detail screen and chat as doctor 1001, reaching them the way the H5 bridge
 * does: the group chat screen is started with chatType 2 and userId g_5002, and its info button is
 * tapped. Each test begins with PreventClicksUtil.check(0), a fresh server and a stored session,
 * and every path into the chat first waits for the IM login to be usable. Results are read back
 * from the store: the mute state from the group's members array, complaints from the feedbacks
 * collection. openMemberSearch grows the seeded two patients to six before opening, which the
 * member row needs to open the full list.
 */
package com.elrivia.help.activity.patient.community.chat.group;

import static com.elrivia.help.testing.AppRunner.click;
import static com.elrivia.help.testing.AppRunner.find;
import static com.elrivia.help.testing.AppRunner.text;
import static com.elrivia.help.testing.AppRunner.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.chat.group.complain.GroupComplainActivity;
import com.elrivia.help.activity.patient.community.chat.group.detail.GroupDetailActivity;
import com.elrivia.help.activity.patient.community.chat.group.search.MemberSearchActivity;
import com.elrivia.help.activity.team.groupchat.GroupChatNewActivity;
import com.elrivia.help.activity.patient.community.chat.member.detail.MemberDetailActivity;
import com.elrivia.help.activity.patient.publish.AtChatMembersActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.testing.TestServer;
import com.gallenix.util.IMLoginHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.ui.MsgEditText;
import com.luck.picture.lib.PictureSelectorActivity;

import doctorserver.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

/**
 * A patient group's details (doctor 1001 owns 孕妈课堂答疑群), muting it, and a
 * complaint about it. Such a group's chat is opened by the H5 pages' bridge; its info button opens
 * the details for groups of other types than 4 to 6.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatDetailTest {
    /**
     * JUnit builds a fresh instance for each test method, so each test gets its own runner.
     */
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
        AppRunner.storeSession(context, "13800000001");
    }

    /** The group's chat as the H5 bridge opens it (launchGroupChat), then its details. */
    private View open() {
        // The chat screen needs the IM login; without it the test fails here, before any screen
        // opens.
        assertTrue(app.runUntil(IMLoginHelper::isImUseable, 3000));
        // The extras the H5 bridge passes; the id keeps its g_ prefix exactly as given.
        app.start(new Intent(context, GroupChatNewActivity.class).putExtra("chatType", 2).putExtra("userId", "g_5002"));
        GroupChatNewActivity chat = (GroupChatNewActivity) app.current();
        // Both the chat title and the details' name come from the server, so each one is awaited
        // before use.
        assertTrue(app.runUntil(() -> "孕妈课堂答疑群".equals(text(chat.getWindow().getDecorView(), R.id.tvTitle)), 3000));
        chat.findViewById(R.id.ivInfo).performClick();
        View screen = app.runUntilOnTop(GroupDetailActivity.class, 3000).getWindow().getDecorView();
        assertTrue(app.runUntil(() -> "孕妈课堂答疑群".equals(text(screen, R.id.tv_name)), 3000));
        return screen;
    }

    /**
     * Scans group 5002's members in the store for memberId 1001 and returns its
     * memberChatIsDisturb as a string, or null when 1001 is not among the members.
     */
    private static String myMuteState() {
        for (JsonElement m : Store.arr(TestServer.store().find("chats", "clusterId", "5002"), "members")) {
            if ("1001".equals(Store.str(m.getAsJsonObject(), "memberId"))) {
                return Store.str(m.getAsJsonObject(), "memberChatIsDisturb");
            }
        }
        return null;
    }

    @Test
    public void theDetailsListTheMembersAndTheDoctorMutesTheGroup() {
        View screen = open();
        // The owner view shows the doctor's name, and the title counts the two seeded patients.
        assertEquals("林清和", text(screen.findViewById(R.id.umv_owner), R.id.tv_name));
        assertEquals("群患者(2)", text(screen, R.id.tv_member_title));
        assertTrue(app.runUntil(() -> withText(screen, "王芳") != null, 3000));
        // The switch sends the mute to the server, which then stores 2 for 1001.
        screen.findViewById(R.id.s_group).performClick();
        assertTrue(app.runUntil(() -> "2".equals(myMuteState()), 3000));
    }

    /** Six patients, so the member row opens the full member list (MemberSearchActivity). */
    private View openMemberSearch() {
        // Adds four patients to the two seeded ones, making six; they must be stored before open()
        // loads the group. Each id is p plus the name's hashCode, which is the same on every run.
        for (String name : new String[]{"王丽", "李娜", "赵敏", "刘芳"}) {
            JsonObject member = new JsonObject();
            member.addProperty("memberId", "p" + name.hashCode());
            member.addProperty("memberName", name);
            member.addProperty("memberIdentity", 3);
            member.addProperty("memberType", 1);
            member.addProperty("memberSex", 2);
            Store.arr(TestServer.store().find("chats", "clusterId", "5002"), "members").add(member);
        }
        View screen = open();
        // The count now reads 6, so the member row opens the search screen.
        assertEquals("群患者(6)", text(screen, R.id.tv_member_title));
        screen.findViewById(R.id.cl_member).performClick();
        View search = app.runUntilOnTop(MemberSearchActivity.class, 3000).getWindow().getDecorView();
        assertTrue(app.runUntil(() -> withText(search, "安琪") != null, 3000));
        return search;
    }

    @Test
    public void moreThanFivePatientsOpenTheMemberSearchWhichFindsOneByName() {
        View search = openMemberSearch();
        // Opens the search box; typing the search letter must keep the patient whose name has it
        // and drop one whose name does not.
        click(search, "搜索");
        ((EditText) search.findViewById(R.id.et_search)).setText("王");
        assertTrue(app.runUntil(() -> withText(search, "王芳") != null && withText(search, "安琪") == null, 3000));
        // Every row on screen must hide its letter header while a search is active.
        ViewGroup rows = search.findViewById(R.id.recycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals("no letter header over a search result", View.GONE, rows.getChildAt(i).findViewById(R.id.tv_index).getVisibility());
        }
    }

    @Test
    public void aGroupMemberOpensTheirDetails() {
        View screen = open();
        assertTrue(app.runUntil(() -> withText(screen, "安琪") != null, 3000));
        // Tapping a member's name in the details opens that member's own screen.
        click(screen, "安琪");
        View detail = app.runUntilOnTop(MemberDetailActivity.class, 3000).getWindow().getDecorView();
        assertEquals("安琪", text(detail, R.id.tv_name));
    }

    @Test
    public void aMemberOfTheFullMemberListOpensTheirDetails() {
        click(openMemberSearch(), "安琪");
        View detail = app.top(MemberDetailActivity.class).getWindow().getDecorView();
        assertEquals("安琪", text(detail, R.id.tv_name));
        // The member's screen also shows the phone from the seeded data.
        assertEquals("13700002002", text(detail, R.id.tv_phone));
    }

    @Test
    public void aMuteTheServerRefusesTurnsTheSwitchBack() {
        View screen = open();
        // With the group removed from the store the mute request fails; after run(1000) the switch
        // must be back off and exactly one toast shown.
        TestServer.store().remove("chats", c -> "5002".equals(Store.str(c, "clusterId")));
        screen.findViewById(R.id.s_group).performClick();
        app.run(1000);
        assertFalse(((Switch) screen.findViewById(R.id.s_group)).isChecked());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aComplaintWithAPictureReachesTheServer() throws IOException {
        // Writes the image decoded from the seeded file ma/logo.png into the public Pictures
        // folder, so the picker has a picture to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "chat.png"))) {
            out.write(Base64.getDecoder().decode(Store.str(TestServer.store().find("files", "key", "ma/logo.png"), "base64")));
        }
        open().findViewById(R.id.ub_group).performClick();
        GroupComplainActivity complain = app.runUntilOnTop(GroupComplainActivity.class, 3000);
        View form = complain.getWindow().getDecorView();
        // Send starts disabled.
        assertFalse(complain.findViewById(R.id.btnOk).isEnabled());

        complain.findViewById(R.id.add).performClick();
        PictureSelectorActivity picker = app.runUntilOnTop(PictureSelectorActivity.class, 3000);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // Waits until the grid has more than one item, then clicks position 1, leaving position 0
        // alone.
        assertTrue(app.runUntil(() -> grid.getAdapter().getCount() > 1, 3000));
        grid.performItemClick(null, 1, 1);
        click(picker.getWindow().getDecorView(), "完成(1/9)");
        // Robolectric does not pass the picker's result back by itself, so receiveResult hands the
        // picker's result intent to the complaint screen as the RESULT_OK answer to the picker's
        // start intent.
        shadowOf(complain).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The counter shows one picture chosen out of a limit of nine.
        assertEquals("1/9", text(form, R.id.tv_img_count));

        complain.findViewById(R.id.btnOk).performClick();
        // Sending closes the complaint screen once the server has accepted it.
        assertTrue(app.runUntil(complain::isDestroyed, 8000));
        // The complaint is the first stored feedback, of type 3, with the group as source and the
        // doctor as user.
        JsonObject feedback = TestServer.store().all("feedbacks").get(0);
        assertEquals("3", Store.str(feedback, "feedType"));
        assertEquals("5002", Store.str(feedback, "sourceId"));
        assertEquals("1001", Store.str(feedback, "feedUser"));
        // feedImages holds a bracketed list of quoted keys; stripping the brackets and quotes
        // turns ["k"] into k, whose file must exist in the store.
        assertNotNull(TestServer.store().fileContents(Store.str(feedback, "feedImages").replaceAll("[\\[\\]\"]", "")));
    }

    /** "@" in the group's chat picks a member; deleting the letter typed after the mention keeps it. */
    @Test
    public void deletingTheLetterAfterAMentionKeepsTheMention() {
        assertTrue(app.runUntil(IMLoginHelper::isImUseable, 3000));
        GroupChatNewActivity chat = (GroupChatNewActivity) app.start(new Intent(context, GroupChatNewActivity.class).putExtra("chatType", 2).putExtra("userId", "g_5002"));
        assertTrue(app.runUntil(() -> "孕妈课堂答疑群".equals(text(chat.getWindow().getDecorView(), R.id.tvTitle)), 3000));
        MsgEditText input = find(chat.getWindow().getDecorView(), MsgEditText.class);
        // Inserting @ at the caret, as typing would, opens the member picker.
        input.getText().insert(input.getSelectionStart(), "@");
        View members = app.runUntilOnTop(AtChatMembersActivity.class, 3000).getWindow().getDecorView();
        assertTrue(app.runUntil(() -> withText(members, "安琪") != null, 3000));
        click(members, "安琪");
        // Picking a member leaves the field holding the mention followed by one space.
        assertTrue(app.runUntil(() -> "@安琪 ".equals(input.getText().toString()), 3000));
        input.getText().insert(input.getSelectionStart(), "ab");
        // After typing ab the text is @, the two name characters, a space, a and b at indices 0 to
        // 5; delete(4, 5) removes only the a, so the mention and its space stay whole, with b
        // after them.
        input.getText().delete(4, 5);
        assertEquals("@安琪 b", input.getText().toString());
    }
}
