/*
 * Draws a picture message in the chat. The image view is sized from the width and height in the
 * message's custom params, and the picture is then loaded from the remote path with Glide. While
 * the message is still being sent, the picture is dimmed.
 */
package com.elrivia.help.hx.chat;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elrivia.help.R;
import com.elrivia.help.hx.util.MntChatImageCalculator;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.MntExtendedAttribute;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.Map;

/**
 * Chat row of a picture message (MNTPhoto): the picture at its remotePath, a third of the screen wide.
 */
public class EaseChatPatientRowImage extends EaseChatRow {
    private ImageView imageView;

    public EaseChatPatientRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_patient_image, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = findViewById(R.id.image);
    }

    @Override
    protected void onSetUpView() {
        // Assumes a custom body; any other body type throws ClassCastException here.
        Map<String, String> params = ((EMCustomMessageBody) message.getBody()).getParams();
        MntChatImageCalculator.formImageSize(imageView, params.get(MntExtendedAttribute.WIDTH), params.get(MntExtendedAttribute.HEIGHT));
        // The same image serves as placeholder and error image, so a failed load looks the same as
        // one still loading.
        Glide.with(context).load(params.get(MntExtendedAttribute.REMOTEPATH))
                .placeholder(R.mipmap.ic_load_error).error(R.mipmap.ic_load_error).into(imageView);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Alpha is 0.6 only while the status is INPROGRESS; success or failure restores full
        // opacity.
        imageView.setAlpha(msg.status() == EMMessage.Status.INPROGRESS ? 0.6f : 1f);
    }
}
