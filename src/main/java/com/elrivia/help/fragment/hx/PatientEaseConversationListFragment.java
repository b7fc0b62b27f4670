/*
 * Shows single chats with patients, newest first, in a list view built in code beneath a
 * connection-error banner. The list field is shared with the view: refresh clears it, refills it
 * from loadConversationList (which subclasses override to filter), redraws the view and tells the
 * no-data callback. Refresh runs on setup, on resume, on each SDK message and on the local
 * new-message broadcast. setUpView registers those listeners and onDestroyView removes them. A tap
 * opens the patient chat with the conversation id and the TOID attribute of the row's last
 * message.
 */
package com.elrivia.help.fragment.hx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrivia.help.HxEaseuiHelper;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.view.PatientConversationList;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.easeui.utils.MntExtendedAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chats with patients, newest first; a tap opens the chat of the consultation its last message
 * belongs to. Updates as messages arrive and shows when the chat server is not reachable.
 */
public class PatientEaseConversationListFragment extends EaseBaseFragment {

    public interface ConversationNodataCallBack {
        void noData();

        void hasData();
    }

    /**
     * Handed to the list view once in initView; refresh changes it in place, so the view sees the
     * new contents without being set up again.
     */
    protected final List<EMConversation> conversationList = new ArrayList<>();
    protected PatientConversationList conversationListView;
    private TextView errorItem;
    private ConversationNodataCallBack nodataCallBack;

    /**
     * The refresh is posted through the list view so that it runs on the UI thread whatever thread
     * delivers the messages.
     */
    private final EMMessageListener messageListener = messages -> conversationListView.post(this::refresh);

    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            // Also posted through a view; the banner only shows or hides and does not try to
            // reconnect.
            errorItem.post(() -> errorItem.setVisibility(View.GONE));
        }

        @Override
        public void onDisconnected(int error) {
            errorItem.post(() -> errorItem.setVisibility(View.VISIBLE));
        }
    };

    private final BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    public void setNodataCallBack(ConversationNodataCallBack nodataCallBack) {
        this.nodataCallBack = nodataCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        errorItem = new TextView(getContext());
        errorItem.setText("聊天服务器连接不可用");
        errorItem.setGravity(Gravity.CENTER);
        errorItem.setPadding(0, 24, 0, 24);
        errorItem.setBackgroundColor(Color.parseColor("#FFE9E9"));
        // This sets the banner from the connection state at creation time; later changes come
        // through connectionListener.
        errorItem.setVisibility(EMClient.getInstance().isConnected() ? View.GONE : View.VISIBLE);
        root.addView(errorItem);
        conversationListView = new PatientConversationList(getContext(), null);
        root.addView(conversationListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    protected void initView() {
        // Must come before any refresh, because refresh redraws the view that was set up on this
        // list.
        conversationListView.init(conversationList);
        conversationListView.setOnItemClickListener((parent, view, position, id) -> {
            EMConversation conversation = conversationListView.getItem(position);
            EMMessage last = conversation.getLastMessage();
            // With no last message the second argument is null, so no attribute lookup is made on
            // a null message.
            PatientChatActivity.actionStart(getContext(), conversation.conversationId(),
                    last == null ? null : last.getStringAttribute(MntExtendedAttribute.TOID, null));
        });
    }

    @Override
    protected void setUpView() {
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().addConnectionListener(connectionListener);
        // LocalBroadcastManager delivers on the main thread, so the receiver can call refresh
        // directly.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(newMessageReceiver,
                new IntentFilter(HxEaseuiHelper.ACTION_NEW_MESSAGE));
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped if onCreateView has not built the list yet.
        if (conversationListView != null) {
            refresh();
        }
    }

    /** Loads the list again and tells the host whether there is anything to show. */
    public void refresh() {
        // Returns quietly when called before the list view exists.
        if (conversationListView == null) {
            return;
        }
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        conversationListView.refresh();
        if (nodataCallBack != null) {
            if (conversationList.isEmpty()) {
                nodataCallBack.noData();
            } else {
                nodataCallBack.hasData();
            }
        }
    }

    /** Single chats with patients that have messages, the latest first. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Group chats, conversations with no messages and any id that HxChatHelper does not
            // mark as a patient are all left out.
            if (conversation.getType() == EMConversation.EMConversationType.Chat && conversation.getLastMessage() != null
                    && HxChatHelper.getUserCharacter(conversation.conversationId()) == HxChatHelper.TYPE_PATIENT) {
                list.add(conversation);
            }
        }
        // Sorted by last message time, latest first: a message at 2000 ms comes before one at 1000
        // ms. Long.compare avoids the overflow a subtraction could cause.
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    @Override
    public void onDestroyView() {
        // These removals mirror setUpView, so the SDK and the broadcast manager stop calling
        // refresh once the view is gone.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().removeConnectionListener(connectionListener);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(newMessageReceiver);
        super.onDestroyView();
    }
}
