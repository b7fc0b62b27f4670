/*
 * Sends a health guidance from a patient's chat and checks the message that lands in that chat,
 * driven through Robolectric against the test server. Each test opens PatientChatActivity for
 * conversation c_7001 after the chat client reports connected, then uses the chat's service or
 * course entry to reach AllPublishTypeSelectActivity. The service flow goes on to
 * HealthGuideActivity, which refuses to send without a reason and then returns to the same chat
 * instance. The sent message is read back from the chat client's conversation and from the chat's
 * views.
 */
package com.elrivia.help.activity.patient.mall.health.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.activity.patient.publish.AllPublishTypeSelectActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.elrivia.help.util.PreventClicksUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.MntExtendedAttribute;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * From a patient's chat the doctor picks items, writes the guidance and sends it
 * into that chat.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthGuideActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);
    /**
     * Set in the setup and kept so the tests can check that sending returns to this same instance
     * rather than a new chat screen.
     */
    private PatientChatActivity chat;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void openChat() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        PreventClicksUtil.check(0);
        // Waits for the chat client to connect before the chat opens, since the sent message is
        // later read from that client's conversation.
        assertTrue(app.runUntil(() -> EMClient.getInstance().isConnected(), 3000));
        // The userId extra is the conversation id used later to look up the sent message.
        chat = (PatientChatActivity) app.start(new Intent(context, PatientChatActivity.class).putExtra("userId", "c_7001"));
    }

    @Test
    public void aGuidanceWithAPickedServiceIsSentIntoThePatientsChat() {
        chat.onServiceClick();
        AllPublishTypeSelectActivity picker = app.runUntilOnTop(AllPublishTypeSelectActivity.class, 2000);
        RecyclerView services = picker.findViewById(R.id.rv);
        // The service picker must list two services, and its submit button stays unclickable until
        // one is selected.
        assertTrue(app.runUntil(() -> services.getAdapter().getItemCount() == 2, 5000));
        assertFalse(picker.findViewById(R.id.btn_submit).isClickable());
        assertNotNull(AppRunner.withText(services.getChildAt(0), "孕期全程管理"));
        // Selecting the first row, checked above to be "孕期全程管理", enables submit.
        services.getChildAt(0).findViewById(R.id.iv_select).performClick();
        picker.findViewById(R.id.btn_submit).performClick();

        HealthGuideActivity guide = app.runUntilOnTop(HealthGuideActivity.class, 2000);
        // The guide screen's title shows the picked type, here "服务", and its list repeats the
        // picked service.
        assertEquals("服务", AppRunner.text(guide.getWindow().getDecorView(), R.id.tvTitle));
        assertNotNull(AppRunner.withText(guide.findViewById(R.id.rv), "孕期全程管理"));
        // Submitting with an empty reason only shows the "请输入指导理由" toast and keeps the guide
        // screen open.
        guide.findViewById(R.id.llBottom).performClick();
        app.run(100);
        assertEquals("请输入指导理由", ShadowToast.getTextOfLatestToast());

        ((EditText) guide.findViewById(R.id.etReason)).setText("孕期请按时参加管理服务中的产检随访");
        // Advances the looper 600 ms between typing the reason and submitting.
        app.run(600);
        guide.findViewById(R.id.llBottom).performClick();
        // A successful send closes the guide and returns to the original chat instance within 3000
        // ms.
        assertTrue(app.runUntil(() -> app.current() == chat, 3000));
        // The last message in conversation c_7001 must be a custom message whose event is the
        // health-guidance event, whose DESC parameter is the typed reason and whose product JSON
        // names the picked service.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("c_7001").getLastMessage();
        EMCustomMessageBody body = (EMCustomMessageBody) sent.getBody();
        assertEquals(MntExtendedAttribute.EVENT_HEALTH_GUIDANCE, body.event());
        assertEquals("孕期请按时参加管理服务中的产检随访", body.getParams().get(MntExtendedAttribute.DESC));
        assertTrue(body.getParams().get(MntExtendedAttribute.PRODUCT_JSON).contains("孕期全程管理"));
        // The chat screen must also show the reason text, and it stays on top afterwards.
        assertTrue(app.runUntil(() -> AppRunner.withText(chat.getWindow().getDecorView(), "孕期请按时参加管理服务中的产检随访") != null, 3000));
        assertSame(chat, app.current());
    }

    @Test
    public void theCoursePickerSearchesCoursesByName() {
        // The course entry opens the same picker; searching "喂养" narrows its two courses to the
        // one named "新生儿喂养指导".
        chat.onClassClick();
        AllPublishTypeSelectActivity picker = app.runUntilOnTop(AllPublishTypeSelectActivity.class, 2000);
        RecyclerView courses = picker.findViewById(R.id.rv);
        assertTrue(app.runUntil(() -> courses.getAdapter().getItemCount() == 2, 5000));
        EditText box = picker.findViewById(R.id.etSearch);
        box.setText("喂养");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(app.runUntil(() -> courses.getAdapter().getItemCount() == 1
                && AppRunner.withText(courses, "新生儿喂养指导") != null, 5000));
    }
}
