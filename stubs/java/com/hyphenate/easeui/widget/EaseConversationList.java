/*
 * Stand-in for EaseUI 3.x's EaseConversationList, written for this project (the forked kit is not
 * served). The project's own conversation lists use only its helper, which gives the second line of a
 * conversation row from its last message.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMMessage;

public class EaseConversationList extends ListView {

    public interface EaseConversationListHelper {
        String onSetItemSecondaryText(EMMessage lastMessage);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
