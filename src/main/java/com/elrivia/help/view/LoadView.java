/*
 * Dialog that hands its look to LoadingDialogManager with the given message. The cancelable flag
 * decides whether the back key can dismiss it.
 */
package com.elrivia.help.view;

import android.app.Dialog;
import android.content.Context;

import com.gallenix.widget.loading.LoadingDialogManager;

/**
 * Progress dialog with a message, shown during uploads.
 */
public class LoadView extends Dialog {

    public LoadView(Context context, String message, boolean cancelable) {
        super(context);
        LoadingDialogManager.setUp(this, context).setText(message);
        setCancelable(cancelable);
    }
}
