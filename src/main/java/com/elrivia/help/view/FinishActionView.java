/*
 * A dialog whose content is toast_image_layout, inflated when the dialog is built. Every
 * constructor runs init, so textView is ready before setInfo is called. The one-argument
 * constructor uses the finishDialogTransparent theme.
 */
package com.elrivia.help.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.help.R;

public class FinishActionView extends Dialog {
    protected View view;
    protected TextView textView;

    public FinishActionView(Context context) {
        super(context, R.style.finishDialogTransparent);
        init(context);
    }

    public FinishActionView(Context context, int themeId) {
        super(context, themeId);
        init(context);
    }


    protected FinishActionView(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }



    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.toast_image_layout, null);
        textView = view.findViewById(R.id.tv_message);

        // MATCH_PARENT makes the content fill the dialog window, and cancelable lets back press
        // dismiss it.
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setCancelable(true);
    }

    /**
     * Replaces the message text; it can be called before or after show.
     */
    public void setInfo(String info){
        textView.setText(info);
    }
}
