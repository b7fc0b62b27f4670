/*
 * Stand-in for EaseUI 3.x's EaseChatRow, written for this project from the project's chat rows (the
 * forked kit is not served). One message row: a small header (sender name, time, a failed send) above
 * the content the subclass inflates into it; that content is the bubble, whose click goes to the list's
 * item listener first and then to the row's presenter. Built in code.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class EaseChatRow extends LinearLayout {
    protected Context context;
    protected LayoutInflater inflater;
    protected EMMessage message;
    protected int position;
    protected BaseAdapter adapter;
    protected View bubbleLayout;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    protected EaseMessageListItemStyle itemStyle;
    private final TextView header;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        header = new TextView(context);
        header.setTextSize(11);
        header.setTextColor(Color.GRAY);
        addView(header);
        onInflateView();
        bubbleLayout = getChildCount() > 1 ? getChildAt(getChildCount() - 1) : this;
        onFindViewById();
    }

    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener listener,
                          final EaseChatRowPresenter presenter, EaseMessageListItemStyle itemStyle) {
        this.message = message;
        this.position = position;
        this.itemClickListener = listener;
        this.itemStyle = itemStyle;
        setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        bubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((itemClickListener == null || !itemClickListener.onBubbleClick(EaseChatRow.this.message)) && presenter != null) {
                    presenter.onBubbleClick(EaseChatRow.this.message);
                }
            }
        });
        bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(EaseChatRow.this.message, bubbleLayout);
                }
                return true;
            }
        });
        onSetUpView();
        updateView(message);
    }

    /** Shows the message's current state (a send in progress, sent or failed). */
    public void updateView(EMMessage msg) {
        message = msg;
        String name = msg.getStringAttribute("n", msg.direct() == EMMessage.Direct.SEND ? "" : msg.getFrom());
        boolean showName = msg.direct() == EMMessage.Direct.RECEIVE && (itemStyle == null || itemStyle.isShowUserNick());
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(msg.getMsgTime()));
        header.setText((showName ? name + "  " : "") + time + (msg.status() == EMMessage.Status.FAIL ? "  发送失败" : ""));
        onViewUpdate(msg);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected abstract void onViewUpdate(EMMessage msg);
}
