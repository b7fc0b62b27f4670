/*
 * A dialog filled with the view_nodata layout, inflated in init, which every constructor calls.
 * The root view, text and image are kept as protected fields. setInfo changes only the text.
 */
package com.elrivia.help.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.help.R;

public class NoDataDialogView extends Dialog {
    protected View view;
    protected TextView textView;
    protected ImageView imageView;

    /**
     * Uses the platform default dialog theme; the themeId constructor lets callers choose one.
     */
    public NoDataDialogView(Context context) {
        super(context);
        init(context);
    }

    public NoDataDialogView(Context context, int themeId) {
        super(context, themeId);
        init(context);
    }


    protected NoDataDialogView(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }



    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.view_nodata, null);
               imageView = view.findViewById(R.id.imageView);
        textView = view.findViewById(R.id.tvText);

        // MATCH_PARENT makes the layout fill the dialog window, and cancelable lets back press
        // close it.
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setCancelable(true);
    }

    /**
     * textView is looked up in init, so this can be called right after construction.
     */
    public void setInfo(String info){
       textView.setText(info);
    }
}
