/*
 * Wraps a ListView that shows one conversation's messages through EasePatientMessageAdapter. The
 * XML constructors parse bubble and avatar attributes into itemStyle before inflating the list
 * layout. The adapter exists only after init(String, int, provider), so the refresh and setter
 * methods with null checks do nothing before it, while clearMessages, setMessage, recallMessage
 * and getItem need it. recallMessage marks a message as recalled by id and redraws the list.
 */
package com.elrivia.help.hx.chat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elrivia.help.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EasePatientChatMessageList extends RelativeLayout {
    protected static final String TAG = "EaseChatMessageList";

    protected Context context;
    protected ListView listView;

    protected EasePatientMessageAdapter messageAdapter;
    protected EMConversation conversation;
    protected EaseMessageListItemStyle itemStyle;
    protected String toChatUsername;
    protected int chatType;

    public EasePatientChatMessageList(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is ignored; this delegates to the two-argument constructor.
        this(context, attrs);
    }

    public EasePatientChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);

        parseStyle(context, attrs);
        init(context);
    }

    /**
     * This constructor skips parseStyle, so itemStyle stays null and init passes a null style to
     * the adapter.
     */
    public EasePatientChatMessageList(Context context) {
        super(context);
        init(context);
    }

    /**
     * clear all the chat history
     */
    public void clearMessages(){
        messageAdapter.clearMessages();
    }

    public void setMessage(EMMessage ...messages) {
        // A null varargs array is ignored; an empty array is passed on to the adapter.
        if(messages != null){
            messageAdapter.setMessages(messages);
        }
    }

    private void init(Context context){
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.chat_message_list, this);
        listView = findViewById(R.id.list);
    }


    /**
     * init widget
     */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider provider){
        this.chatType = chatType;
        this.toChatUsername = toChatUsername;

        // The true flag asks the SDK to create the conversation when none exists yet.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);

        // The adapter must exist before the style and provider are handed to it; attaching it to
        // the list and selecting the last message come after.
        messageAdapter = new EasePatientMessageAdapter(context, toChatUsername, chatType, listView);
        messageAdapter.setItemStyle(itemStyle);
        messageAdapter.setCustomChatRowProvider(provider);
        listView.setAdapter(messageAdapter);

        refreshSelectLast();
    }


    protected void parseStyle(Context context, AttributeSet attrs){
        // The TypedArray is recycled at the end once all values are read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseChatMessageList);
        EaseMessageListItemStyle.Builder itemStyleBuilder = new EaseMessageListItemStyle.Builder();

        // Defaults apply when attributes are unset: avatar shown, nickname hidden, and null bubble
        // drawables.
        boolean showAvatar = ta.getBoolean(R.styleable.EaseChatMessageList_easeChatMessageList_showAvatar, true);
        boolean showUserNick = ta.getBoolean(R.styleable.EaseChatMessageList_easeChatMessageList_showUserNick, false);
        Drawable myBubbleBg = ta.getDrawable(R.styleable.EaseChatMessageList_easeChatMessageList_myBubbleBg);
        Drawable otherbBubbleBg = ta.getDrawable(R.styleable.EaseChatMessageList_easeChatMessageList_otherBubbleBg);



        itemStyleBuilder.showAvatar(showAvatar)
                .showUserNick(showUserNick)
                .myBubbleBg(myBubbleBg)
                .otherBuddleBg(otherbBubbleBg);


        itemStyle = itemStyleBuilder.build();

        ta.recycle();
    }

    public void refresh(){
        if(messageAdapter != null){
            messageAdapter.refresh();
        }
    }

    public void recallMessage(String id){
        // Scans from the newest message backwards and stops at the first whose message id or "tmi"
        // attribute (default "") equals id, so only the latest match gets the "recall" timestamp;
        // the list refreshes even when nothing matched.
        for (int i = messageAdapter.messages.size() - 1; i >= 0; i--) {//降序遍历
            EMMessage message = messageAdapter.messages.get(i);
            String msgId = message.getMsgId();
            String tmi = message.getStringAttribute("tmi", "");
            if(TextUtils.equals(id, msgId) || TextUtils.equals(id, tmi)){
                message.setAttribute("recall", System.currentTimeMillis());
                break;
            }
        }
        refresh();
    }

    public void refreshSelectLast(){
        if(messageAdapter != null){
            messageAdapter.refreshSelectLast();
        }
    }

    public void refreshSeekTo(int position){
        if(messageAdapter != null){
            messageAdapter.refreshSeekTo(position);
        }
    }

    public void scrollTo(int position){
        // Animates the scroll without refreshing data, unlike refreshSeekTo, which goes through
        // the adapter.
        listView.smoothScrollToPosition(position);
    }

    public ListView getListView(){
        return listView;
    }

    public EMMessage getItem(int position){
        return messageAdapter.getItem(position);
    }

    public void setShowUserNick(boolean showUserNick){
        itemStyle.setShowUserNick(showUserNick);
    }

    public boolean isShowUserNick(){
        return itemStyle.isShowUserNick();
    }

    /**
     * set click listener
     */
    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener){
        // A listener set before init is dropped, because the adapter does not exist yet.
        if(messageAdapter != null){
            messageAdapter.setItemClickListener(listener);
        }
    }

    /**
     * set custom chat row provider
     */
    public void setCustomChatRowProvider(EaseCustomChatRowProvider rowProvider){
        if(messageAdapter != null){
            messageAdapter.setCustomChatRowProvider(rowProvider);
        }
    }



}
