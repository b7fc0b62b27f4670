/*
 * Runs a video consultation end to end. A patient message tied to ORDER opens the patient chat,
 * the video button and the bottom dialog start MntPatientCallActivity, and the test simulates the
 * peer's answer. While the call runs, heartbeats spend seconds from the order's
 * advisoryVideoResidueDuration in the server store, which the tests read back through order(). At
 * the end, the chat shows the remaining time. The first test hangs up by hand; the second lets a
 * five-second balance run out.
 */
package com.elrivia.help.activity.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.activity.remote.consultation.service.section.util.MntCalculator;
import com.elrivia.help.hx.chat.ChatScreens;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.testing.TestServer;
import com.elrivia.help.view.dialog.VideoBottomDialog;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doctorserver.Store;

/**
 * A video call with a patient of a video consultation, started from the consultation's chat;
 * the talk time is spent from the order by the heartbeats, and the call stops when it runs out.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientVideoCallTest {
    /**
     * The consultation order code that the delivered message carries and that the store is
     * searched by.
     */
    private static final String ORDER = "AD202405230102";
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void login() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        // Storage, microphone and camera are granted up front, so the call screen does not stop on
        // permission requests.
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // The message can be delivered only once the IM client is connected.
        assertTrue(app.runUntil(() -> EMClient.getInstance().isConnected(), 3000));
        ChatScreens.deliver("c_7002", "陈思", "医生，我准备好视频了", ORDER);
    }

    private static JsonObject order() {
        return TestServer.store().find("orders", "orderCode", ORDER);
    }

    /**
     * Taps the chat's video button, picks video in the bottom dialog, waits for the call screen in
     * its waiting state and answers for the peer; it returns once the in-call text shows.
     */
    private MntPatientCallActivity call(PatientChatActivity chat) {
        AppRunner.click(chat.getWindow().getDecorView(), "视频");
        app.run(100);
        // The double-tap guard keeps the last tap over tests (whose clocks start again): tap elsewhere first.
        PreventClicksUtil.check(R.id.tvCancel);
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoBottomDialog) {
                ((VideoBottomDialog) f).getDialog().findViewById(R.id.llDialogVideoBtn).performClick();
            }
        }
        MntPatientCallActivity call = app.runUntilOnTop(MntPatientCallActivity.class, 3000);
        TextView state = call.findViewById(R.id.tv_call_state);
        assertEquals("正在等待对方接受邀请…", state.getText().toString());
        EMClient.getInstance().callManager().simulatePeerAnswer();
        assertTrue(app.runUntil(() -> "通话中".equals(state.getText().toString()), 2000));
        return call;
    }

    @Test
    public void theTalkTimeIsSpentFromTheOrderAndShownBackInTheChat() {
        PatientChatActivity chat = ChatScreens.openPatientChat(app, context);
        MntPatientCallActivity call = call(chat);
        // 570 means 30 of the order's 600 seconds have been spent through heartbeats.
        assertTrue(app.runUntil(() -> "570".equals(Store.str(order(), "advisoryVideoResidueDuration")), 8000));

        AppRunner.click(call.getWindow().getDecorView(), "挂断");
        String clock = ((TextView) call.findViewById(R.id.tv_call_time)).getText().toString();
        // The clock reads mm:ss, so "00:42" gives 0*60+42 = 42 seconds and an expected balance of
        // 600-42 = 558.
        int talked = Integer.parseInt(clock.substring(0, 2)) * 60 + Integer.parseInt(clock.substring(3));
        String left = String.valueOf(600 - talked);
        assertTrue(app.runUntil(() -> app.current() == chat, 3000));
        // After the hang-up, the order must hold exactly the balance left by the seconds shown on
        // the clock.
        assertEquals(left, Store.str(order(), "advisoryVideoResidueDuration"));
        TextView video = chat.findViewById(R.id.tv_video);
        assertTrue(app.runUntil(() -> video.getText().toString().equals("视频时长剩余：" + MntCalculator.formChatFinishTime(left)), 3000));
    }

    @Test
    public void theCallEndsWhenTheVideoTimeIsUsedUp() {
        // A balance of 5 seconds makes the call screen's own limit hang up after five ticks.
        order().addProperty("advisoryVideoResidueDuration", "5");
        PatientChatActivity chat = ChatScreens.openPatientChat(app, context);
        call(chat);
        // There is no hang-up tap: the call must end by itself and return to the chat.
        assertTrue(app.runUntil(() -> app.current() == chat, 3000));
        assertEquals("0", Store.str(order(), "advisoryVideoResidueDuration"));
        TextView video = chat.findViewById(R.id.tv_video);
        assertTrue(app.runUntil(() -> video.getText().toString().equals("视频时长剩余：" + MntCalculator.formChatFinishTime("0")), 3000));
    }
}
