/*
 * Robolectric tests of the list of patients waiting for a reply. The list is built from chat
 * messages delivered to the EMClient client, so before each test the server is reset, a session is
 * saved and MainActivity is started, and the test waits for the client to connect. Tests deliver
 * messages, open ReplyActivity through tv_reply and check its rows, its empty state and the chat a
 * row opens.
 */
package com.elrivia.help.activity.work.task.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.hx.chat.ChatScreens;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Patients waiting for an answer, with what they have paid, lead to their chats.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void login() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        main = (MainActivity) app.start(new Intent(context, MainActivity.class));
        // Messages delivered before the client connects might not reach the reply list, so the
        // test fails here if the connection never comes up.
        assertTrue(app.runUntil(() -> EMClient.getInstance().isConnected(), 3000));
    }

    /**
     * Builds a received text message from the given sender and hands it to the chat manager as an
     * incoming message; it carries no order or amount.
     */
    private static void fromPatient(String hxCode, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(hxCode);
        message.addBody(new EMTextMessageBody(text));
        EMClient.getInstance().chatManager().deliverIncoming(message);
    }

    @Test
    public void aWaitingPatientIsListedWithWhatTheyPaidAndOpensTheChat() {
        ChatScreens.deliver("c_7001", "王晓雨", "医生，血糖报告出来了", "AD202405230001");
        // This message must not be listed, so the list is expected to hold exactly one row.
        fromPatient("d_1602", "同事的消息不在待回复里");
        // Gives the delivered messages time to be handled before the reply screen opens.
        app.run(200);
        main.findViewById(R.id.tv_reply).performClick();
        ReplyActivity reply = app.runUntilOnTop(ReplyActivity.class, 2000);
        ListView list = reply.findViewById(R.id.list);
        assertTrue(app.runUntil(() -> list.getChildCount() == 1, 5000));
        assertEquals("王晓雨", AppRunner.text(list.getChildAt(0), R.id.tv_name));
        // The amount paid is shown with a ¥ sign and two decimals.
        assertEquals("¥329.00", AppRunner.text(list.getChildAt(0), R.id.tv_amount));
        assertEquals("医生，血糖报告出来了", AppRunner.text(list.getChildAt(0), R.id.tv_message));
        assertEquals(View.GONE, reply.findViewById(R.id.cl_no_data).getVisibility());

        list.performItemClick(list.getChildAt(0), 0, 0);
        PatientChatActivity chat = app.runUntilOnTop(PatientChatActivity.class, 3000);
        assertNotNull(chat);
        // The chat opens with the sender's id as userId and, as toid, the order passed to
        // ChatScreens.deliver.
        assertEquals("c_7001", chat.getIntent().getStringExtra("userId"));
        assertEquals("AD202405230001", chat.getIntent().getStringExtra("toid"));
    }

    @Test
    public void withNoPatientChatsTheEmptyStateShows() {
        main.findViewById(R.id.tv_reply).performClick();
        ReplyActivity reply = app.runUntilOnTop(ReplyActivity.class, 2000);
        // No messages are delivered here; the screen runs for a while so its loading finishes
        // before the empty state is checked.
        app.run(300);
        assertEquals(View.VISIBLE, reply.findViewById(R.id.cl_no_data).getVisibility());
    }
}
