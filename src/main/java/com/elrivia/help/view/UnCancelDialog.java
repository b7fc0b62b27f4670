/*
 * Plain dialog using the CertificationDialog style. The public factory builds one that shows the
 * loading layout, and its flag decides whether a touch outside the window cancels it.
 */
package com.elrivia.help.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.elrivia.help.R;

public class UnCancelDialog extends Dialog {

    public static UnCancelDialog getInstance(Context context, boolean boo) {
        return new UnCancelDialog(context, boo);
    }

    private UnCancelDialog(Context context, int theme) {
        // The theme argument is not used, and the style is fixed.
        super(context, R.style.CertificationDialog);

    }

    private UnCancelDialog(Context context, boolean boo) {
        super(context, R.style.CertificationDialog);
        setContentView(R.layout.layout_dialog_loaded);
        // Passing false stops touches outside the window from dismissing it, while cancelling by
        // back press stays at Dialog's default.
        setCanceledOnTouchOutside(boo);

    }

    private UnCancelDialog(Activity context) {
        this(context, R.style.CertificationDialog);
    }

}
