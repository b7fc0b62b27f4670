package com.elrivia.help.view.dialog;

import android.content.Context;
import android.view.View;

import com.elrivia.help.view.MyAlertDialog;

/**
 * Yes/No hint: the message (under an optional title), a yes button and, unless its text is null,
 * a no button. Either button closes the dialog after telling the listener.
 */
public class HintDialog extends MyAlertDialog {

    public interface OnButtonClickListener {
        void onYesClick();

        void onNoClick();
    }

    public HintDialog(Context context, String title, String content, String yesText, String noText,
                      final OnButtonClickListener listener) {
        super(context, 0);
        if (title == null) {
            setTitle(content);
        } else {
            setTitle(title);
            setInfo(content);
        }
        bConfirm.setText(yesText);
        if (noText == null) {
            setBCancelGone();
        } else {
            bCancel.setText(noText);
        }
        bConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onYesClick();
                }
            }
        });
        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onNoClick();
                }
            }
        });
    }
}
