/*
 * Drives the main screen's team tab through Robolectric, against a local test server that is reset
 * before each test and signed in with a stored session for one seeded doctor. The private helpers
 * go one screen deeper each: tab, friend list, add-friend search, group creation. Each helper
 * hands the opened screen to the next, so tests chain them in that order. Tests act by clicking
 * views, delivering camera results and calling a web page's JavaScript bridge. They then check
 * what the screens show, what the server's store holds and what the IM client recorded.
 */
package com.elrivia.help.fragment.main;

import static com.elrivia.help.testing.AppRunner.clickRow;
import static com.elrivia.help.testing.AppRunner.find;
import static com.elrivia.help.testing.AppRunner.search;
import static com.elrivia.help.testing.AppRunner.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.patient.GroupPatientActivity;
import com.elrivia.help.activity.patient.file.main.PatientFileActivity;
import com.elrivia.help.activity.team.AllFriendActivity;
import com.elrivia.help.activity.team.AllFriendSearchActivity;
import com.elrivia.help.activity.team.NewFriendsMsgActivity;
import com.elrivia.help.activity.team.groupchat.GroupAddMemberActivity;
import com.elrivia.help.activity.team.groupchat.GroupChatActivity;
import com.elrivia.help.activity.team.groupchat.GroupChatNewActivity;
import com.elrivia.help.activity.team.groupchat.GroupCreateType1Activity;
import com.elrivia.help.activity.team.groupchat.GroupInfoActivity;
import com.elrivia.help.activity.team.groupchat.GroupNameUpdateActivity;
import com.elrivia.help.activity.team.groupchat.GroupsActivity;
import com.elrivia.help.activity.team.search.MyQRCodeActivity;
import com.elrivia.help.activity.team.search.SearchFriendActivity;
import com.elrivia.help.activity.team.search.SearchFriendNoDataActivity;
import com.elrivia.help.activity.team.search.SearchFriendResultActivity;
import com.elrivia.help.activity.team.search.SendFriendApplyActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.db.Friend;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.elrivia.help.zxing.activity.CaptureActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;

import doctorserver.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;

