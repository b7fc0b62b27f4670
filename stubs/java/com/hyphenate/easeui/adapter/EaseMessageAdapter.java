/*
 * Stand-in for EaseUI 3.x's EaseMessageAdapter, written for this project (the forked kit is not
 * served): the messages of one conversation of the IM client, oldest first, each shown through the
 * row presenter that the custom row provider gives, or else the default text row. A recalled message
 * shows the recall notice; the recall messages themselves are not shown.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.MntEaseRecallManager;
import com.hyphenate.easeui.utils.MntExtendedAttribute;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike EaseUI, whose refresh is posted through a handler and also marks the conversation's
 * messages as read, refresh here rebuilds the list at once on the calling thread and leaves the
 * unread flags as they are.
 */
public class EaseMessageAdapter extends BaseAdapter {
    protected final Context context;
    protected final ListView listView;
    protected final EMConversation conversation;
    public List<EMMessage> messages = new ArrayList<>();
    protected EaseCustomChatRowProvider customRowProvider;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    protected EaseMessageListItemStyle itemStyle;

    public EaseMessageAdapter(Context context, String toChatUsername, int chatType, ListView listView) {
        this.context = context;
        this.listView = listView;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
    }

    public void refresh() {
        List<EMMessage> shown = new ArrayList<>();
        for (EMMessage message : conversation.getAllMessages()) {
            if (!(message.getBody() instanceof EMCustomMessageBody)
                    || !MntExtendedAttribute.EVENT_RECALL.equals(((EMCustomMessageBody) message.getBody()).event())) {
                shown.add(message);
            }
        }
        messages = shown;
        notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refreshSeekTo(Integer.MAX_VALUE);
    }

    public void refreshSeekTo(int position) {
        refresh();
        listView.setSelection(Math.max(0, Math.min(position, getCount() - 1)));
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRowPresenter presenter = null;
        boolean recalled = MntEaseRecallManager.isSendRecallMessage(message) || MntEaseRecallManager.isReceivedRecallMessage(message);
        if (!recalled) {
            presenter = createPresenter(message, position);
        }
        if (presenter == null) {
            presenter = new DefaultPresenter();
        }
        // convertView is ignored, so every call builds a new row, whereas EaseUI reuses the
        // recycled view and the presenter it keeps as that view's tag.
        EaseChatRow row = presenter.createChatRow(context, message, position, this);
        presenter.setup(message, position, itemClickListener, itemStyle);
        return row;
    }

    /** The custom row provider's presenter for the message, or null for the default row. */
    protected EaseChatRowPresenter createPresenter(EMMessage message, int position) {
        return customRowProvider == null ? null : customRowProvider.getCustomChatRow(message, position, this);
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider provider) {
        customRowProvider = provider;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemStyle(EaseMessageListItemStyle itemStyle) {
        this.itemStyle = itemStyle;
    }

    /** The text row; a voice message plays when its bubble is tapped. */
    private static class DefaultPresenter extends EaseChatRowPresenter {
        @Override
        protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
            return new EaseChatRowText(cxt, message, position, adapter);
        }

        @Override
        public void onBubbleClick(EMMessage message) {
            if (message.getBody() instanceof EMCustomMessageBody
                    && MntExtendedAttribute.EVENT_VOICE.equals(((EMCustomMessageBody) message.getBody()).event())) {
                EaseChatRowVoicePlayer.getInstance(getContext()).play(
                        ((EMCustomMessageBody) message.getBody()).getParams().get(MntExtendedAttribute.REMOTEPATH));
            }
        }
    }
}
