/*
 * Turns each patient chat conversation into a list row. getView() picks the shown name and avatar
 * from the conversation's received messages first, then from the stored patient, and last from the
 * conversation id. The second line comes from secondaryText(), which asks the optional helper and
 * falls back to the chat SDK's message text. The time and unread badge come from the conversation
 * itself.
 */
package com.elrivia.help.adapter.patient;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrivia.help.R;
import com.elrivia.help.db.Patient;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.DateUtil;
import com.elrivia.help.util.RedDotUtil;
import com.elrivia.help.view.PatientConversationList;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.HxChatHelper;

import java.util.Date;
import java.util.List;

/**
 * Rows of chats with patients: the patient's avatar and name (from their messages, else the stored
 * patient), the last message, its time and the unread count.
 */
public class PatientConversationAdapter extends ArrayAdapter<EMConversation> {
    private PatientConversationList.EaseConversationListHelper cvsListHelper;

    public PatientConversationAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
    }

    public void setCvsListHelper(PatientConversationList.EaseConversationListHelper cvsListHelper) {
        this.cvsListHelper = cvsListHelper;
    }

    /** The second line of a row: the helper's text of the last message, else its short text. */
    protected String secondaryText(EMMessage lastMessage) {
        // If there is no helper, or the helper returns null, the SDK's plain text of the message
        // is used.
        String text = cvsListHelper == null ? null : cvsListHelper.onSetItemSecondaryText(lastMessage);
        return text != null ? text : HxChatHelper.getMessageText(lastMessage);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Views are looked up by id on every call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_patient_conversation, parent, false);
        EMConversation conversation = getItem(position);
        EMMessage last = conversation.getLastMessage();
        EMMessage fromPatient = null;
        // Every message is scanned without stopping, so the last received message carrying an "n"
        // attribute wins. If messages 2 and 5 both have one, message 5 supplies the name and
        // avatar.
        for (EMMessage message : conversation.getAllMessages()) {
            if (message.direct() == EMMessage.Direct.RECEIVE && message.getStringAttribute("n", null) != null) {
                fromPatient = message;
            }
        }
        // The stored patient is looked up by the conversation id.
        Patient patient = DoctorManager.getInstance().getPatient(conversation.conversationId());
        // The name comes from the message's "n", then from a non-empty stored name, and otherwise
        // from the conversation id. A row is therefore never left without text.
        String name = fromPatient != null ? fromPatient.getStringAttribute("n", null)
                : patient != null && !TextUtils.isEmpty(patient.getCustName()) ? patient.getCustName() : conversation.conversationId();
        // Once a message supplied the name, the avatar comes from that message's "a" even if it is
        // null. The stored portrait is used only when no such message exists.
        String avatar = fromPatient != null ? fromPatient.getStringAttribute("a", null)
                : patient != null ? patient.getCustHeadSculpture() : null;
        ((TextView) view.findViewById(R.id.tv_name)).setText(name);
        // The placeholder shows while the avatar loads.
        Glide.with(getContext()).load(avatar).placeholder(R.mipmap.ic_load_error).into((ImageView) view.findViewById(R.id.iv_avatar));
        ((TextView) view.findViewById(R.id.tv_message)).setText(last == null ? "" : secondaryText(last));
        ((TextView) view.findViewById(R.id.tv_time)).setText(last == null ? "" : DateUtil.format(new Date(last.getMsgTime()), "MM-dd HH:mm"));
        TextView unread = view.findViewById(R.id.tv_unread);
        // The badge text comes from RedDotUtil, and a zero count hides the badge entirely.
        unread.setText(RedDotUtil.reformText(conversation.getUnreadMsgCount()));
        unread.setVisibility(conversation.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
        return view;
    }
}
