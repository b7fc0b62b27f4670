/*
 * Renders a rating card for a consultation from the custom params "status", "level" and "desc".
 * Status "0" styles the card as awaiting the patient's rating; any other value, including a
 * missing one, styles it as rated. The star count comes from "level", and the comment button
 * forwards a bubble click only for status "1". onViewUpdate routes the message send status to four
 * empty hooks.
 */
package com.elrivia.help.hx.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrivia.help.R;
import com.elrivia.help.view.RatingBar;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.Map;

public class EaseChatRowRating extends EaseChatRow {

    private TextView tv_status;
    private RatingBar view_rating;
    private TextView tv_comment;

    public EaseChatRowRating(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_row_received_rating, this);
    }

    @Override
    protected void onFindViewById() {
        tv_status = findViewById(R.id.tv_zx_status);
        view_rating = findViewById(R.id.view_rating);
        tv_comment = findViewById(R.id.tv_comment);
    }

    @Override
    public void onSetUpView() {
        try {
            EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
            Map<String, String> params = body.getParams();
            final String status = params.get("status");
            final String level = params.get("level");
            final String desc = params.get("desc");

            // TextUtils.equals tolerates null, so a missing status falls into the rated branch, as
            // it does in the next three lines.
            tv_status.setText(TextUtils.equals("0", status) ? "等待患者评价" : "患者已评价");

            tv_comment.setBackgroundResource((TextUtils.equals("0", status) ? R.drawable.bg_chat_uncomment_bottom : R.drawable.bg_chat_comment_bottom));
            tv_comment.setText(TextUtils.equals("0", status) ? "待评价" : "查看评价");
            tv_comment.setTextColor(TextUtils.equals("0", status) ? ContextCompat.getColor(context, R.color.color_gray_text) : ContextCompat.getColor(context, R.color.white));
            // A null or empty level gives 0 stars and "3" gives 3; a non-numeric level throws
            // NumberFormatException, caught below after the status texts are already set.
            view_rating.setSelectedNumber(TextUtils.isEmpty(level) ? 0 : Integer.parseInt(level));

            tv_comment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are forwarded only when status is exactly "1" and a listener exists;
                    // any other status leaves the button inert.
                    if(itemClickListener != null && TextUtils.equals(status, "1")){
                        itemClickListener.onBubbleClick(message);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales by screen density and adds 0.5 before truncating to round to nearest, e.g. 10dp at
     * density 2.75 gives 27.5 + 0.5 = 28px.
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Each send status maps to its own hook; all four hooks are empty, so status changes leave
        // the card as it is.
        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            default:
                break;
        }
    }

    private void onMessageCreate() {

    }

    private void onMessageSuccess() {

    }

    private void onMessageError() {

    }

    private void onMessageInProgress() {

    }
}
