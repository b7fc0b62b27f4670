package com.elrivia.help.view.dialog;

import android.content.Context;

/**
 * Collects the disposal result of a referral: the same input, count and buttons as RefuseDialog.
 */
public class DisposeDialog extends RefuseDialog {
    public DisposeDialog(Context context, OnButtonClickListener listener) {
        super(context, listener);
    }
}
