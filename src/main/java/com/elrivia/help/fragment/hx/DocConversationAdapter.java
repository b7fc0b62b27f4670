/*
 * Styles each conversation row after the parent adapter has built it. The name, message and time
 * texts get the colour and pixel size stored by the setters, and 0 keeps the layout's own value. A
 * row's second line comes from the helper set with setCvsListHelper when that helper returns text,
 * and otherwise from the parent. getView reads the fields every time, so a setter affects rows
 * drawn after it is called.
 */
package com.elrivia.help.fragment.hx;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.adapter.patient.PatientConversationAdapter;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.List;

/**
 * Conversation rows in the colours and text sizes of DocConversationList's attributes (0 keeps the
 * row's own); the second line comes from the kit's conversation helper when one is set.
 */
public class DocConversationAdapter extends PatientConversationAdapter {
    private EaseConversationList.EaseConversationListHelper helper;
    private int primaryColor;
    private int primarySize;
    private int secondaryColor;
    private int secondarySize;
    private int timeColor;
    /**
     * The time size is a float and the other two sizes are ints; all three are applied in pixels
     * (COMPLEX_UNIT_PX).
     */
    private float timeSize;

    public DocConversationAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
    }

    public void setCvsListHelper(EaseConversationList.EaseConversationListHelper helper) {
        this.helper = helper;
    }

    @Override
    protected String secondaryText(EMMessage lastMessage) {
        // A missing helper and a null result both fall back to the parent's text, so a helper can
        // override only some kinds of message.
        String text = helper == null ? null : helper.onSetItemSecondaryText(lastMessage);
        return text != null ? text : super.secondaryText(lastMessage);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        style((TextView) view.findViewById(R.id.tv_name), primaryColor, primarySize);
        style((TextView) view.findViewById(R.id.tv_message), secondaryColor, secondarySize);
        style((TextView) view.findViewById(R.id.tv_time), timeColor, timeSize);
        return view;
    }

    /**
     * A colour of 0 means unset, so fully transparent black can't be applied; a size of 0 or less
     * keeps the layout size. Example: color 0 and sizePx 28 changes only the size, to 28 px.
     */
    private static void style(TextView textView, int color, float sizePx) {
        if (color != 0) {
            textView.setTextColor(color);
        }
        if (sizePx > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        }
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setPrimarySize(int primarySize) {
        this.primarySize = primarySize;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setSecondarySize(int secondarySize) {
        this.secondarySize = secondarySize;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    public void setTimeSize(float timeSize) {
        this.timeSize = timeSize;
    }
}