/**
 * The main screen's team tab, and a doctors' group opened from a patient's H5 page, as doctor 1001 of
 * the seed (friends 安然 and 周嘉言; 吴静, 13800001802, not a friend yet, her request waiting on the IM;
 * owner of the collaboration group 产科协作组).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamTabTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * One runner per test instance. Every helper goes through it, calling launch, top, until and
     * run, so all of them see the same activity stack.
     */
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        // The server is started once for the whole class. The seed is restored per test in
        // resetServer.
        TestServer.start();
    }

    @Before
    public void resetServer() {
        // The reset must come first, so each test starts from the seed: the pending friend
        // request, the doctor who is not yet a friend, and the existing groups.
        TestServer.reset();
        // The session is stored before any launch, so MainActivity opens already signed in as the
        // seeded doctor.
        AppRunner.storeSession(context, "13800000001");
        // Camera permission is granted up front, so the QR-scan test reaches CaptureActivity
        // without a permission prompt.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Launches the app, switches to the team tab with rlTeam, and returns only once the tab's
     * friend entry exists. Every later click in the helpers relies on that entry.
     */
    private MainActivity openTab() {
        app.launch();
        MainActivity main = app.top(MainActivity.class);
        main.findViewById(R.id.rlTeam).performClick();
        app.until(() -> main.findViewById(R.id.llFriend) != null);
        return main;
    }

    private AllFriendActivity openFriends() {
        return friendsFrom(openTab());
    }

    /**
     * Returns only after the sorted list has at least one row, so callers can read adapter
     * positions straight away.
     */
    private AllFriendActivity friendsFrom(MainActivity main) {
        main.findViewById(R.id.llFriend).performClick();
        AllFriendActivity friends = app.top(AllFriendActivity.class);
        app.until(() -> ((ListView) friends.findViewById(R.id.sortListView)).getCount() > 0);
        return friends;
    }

    /**
     * Reads a view's text as a String. It fails with a ClassCastException if the id is not a
     * TextView, and with a NullPointerException if the id is not in the activity.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the adapter's Friend item rather than a row view, so it works for positions that have
     * not been laid out.
     */
    private static String friendAt(ListView list, int position) {
        return ((Friend) list.getAdapter().getItem(position)).getUserName();
    }

    private SearchFriendActivity openAddFriend(AllFriendActivity friends) {
        // The + button shows a popup. Robolectric's latest popup window is the one just shown, and
        // its add-friend row opens SearchFriendActivity.
        friends.findViewById(R.id.ivAdd).performClick();
        shadowOf((Application) context).getLatestPopupWindow().getContentView().findViewById(R.id.llAddFriend).performClick();
        return app.top(SearchFriendActivity.class);
    }

    /** The picture the camera hands back for a scan. */
    private void takePicture(CaptureActivity capture, Bitmap picture) {
        // Delivers a successful image-capture result with the bitmap in the "data" extra, the way
        // a camera returns a thumbnail.
        shadowOf(capture).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK,
                new Intent().putExtra("data", picture));
    }

    private static Bitmap qrPictureOf(String doctorId) throws Exception {
        // The server is asked to generate the doctor's code image before the PNG is fetched. The
        // first stream is opened and closed only to trigger that generation, so the order of the
        // two requests matters.
        String url = TestServer.start().baseUrl() + "files/qrcode/" + doctorId + ".png";
        new URL(TestServer.start().baseUrl() + "V1.4.0/createDoctorQrcode/" + doctorId).openStream().close();
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void friendsAreListedByInitialAndFoundBySearch() {
        // The seed yields three friends, in the order asserted below, and tvCount repeats that
        // total as text.
        AllFriendActivity friends = openFriends();
        ListView list = friends.findViewById(R.id.sortListView);
        assertEquals(3, list.getCount());
        assertEquals("安然", friendAt(list, 0));
        assertEquals("周嘉言", friendAt(list, 1));
        assertEquals("郑雨", friendAt(list, 2));
        assertEquals("3", shown(friends, R.id.tvCount));

        friends.findViewById(R.id.llSearch).performClick();
        AllFriendSearchActivity search = app.top(AllFriendSearchActivity.class);
        // A partial name is searched, and it must match exactly one friend.
        search(search.findViewById(R.id.etName), "嘉言");
        ListView found = search.findViewById(R.id.listView);
        assertEquals(1, found.getCount());
        assertEquals("周嘉言", friendAt(found, 0));
    }

    @Test
    public void acceptedRequestAddsTheFriendToTheList() {
        MainActivity main = openTab();
        // The tab's badge counts the one pending friend request from the seed.
        assertEquals("1", ((TextView) main.findViewById(R.id.tvFriendNum)).getText().toString());

        AllFriendActivity friends = friendsFrom(main);
        friends.findViewById(R.id.llFriendAdd).performClick();
        NewFriendsMsgActivity requests = app.top(NewFriendsMsgActivity.class);
        ListView rows = requests.findViewById(R.id.listView);
        // The test waits for exactly one rendered row before clicking that row's accept button.
        app.until(() -> rows.getChildCount() == 1);
        assertNotNull(withText(rows, "我是吴静，想加您为医脉好友"));
        rows.getChildAt(0).findViewById(R.id.bPass).performClick();
        // The row's text switches to the added state once the server has accepted the request.
        app.until(() -> withText(rows, "已添加") != null);

        // Going back must make the friend list reload. It grows from three rows to four, with the
        // new friend sorted into position 1.
        requests.findViewById(R.id.ivBack).performClick();
        app.top(AllFriendActivity.class);
        ListView list = friends.findViewById(R.id.sortListView);
        app.until(() -> list.getCount() == 4);
        assertEquals("吴静", friendAt(list, 1));
        // Exactly one friendship record must exist, with the requester as doctorId and the
        // signed-in doctor as friendId.
        assertTrue(TestServer.store().filter("doctorFriends",
                x -> "1802".equals(Store.str(x, "doctorId")) && "1001".equals(Store.str(x, "friendId"))).size() == 1);
    }

    @Test
    public void doctorFoundByPhoneIsSentARequestAndAnUnknownPhoneFindsNobody() {
        SearchFriendActivity search = openAddFriend(openFriends());
        // A seven-digit number is refused on the client with the wrong-phone toast. No screen is
        // opened.
        search(search.findViewById(R.id.etPhone), "1380000");
        app.until(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));

        search(search.findViewById(R.id.etPhone), "13800009999");
        // An unknown phone opens the no-data screen. Finishing it must leave the search screen on
        // top for the next query.
        app.top(SearchFriendNoDataActivity.class).finish();
        app.top(SearchFriendActivity.class);

        search(search.findViewById(R.id.etPhone), "13800001802");
        SearchFriendResultActivity result = app.top(SearchFriendResultActivity.class);
        assertEquals("吴静", shown(result, R.id.tvName));
        result.findViewById(R.id.tvAdd).performClick();
        SendFriendApplyActivity send = app.top(SendFriendApplyActivity.class);
        ((EditText) send.findViewById(R.id.etApplyRemark)).setText("我是林清和");
        send.findViewById(R.id.tvSend).performClick();
        // Right after sending, a dialog is showing and the send screen has not finished, so the
        // request is still in flight.
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && !send.isFinishing());
        app.toast("添加好友请求已发送");
        // The IM contact manager keeps the request under the target's IM id. Its reason is JSON
        // that carries the typed remark and the sender's user id.
        String reason = EMClient.getInstance().contactManager().sentRequests().get("d_1802");
        assertTrue(reason, reason.contains("\"applyRemark\":\"我是林清和\"") && reason.contains("\"userId\":\"1001\""));
    }

    @Test
    public void scannedQrCodeOpensTheDoctorAndAnUnreadablePictureIsRetaken() throws Exception {
        SearchFriendActivity search = openAddFriend(openFriends());
        search.findViewById(R.id.tvQRCode).performClick();
        CaptureActivity capture = app.top(CaptureActivity.class);

        // A blank 120x120 bitmap holds no code. The capture screen must toast a retake request and
        // stay current instead of moving on.
        takePicture(capture, Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
        // The runner gets 100 to let the decode of the blank picture finish before the toast is
        // read.
        app.run(100);
        assertEquals("未识别到二维码，请重新拍摄", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() == capture);

        // A real code image from the server decodes to the doctor's id and opens that doctor's
        // search result.
        takePicture(capture, qrPictureOf("1802"));
        SearchFriendResultActivity result = app.top(SearchFriendResultActivity.class);
        assertEquals("吴静", shown(result, R.id.tvName));
    }

    /** The friend list's + popup → 群聊, once its three friends are listed. */
    private GroupCreateType1Activity openGroupCreate() {
        AllFriendActivity friends = openFriends();
        friends.findViewById(R.id.ivAdd).performClick();
        shadowOf((Application) context).getLatestPopupWindow().getContentView().findViewById(R.id.llGroupChat).performClick();
        GroupCreateType1Activity create = app.top(GroupCreateType1Activity.class);
        ListView list = create.findViewById(R.id.sortListView);
        // The test waits for all three friends, so adapter positions 0 to 2 are valid for getView.
        app.until(() -> list.getCount() == 3);
        return create;
    }

    @Test
    public void groupChatStartedFromTheFriendListNeedsTwoFriends() {
        // A group needs at least three people including the creator. With one friend picked,
        // starting is refused with a toast.
        GroupCreateType1Activity create = openGroupCreate();
        ListView list = create.findViewById(R.id.sortListView);
        // getView with a null convertView builds a fresh row for position 0. Clicking it selects
        // that friend without any layout pass.
        list.getAdapter().getView(0, null, list).performClick();
        create.findViewById(R.id.tvStart).performClick();
        app.until(() -> "群聊不能少于3人!".equals(ShadowToast.getTextOfLatestToast()));

        list.getAdapter().getView(1, null, list).performClick();
        // The runner is given 50 so the second selection settles before start is pressed.
        app.run(50);
        create.findViewById(R.id.tvStart).performClick();
        app.top(GroupChatActivity.class);
        // The stored name joins the creator's name and the picked friends with 、 in pick order.
        // Members come creator first, then picks: friend 0 is 1803 and friend 1 is 1801.
        JsonObject stored = TestServer.store().find("chats", "clusterName", "林清和、安然、周嘉言");
        assertNotNull(stored);
        assertEquals("[1001, 1803, 1801]", memberIds(stored));
    }

    @Test
    public void selectingAllFriendsForAGroupChatShowsThemAllAsPickedAndClearingRemovesThem() {
        GroupCreateType1Activity create = openGroupCreate();
        // The picked-friends strip is the first RecyclerView found under search_plate.
        RecyclerView picked = find(create.findViewById(R.id.search_plate), RecyclerView.class);
        // The first tap selects all three friends, which puts (3) on the start button and three
        // entries in the strip. The second tap clears both.
        app.tap(create.findViewById(R.id.ivSelectAll));
        assertEquals("开始讨论(3)", shown(create, R.id.tvStart));
        assertEquals(3, picked.getAdapter().getItemCount());
        app.tap(create.findViewById(R.id.ivSelectAll));
        assertEquals("开始讨论", shown(create, R.id.tvStart));
        assertEquals(0, picked.getAdapter().getItemCount());
    }

    /** From the friend list: its 群聊 row lists the doctor's groups, and a group opens its chat. */
    @Test
    public void groupsRowListsMyGroupsAndOpensTheChat() {
        AllFriendActivity friends = openFriends();
        // The group row is found by its label and clicked as a list row, since it has no id of its
        // own here.
        clickRow(withText(friends.getWindow().getDecorView(), "群聊"));
        GroupsActivity groups = app.top(GroupsActivity.class);
        ListView list = groups.findViewById(R.id.listView);
        // Group labels carry the member count in parentheses. tvCount shows the two groups the
        // doctor belongs to.
        app.until(() -> withText(list, "孕期营养研究组(3)") != null);
        assertEquals("2", shown(groups, R.id.tvCount));
        clickRow(withText(list, "产科协作组(3)"));
        GroupChatActivity chat = app.top(GroupChatActivity.class);
        app.until(() -> "产科协作组(3)".equals(shown(chat, R.id.tvTitle)));
    }

    @Test
    public void myCardShowsAQrCodeThatScansToMe() {
        openTab().findViewById(R.id.llMyCard).performClick();
        MyQRCodeActivity card = app.top(MyQRCodeActivity.class);
        assertEquals("我的名片", shown(card, R.id.tv_mycard));
        ImageView qr = card.findViewById(R.id.ivMyQRCode);
        // The test waits until the card's image is a bitmap that CaptureActivity.decode reads back
        // as the signed-in doctor's id string.
        app.until(() -> qr.getDrawable() instanceof BitmapDrawable
                && "doctor:1001".equals(CaptureActivity.decode(((BitmapDrawable) qr.getDrawable()).getBitmap())));
    }

    /**
     * From an H5 page: its bridge opens a doctors' group (type 5/6) (launchGroupChat, here on a
     * patient's page), and the chat's info button opens GroupInfoActivity for those types.
     */
    @Test
    public void groupChatGetsAMessageAMemberAndANameAndIsLeft() throws Exception {
        // The path to the H5 page runs patient tab, then group row, then patient row, then the
        // file's edit button. Each row is waited for before it is clicked, since the lists load
        // from the server.
        app.launch();
        MainActivity main = app.top(MainActivity.class);
        main.findViewById(R.id.rlPatient).performClick();
        app.until(() -> withText(main.getWindow().getDecorView(), "高危孕产妇") != null);
        clickRow(withText(main.getWindow().getDecorView(), "高危孕产妇"));
        GroupPatientActivity group = app.top(GroupPatientActivity.class);
        app.until(() -> withText(group.getWindow().getDecorView(), "王芳") != null);
        clickRow(withText(group.getWindow().getDecorView(), "王芳"));
        app.top(PatientFileActivity.class).findViewById(R.id.cl_edit).performClick();
        WebActivity page = app.top(WebActivity.class);
        // The page's bridge object is taken from the WebView under the name "web_js".
        // launchGroupChat is called on it with the IM group id, as the page's script would call
        // it.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("web_js");
        Method launch = bridge.getClass().getDeclaredMethod("launchGroupChat", String.class);
        // setAccessible lets the reflective call go through whatever the method's or class's
        // access level is.
        launch.setAccessible(true);
        launch.invoke(bridge, "g_1851");

        GroupChatNewActivity chat = app.top(GroupChatNewActivity.class);
        // On this screen the group name and the member count sit in two separate views.
        app.until(() -> "产科协作组".equals(shown(chat, R.id.tvTitle)) && "(3)".equals(shown(chat, R.id.tvTitleCount)));
        app.until(() -> withText(chat.getWindow().getDecorView(), "发送") != null);
        // The first EditText in the chat's hierarchy is taken as the message input.
        find(chat.getWindow().getDecorView(), EditText.class).setText("明早八点讨论王芳的血糖");
        clickRow(withText(chat.getWindow().getDecorView(), "发送"));
        // The message counts as sent once it is the last message of the IM conversation for that
        // group id.
        app.until(() -> {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation("g_1851");
            return conversation != null && conversation.getLastMessage() != null
                    && "明早八点讨论王芳的血糖".equals(((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
        });

        chat.findViewById(R.id.ivInfo).performClick();
        GroupInfoActivity info = app.top(GroupInfoActivity.class);
        RecyclerView members = info.findViewById(R.id.memberRecyclerView);
        app.until(() -> "产科协作组".equals(shown(info, R.id.tvGroupName)));
        assertEquals("产科协作组(3)", shown(info, R.id.tvTitle));
        // Three members give five adapter items. Position 3 is the item that opens the add-member
        // screen.
        assertEquals(5, members.getAdapter().getItemCount());

        members.findViewHolderForAdapterPosition(3).itemView.performClick();
        GroupAddMemberActivity add = app.top(GroupAddMemberActivity.class);
        ListView friends = add.findViewById(R.id.sortListView);
        app.until(() -> friends.getCount() == 3);
        // Friend 0 is flagged as already in the group. Adding friend 2 with tvAdd raises the title
        // count from 3 to 4.
        assertTrue(((Friend) friends.getAdapter().getItem(0)).getIsMember());
        friends.getAdapter().getView(2, null, friends).performClick();
        add.findViewById(R.id.tvAdd).performClick();
        app.top(GroupInfoActivity.class);
        app.until(() -> "产科协作组(4)".equals(shown(info, R.id.tvTitle)));

        info.findViewById(R.id.llGroupName).performClick();
        GroupNameUpdateActivity rename = app.top(GroupNameUpdateActivity.class);
        ((EditText) rename.findViewById(R.id.etGroupName)).setText(" 产科MDT ");
        rename.findViewById(R.id.tvSend).performClick();
        app.top(GroupInfoActivity.class);
        app.until(() -> "产科MDT".equals(shown(info, R.id.tvGroupName)));

        info.findViewById(R.id.tvOut).performClick();
        // Leaving asks for confirmation. Pressing the dialog's 确定 button finishes both the info
        // screen and the chat behind it.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        app.until(() -> info.isFinishing() && chat.isFinishing());
        JsonObject stored = TestServer.store().find("chats", "clusterHxCode", "g_1851");
        // The store keeps the trimmed new name. The member list no longer has the signed-in doctor
        // 1001 but has the added friend 1804.
        assertEquals("产科MDT", Store.str(stored, "clusterName"));
        assertEquals("[1801, 1803, 1804]", memberIds(stored));
    }

    /**
     * Collects memberId from each entry of the chat's members array in stored order and formats it
     * as a list, e.g. "[1001, 1803, 1801]", so assertions also check order.
     */
    private static String memberIds(JsonObject chat) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement m : Store.arr(chat, "members")) {
            ids.add(Store.str(m.getAsJsonObject(), "memberId"));
        }
        return ids.toString();
    }
}
