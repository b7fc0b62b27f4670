/*
 * A ListView of hyphenate EMConversation items backed by PatientConversationAdapter. The caller
 * must call init with a list before getItem or filter, because the adapter is created there.
 * refresh only posts a message to the handler, and at most one is pending at a time, so several
 * refresh calls before it runs lead to a single notifyDataSetChanged.
 */
package com.elrivia.help.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ListView;

import com.elrivia.help.adapter.patient.PatientConversationAdapter;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class PatientConversationList extends ListView {
    /**
     * The what code of the message that refresh posts and the handler turns into
     * notifyDataSetChanged.
     */
    protected final int MSG_REFRESH_ADAPTER_DATA = 0;

    protected Context context;
    protected int primarySize;
    protected int secondarySize;
    protected float timeSize;
    protected int primaryColor;
    protected int secondaryColor;
    protected int timeColor;
    protected PatientConversationAdapter adapter;
    protected List<EMConversation> conversations = new ArrayList<EMConversation>();
    protected List<EMConversation> passedListRef = null;
    /**
     * Passed to each adapter that init creates; it may be set before init through
     * setConversationListHelper.
     */
    private EaseConversationListHelper conversationListHelper;

    public PatientConversationList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public PatientConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
    }

    /**
     * Passing no helper keeps any helper set earlier.
     */
    public void init(List<EMConversation> conversationList) {
        init(conversationList, null);
    }

    public void init(List<EMConversation> conversationList, EaseConversationListHelper helper) {
        // Stores the caller's list object itself, not a copy.
        conversations = conversationList;

        // A null helper leaves the existing conversationListHelper in place.
        if (helper != null) {
            conversationListHelper = helper;
        }
        // Each init call builds a new adapter and replaces the previous one on the list.
        adapter = new PatientConversationAdapter(context, 0, conversationList);
        adapter.setCvsListHelper(conversationListHelper);
        setAdapter(adapter);
    }

    /**
     * adapter is null until init runs, so calling this earlier throws NullPointerException.
     */
    public EMConversation getItem(int position) {
        return adapter.getItem(position);
    }

    public void refresh() {
        // Skips posting while a refresh message is still queued, so repeated calls merge into one
        // redraw.
        if (!handler.hasMessages(MSG_REFRESH_ADAPTER_DATA)) {
            handler.sendEmptyMessage(MSG_REFRESH_ADAPTER_DATA);
        }
    }

    public void filter(CharSequence str) {
        adapter.getFilter().filter(str);
    }

    /**
     * A Handler built with no Looper argument uses the looper of the constructing thread, so
     * handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_ADAPTER_DATA:
                    // The guard makes a refresh before init do nothing.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only adapters built by later init calls get this helper; the current adapter keeps the one
     * it was given.
     */
    public void setConversationListHelper(EaseConversationListHelper helper) {
        conversationListHelper = helper;
    }

    public interface EaseConversationListHelper {

        String onSetItemSecondaryText(EMMessage lastMessage);
    }
}
