/*
 * Drives the patient chat of one consultation order through ChatScreens and AppRunner against
 * TestServer. Before each test the server's store is reset, a session is stored for a doctor's
 * phone, and the IM client is awaited until connected. Each test then delivers IM messages from
 * "c_7003" tagged with ORDER, opens the chat from the pending tasks, and checks what the screen
 * shows: list rows, unread counts, long-press popups, the preview's intent extra, a picture's
 * size, or the chat closing. recorded() reads what the server stored for the order, so tests can
 * wait for sends and recalls to arrive there.
 */
package com.elrivia.help.hx.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.activity.patient.community.PicPreviewActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.course.task.PendingTaskActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import doctorserver.Store;

/**
 * The chat of a consultation with a patient, reached from the to-do tasks' "awaiting reply";
 * the rules it rests on: unread counts, and recalls both ways.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientChatTest {
    /**
     * Order code sent in each delivered message's "toid" attribute, and the key that recorded()
     * and the report test look up in the store's "orders".
     */
    private static final String ORDER = "AD202405230101";
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * At speed 10, a 3000 ms wait lets 30 s of the screens' timers and delays pass, while HTTP
     * replies still take real time.
     */
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void login() {
        // Clears the history that earlier tests' sends and recalls wrote into the order, so
        // contains() checks see only this test's messages.
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        // Messages are delivered only after this wait, so the IM client is connected when they
        // come in.
        assertTrue(app.runUntil(() -> EMClient.getInstance().isConnected(), 3000));
    }

    /** Read under the store's lock, as the server stand-in writes the history from its own thread. */
    private static String recorded() {
        StringBuilder texts = new StringBuilder();
        synchronized (TestServer.store()) {
            // One line per stored message: its text, with "(recalled)" appended when its ext
            // carries "recall". For example, a recalled "这条发错了" becomes "这条发错了(recalled)\n".
            for (JsonElement e : Store.arr(TestServer.store().find("orders", "orderCode", ORDER), "advisoryChatHistoryList")) {
                JsonObject m = e.getAsJsonObject();
                texts.append(Store.str(m, "text")).append(Store.obj(m, "ext").has("recall") ? "(recalled)" : "").append('\n');
            }
        }
        return texts.toString();
    }

    @Test
    public void theOrdersHistoryAndThePatientsMessageShowAndTheReplyIsSentAndRecorded() {
        // Delivered before the chat opens, so this row has to come from the IM conversation, while
        // the other two rows come from the order's history on the server.
        ChatScreens.deliver("c_7003", "李安然", "今天刺痛好些了", ORDER);
        PatientChatActivity chat = ChatScreens.openPatientChat(app, context);
        // The wait is for a history text, because history arrives over HTTP after the title has
        // loaded.
        assertTrue(app.runUntil(() -> ChatScreens.rows(ChatScreens.list(chat)).contains("伤口这两天有点刺痛"), 3000));
        String rows = ChatScreens.rows(ChatScreens.list(chat));
        assertTrue(rows, rows.contains("李安然 | 女 | 27岁"));
        assertTrue(rows, rows.contains("您好，刺痛是持续的还是活动时才有？"));
        assertTrue(rows, rows.contains("今天刺痛好些了"));

        ChatScreens.send(chat.getWindow().getDecorView(), "建议先观察两天");
        // A send reaches the server asynchronously, so the test waits on the store rather than on
        // the list. The row check afterwards shows that the list also keeps the sent message.
        assertTrue(app.runUntil(() -> recorded().contains("建议先观察两天"), 5000));
        assertTrue(ChatScreens.rows(ChatScreens.list(chat)).contains("建议先观察两天"));
    }

    @Test
    public void messagesCountUnreadUntilTheChatIsOpenedAndAnsweredChatsLeaveTheWaitingList() {
        ChatScreens.deliver("c_7003", "李安然", "医生在吗", ORDER);
        ChatScreens.deliver("c_7003", "李安然", "伤口有点红", ORDER);
        // Gives the two deliveries time to be counted before the unread total is read.
        app.run(200);
        assertEquals(2, EMClient.getInstance().chatManager().getUnreadMessageCount());

        PatientChatActivity chat = ChatScreens.openPatientChat(app, context);
        // Read right after openPatientChat returns, so opening the chat must already have marked
        // both messages as read.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
        ChatScreens.send(chat.getWindow().getDecorView(), "请拍张照片看看");
        // Finishing the chat lets AppRunner resume the task list below it. Because the one waiting
        // chat now has a reply, the list's empty view has to show.
        chat.finish();
        PendingTaskActivity tasks = app.runUntilOnTop(PendingTaskActivity.class, 3000);
        assertTrue(app.runUntil(() -> tasks.findViewById(R.id.cl_no_data).isShown(), 3000));
    }

    @Test
    public void theDoctorRecallsASentMessageAndThePatientsRecallIsShown() {
        EMMessage patients = ChatScreens.deliver("c_7003", "李安然", "发错图了", ORDER);
        PatientChatActivity chat = ChatScreens.openPatientChat(app, context);
        assertTrue(app.runUntil(() -> AppRunner.withText(ChatScreens.list(chat), "您好，刺痛是持续的还是活动时才有？") != null, 3000));
        // A message from the order's history is long-pressed: its popup must offer copy but no
        // recall.
        AppRunner.withText(ChatScreens.list(chat), "您好，刺痛是持续的还是活动时才有？").performLongClick();
        app.run(300);
        PopupWindow old = shadowOf(chat.getApplication()).getLatestPopupWindow();
        assertNotNull(AppRunner.withText(old.getContentView(), "复制"));
        assertNull("a message sent long ago is not recalled", AppRunner.withText(old.getContentView(), "撤回"));
        // Dismissed so that the next long-press check reads a new popup's options.
        old.dismiss();
        ChatScreens.send(chat.getWindow().getDecorView(), "这条发错了");
        assertTrue(app.runUntil(() -> recorded().contains("这条发错了"), 5000));

        AppRunner.withText(ChatScreens.list(chat), "这条发错了").performLongClick();
        app.run(300);
        // The message just sent offers recall. Recalling it asks for confirmation in a dialog, and
        // the test confirms there.
        AppRunner.click(shadowOf(chat.getApplication()).getLatestPopupWindow().getContentView(), "撤回");
        AppRunner.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(app.runUntil(() -> recorded().contains("这条发错了(recalled)"), 5000));
        assertTrue(ChatScreens.rows(ChatScreens.list(chat)).contains("你撤回了一条消息"));
        AppRunner.withText(ChatScreens.list(chat), "你撤回了一条消息").performLongClick();
        app.run(300);
        // The latest popup is not showing, so long-pressing the recall notice opened no menu.
        assertFalse("a recalled message offers neither copy nor recall", shadowOf(chat.getApplication()).getLatestPopupWindow().isShowing());

        EMMessage recall = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM);
        recall.setFrom("c_7003");
        recall.setAttribute("n", "李安然");
        EMCustomMessageBody body = new EMCustomMessageBody("MNTRecall");
        // recall_id names the patient's earlier message by its id, so the screen must replace that
        // row with her recall notice, and the original text must leave the list.
        body.setParams(Collections.singletonMap("recall_id", patients.getMsgId()));
        recall.addBody(body);
        EMClient.getInstance().chatManager().deliverIncoming(recall);
        assertTrue(app.runUntil(() -> ChatScreens.rows(ChatScreens.list(chat)).contains("\"李安然\" 撤回了一条消息"), 3000));
        assertTrue(!ChatScreens.rows(ChatScreens.list(chat)).contains("发错图了"));
    }

    @Test
    public void aReportPictureOfThePatientsCardOpensThePreviewAtThatPicture() {
        JsonObject card = Store.arr(TestServer.store().find("orders", "orderCode", ORDER), "advisoryChatHistoryList").get(0).getAsJsonObject();
        // The report URLs are written into the first history entry, the patient card, before the
        // chat loads. They are stored as a JSON array inside a string.
        Store.obj(card, "customParams").addProperty("reports", "[\"http://127.0.0.1:8360/r1.jpg\",\"http://127.0.0.1:8360/r2.jpg\"]");
        ChatScreens.deliver("c_7003", "李安然", "报告单拍好了", ORDER);
        PatientChatActivity chat = ChatScreens.openPatientChat(app, context);
        assertTrue(app.runUntil(() -> ChatScreens.rows(ChatScreens.list(chat)).contains("李安然 | 女 | 27岁"), 3000));
        // Builds the card row straight from the adapter. Its RecyclerView is never laid out, so it
        // has no item views of its own.
        View cardRow = ChatScreens.list(chat).getAdapter().getView(0, null, ChatScreens.list(chat));
        RecyclerView pictures = AppRunner.find(cardRow, RecyclerView.class);
        // The holder for position 1 is created and bound by hand, so its click acts as a tap on
        // the second picture.
        RecyclerView.ViewHolder second = pictures.getAdapter().createViewHolder(pictures, pictures.getAdapter().getItemViewType(1));
        pictures.getAdapter().bindViewHolder(second, 1);
        second.itemView.performClick();
        PicPreviewActivity preview = app.runUntilOnTop(PicPreviewActivity.class, 3000);
        assertNotNull(preview);
        // "postion" is the extra key as the preview reads it. A value of 1 means the second report
        // picture, not the first.
        assertEquals(1, preview.getIntent().getIntExtra("postion", -1));
    }

    @Test
    public void aPatientsPictureKeepsItsAspectRatio() {
        EMMessage photo = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM);
        photo.setFrom("c_7003");
        photo.setAttribute("n", "李安然");
        photo.setAttribute("toid", ORDER);
        EMCustomMessageBody body = new EMCustomMessageBody("MNTPhoto");
        Map<String, String> params = new HashMap<>();
        params.put("remotePath", "http://127.0.0.1:8360/p1.jpg");
        // An 800 by 600 picture, so the image view's height must be three quarters of its width.
        params.put("width", "800");
        params.put("height", "600");
        body.setParams(params);
        photo.addBody(body);
        EMClient.getInstance().chatManager().deliverIncoming(photo);
        ListView list = ChatScreens.list(ChatScreens.openPatientChat(app, context));
        // The picture is the last row. The loop waits until that row's view contains R.id.image.
        assertTrue(app.runUntil(() -> list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.image) != null, 3000));
        ViewGroup.LayoutParams size = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.image).getLayoutParams();
        // For example, a width of 400 gives 400 * 600 / 800 = 300. Integer division matches a
        // height that was computed the same way.
        assertEquals(size.width * 600 / 800, size.height);
    }

    @Test
    public void anotherPatientsDeletionLeavesThisChatAndItsOwnClosesIt() throws Exception {
        ChatScreens.deliver("c_7003", "李安然", "医生在吗", ORDER);
        PatientChatActivity chat = ChatScreens.openPatientChat(app, context);
        // A different patient is deleted first: the open chat must stay, and so must its IM
        // conversation.
        deletePatientFromHerPage(chat, "7001");
        assertFalse(chat.isFinishing());
        assertNotNull(EMClient.getInstance().chatManager().getConversation("c_7003"));
        deletePatientFromHerPage(chat, "7003");
        // Either flag passes, since the chat may have been destroyed by the time this runs.
        assertTrue(chat.isFinishing() || chat.isDestroyed());
    }

    /** The patient's edit page, as her file opens it, whose bridge reports her deleted. */
    private void deletePatientFromHerPage(PatientChatActivity chat, String patientId) throws Exception {
        // The query string names the doctor and the patient, so the page's bridge reports that
        // particular patient as deleted.
        WebActivity.actionStart(chat, "编辑患者基本信息", Constants.H5.PATIENT_INFO_EDIT + "docId=1001&patientId=" + patientId);
        WebActivity page = app.runUntilOnTop(WebActivity.class, 3000);
        // Robolectric's shadow WebView keeps the object the page registered as "web_js". The test
        // calls it directly, with no page script involved.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("web_js");
        Method patientDel = bridge.getClass().getDeclaredMethod("patientDel");
        // setAccessible lets the reflective call through whatever access the method has.
        patientDel.setAccessible(true);
        patientDel.invoke(bridge);
        // Lets the app react to the deletion and lets AppRunner apply any finishes before the
        // test's checks run.
        app.run(300);
    }
}
