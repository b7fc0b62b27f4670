/*
 * Reuses MyAlertDialog's title and message views and its confirm hook, and adds a layout change
 * and a listener adapter on top of them.
 */
package com.elrivia.help.activity.medical.association.service.myma.impl;

import android.content.Context;
import android.view.View;

import com.elrivia.help.view.MyAlertDialog;

/**
 * MyAlertDialog whose confirm listener receives a CusAlertDialog, and whose title can be hidden
 * so the message stands alone.
 */
public class CusAlertDialog extends MyAlertDialog {

    public interface OnClickListener {
        void onClick(CusAlertDialog dialog, View view);
    }

    public CusAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setTitleGone() {
        tvTitle.setVisibility(View.GONE);
        // With the title gone, the message would sit at the top edge, so its top padding is set to
        // three times its bottom padding. For example, a bottom padding of 10px gives a top of
        // 30px, and the left and right paddings are kept.
        tvInfo.setPadding(tvInfo.getPaddingLeft(), tvInfo.getPaddingBottom() * 3,
                tvInfo.getPaddingRight(), tvInfo.getPaddingBottom());
    }

    public void setOnConfirmListener(final OnClickListener listener) {
        super.setOnConfirmListener(new MyAlertDialog.OnClickListener() {
            @Override
            public void onClick(MyAlertDialog dialog, View view) {
                // Hands over the outer CusAlertDialog rather than the base-typed dialog the parent
                // passes in, so the caller's listener needs no cast.
                listener.onClick(CusAlertDialog.this, view);
            }
        });
    }
}
