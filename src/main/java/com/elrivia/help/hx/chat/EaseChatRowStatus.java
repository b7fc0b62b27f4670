/*
 * Shows a status notice in one of two layouts chosen by the "style" param and writes "text" into
 * the visible one. Style "1" fills tv_zx and shows cl_style1; style "2" fills tv_status and shows
 * cl_style2.
 */
package com.elrivia.help.hx.chat;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrivia.help.R;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.Map;

public class EaseChatRowStatus extends EaseChatRow {

    private TextView tvStatus, tvZx;
    private View style1, style2;

    public EaseChatRowStatus(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_row_status, this);
    }

    @Override
    protected void onFindViewById() {
        tvStatus = findViewById(R.id.tv_status);
        tvZx = findViewById(R.id.tv_zx);
        style1 = findViewById(R.id.cl_style1);
        style2 = findViewById(R.id.cl_style2);
    }

    @Override
    public void onSetUpView() {
        try {
            EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
            Map<String, String> params = body.getParams();
            String text = params.get("text");
            String style = params.get("style");

            // A null style makes the string switch throw NullPointerException, caught below; any
            // value other than "1" or "2" matches no case and leaves both layouts' visibility
            // unchanged.
            switch (style) {
                case "1":
                    tvZx.setText(text);
                    style1.setVisibility(VISIBLE);
                    style2.setVisibility(GONE);
                    break;
                case "2":
                    tvStatus.setText(text);
                    style1.setVisibility(GONE);
                    style2.setVisibility(VISIBLE);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
