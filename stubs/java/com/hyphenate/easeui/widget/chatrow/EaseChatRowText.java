/*
 * Stand-in for EaseUI 3.x's default text row, written for this project (the forked kit is not served):
 * the text of a text message, the kit's short label of any other message ([图片], [语音] ...), or the
 * notice of a recalled message, in a bubble coloured by direction. Built in code.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.easeui.utils.MntEaseRecallManager;

public class EaseChatRowText extends EaseChatRow {
    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        float dp = getResources().getDisplayMetrics().density;
        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setMaxWidth((int) (240 * dp));
        contentView.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
        addView(contentView);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        if (MntEaseRecallManager.isSendRecallMessage(message)) {
            contentView.setText("你撤回了一条消息");
        } else if (MntEaseRecallManager.isReceivedRecallMessage(message)) {
            contentView.setText("\"" + message.getStringAttribute("n", "对方") + "\" 撤回了一条消息");
        } else if (message.getBody() instanceof EMTextMessageBody) {
            contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
        } else {
            contentView.setText(HxChatHelper.getMessageText(message));
        }
        Drawable styled = itemStyle == null ? null : sent ? itemStyle.getMyBubbleBg() : itemStyle.getOtherBubbleBg();
        if (styled != null) {
            contentView.setBackground(styled);
        } else {
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            bg.setColor(Color.parseColor(sent ? "#C9E4FF" : "#F1F1F1"));
            contentView.setBackground(bg);
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        contentView.setAlpha(msg.status() == EMMessage.Status.INPROGRESS ? 0.6f : 1f);
    }
}
