package com.elrivia.help.hx.chat;

import static com.elrivia.help.testing.AppRunner.find;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.activity.work.course.task.PendingTaskActivity;
import com.elrivia.help.testing.AppRunner;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.MsgEditText;

/**
 * What the doctor sees and does in a chat: opening a patient's chat from the to-do tasks' "awaiting
 * reply" (started directly until the workbench that opens it runs), the rows of the message list,
 * typing and sending, and a message arriving from the other side.
 */
public final class ChatScreens {
    private ChatScreens() {
    }

    /** Opens the one chat awaiting reply; returns once its consultation has loaded. */
    public static PatientChatActivity openPatientChat(AppRunner app, Context context) {
        PendingTaskActivity tasks = (PendingTaskActivity) app.start(new Intent(context, PendingTaskActivity.class).putExtra("liveNum", 0));
        ListView waiting = find(tasks.findViewById(R.id.container), ListView.class);
        assertTrue(app.runUntil(() -> waiting.getChildCount() == 1, 3000));
        waiting.performItemClick(waiting.getChildAt(0), 0, 0);
        PatientChatActivity chat = app.runUntilOnTop(PatientChatActivity.class, 3000);
        assertNotNull(chat);
        TextView title = chat.findViewById(R.id.tvTitle);
        assertTrue(app.runUntil(() -> title.getText().toString().endsWith("岁"), 5000));
        return chat;
    }

    public static ListView list(PatientChatActivity chat) {
        return find(chat.findViewById(R.id.layout_chat), ListView.class);
    }

    /** The texts of every row of the list, as the rows draw them, one string per row. */
    public static String rows(ListView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            all.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return all.toString();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                s.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return s.toString();
    }

    public static void send(View root, String text) {
        find(root, MsgEditText.class).setText(text);
        AppRunner.click(root, "发送");
    }

    public static EMMessage deliver(String from, String name, String text, String toid) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.setAttribute("n", name);
        if (toid != null) {
            message.setAttribute("toid", toid);
        }
        message.addBody(new EMTextMessageBody(text));
        EMClient.getInstance().chatManager().deliverIncoming(message);
        return message;
    }
}
