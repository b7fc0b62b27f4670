/*
 * Shows patient conversations in a ListView whose inner adapter reads the items list this view
 * owns. Callers hand in a list through init or setPatientConversationList, which copy it and
 * redraw. Each row is built from the conversation itself, the locally stored patient if there is
 * one, and the order bean. A tap reads the tapped conversation's last message to pick the order to
 * open.
 */
package com.elrivia.help.fragment.work.course.task.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.bean.work.PatientConversation;
import com.elrivia.help.db.Patient;
import com.elrivia.help.single.DoctorManager;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.MntExtendedAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversations of patients waiting for an answer: name, last message, unread count and the sum of
 * their orders; a tap opens the patient's chat on the order its last message names.
 */
public class ReplyList extends ListView {
    /**
     * An owned copy of the caller's list; a position in it is the row position used by both the
     * adapter and the click listener.
     */
    private final List<PatientConversation> items = new ArrayList<>();
    private final RowAdapter adapter = new RowAdapter();

    public ReplyList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        // position indexes items directly, which holds only while no header views are added to
        // this ListView.
        setOnItemClickListener((parent, view, position, id) -> {
            EMConversation conversation = items.get(position).getConversation();
            EMMessage last = conversation.getLastMessage();
            // A conversation with no messages opens the chat with a null order; otherwise it
            // passes the TOID attribute of the last message, or null if that message has none.
            PatientChatActivity.actionStart(getContext(), conversation.conversationId(),
                    last == null ? null : last.getStringAttribute(MntExtendedAttribute.TOID, null));
        });
    }

    public void init(List<PatientConversation> conversations) {
        setPatientConversationList(conversations);
    }

    /**
     * The rows shown: the latest list the server matched (what init got may hold earlier pulls too).
     */
    public void setPatientConversationList(List<PatientConversation> conversations) {
        // Copies the caller's list rather than keeping it, so later changes to that list show only
        // after another call; an empty list leaves the ListView empty.
        items.clear();
        items.addAll(conversations);
        adapter.notifyDataSetChanged();
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public PatientConversation getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids change whenever the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and every field below is set again, so no row keeps text
            // from the conversation it showed before.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.item_reply_conversation, parent, false);
            PatientConversation item = items.get(position);
            EMConversation conversation = item.getConversation();
            Patient patient = DoctorManager.getInstance().getPatient(conversation.conversationId());
            String name = conversation.conversationId();
            // The locally stored patient's name wins. Otherwise the name comes from the Name
            // attribute of the latest received message that carries one, and failing that the
            // conversation id is used. Passing the current name as the default keeps an earlier
            // match when a later message lacks the attribute.
            for (EMMessage message : conversation.getAllMessages()) {
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    name = message.getStringAttribute(MntExtendedAttribute.Name, name);
                }
            }
            ((TextView) row.findViewById(R.id.tv_name)).setText(patient != null ? patient.getCustName() : name);
            // A text body shows its text, any other body shows a fixed placeholder, and no message
            // at all shows an empty line.
            EMMessage last = conversation.getLastMessage();
            ((TextView) row.findViewById(R.id.tv_message)).setText(last == null ? ""
                    : last.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) last.getBody()).getMessage() : "[消息]");
            TextView unread = row.findViewById(R.id.tv_unread);
            unread.setText(String.valueOf(conversation.getUnreadMsgCount()));
            // With zero unread messages the badge is hidden, so it never shows "0".
            unread.setVisibility(conversation.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
            // A missing bean or missing sum leaves the amount empty; a sum of "12.50" shows as
            // ¥12.50.
            String sum = item.getPendingReplyCommodityBean() == null ? null : item.getPendingReplyCommodityBean().getOrderMoneySum();
            ((TextView) row.findViewById(R.id.tv_amount)).setText(sum == null ? "" : "¥" + sum);
            return row;
        }
    }
}
