/*
 * Wraps one focusable, full-width popup with a white background. Show and dismiss check isShowing
 * first, so a repeated call does nothing.
 */
package com.elrivia.help.view.mcalendar.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-width popup around a content view, closed by a tap outside it.
 */
public class PopupWindowFactory {

    private final PopupWindow popupWindow;

    public PopupWindowFactory(Context context, View view) {
        // Width fills the window and height follows the content view.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public void showAsDropDown(View anchor) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
