package com.elrivia.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.hx.chat.ChatScreens;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Throwaway (QA, to be deleted): PNGs of the main tabs and the patient chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class QaStartMainChatShots {
    @Test
    public void shots() throws Exception {
        TestServer.start();
        TestServer.reset();
        Context context = ApplicationProvider.getApplicationContext();
        File dir = new File(System.getProperty("qa.dir", "/tmp/qa1/shots"));
        AppRunner.storeSession(context, "13800000001");
        AppRunner app = new AppRunner(2);
        if (System.getProperty("qa.skipTabs") == null) {
            app.start(new Intent(context, MainActivity.class));
            app.run(3000);
            Activity main = app.current();
            int[] tabs = {R.id.rlMain, R.id.rlPatient, R.id.rlAssociation, R.id.rlTeam, R.id.rlMy};
            for (int i = 0; i < tabs.length; i++) {
                main.findViewById(tabs[i]).performClick();
                app.run(3000);
                AppRunner.savePng(app.current().getWindow(), new File(dir, "tab" + i + ".png"));
            }
            app.finishAll();
        }
        app.runUntil(() -> com.hyphenate.chat.EMClient.getInstance().isConnected(), 3000);
        ChatScreens.deliver("c_7003", "李安然", "今天刺痛好些了", "AD202405230101");
        PatientChatActivity chat = ChatScreens.openPatientChat(app, context);
        app.run(1500);
        AppRunner.savePng(chat.getWindow(), new File(dir, "chat.png"));
        PatientChatActivity.class.getMethod("onQuestionClick").invoke(chat);
        app.run(1000);
        AppRunner.savePng(chat.getWindow(), new File(dir, "chat-case.png"));
        chat.findViewById(R.id.ll_close).performClick();
        app.run(1000);
        AppRunner.savePng(chat.getWindow(), new File(dir, "chat-closed.png"));
        app.finishAll();
    }
}
