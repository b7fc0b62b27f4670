/*
 * Presenter for patient image messages, built on the file presenter and drawing each message with
 * an EaseChatPatientRowImage. Receiving a message refreshes the row and keeps it updated from
 * status callbacks, and tapping the bubble opens an image preview.
 */
package com.elrivia.help.hx.chat;

import android.content.Context;
import android.widget.BaseAdapter;

import com.elrivia.help.activity.patient.community.PicPreviewActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatFilePresenter;

import java.util.Collections;

public class EaseChatPatientImagePresenter extends EaseChatFilePresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatPatientRowImage(cxt, message, position, adapter);
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {
        super.handleReceiveMessage(message);
        // Refreshes once right away and then again on success, on error and at each progress step,
        // so the row follows the transfer state.
        getChatRow().updateView(message);
        message.setMessageStatusCallback(new EMCallBack() {

            @Override
            public void onSuccess() {
                getChatRow().updateView(message);
            }

            @Override
            public void onError(int code, String error) {
                getChatRow().updateView(message);
            }

            @Override
            public void onProgress(int progress, String status) {
                getChatRow().updateView(message);
            }

        });
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // Only the "remotePath" parameter is used, and the preview opens at index 0 of a one-item
        // list; the base click handling is not called.
        String ossKey = ((EMCustomMessageBody)message.getBody()).getParams().get("remotePath");
        PicPreviewActivity.launch(getContext(), 0, Collections.singletonList(ossKey));
    }
}
