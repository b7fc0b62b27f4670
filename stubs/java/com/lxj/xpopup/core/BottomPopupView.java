/*
 * Replaces XPopup's bottom sheet popup (com.lxj.xpopup.core.BottomPopupView). A stand-in written for
 * this project: the subclass's layout sits at the bottom of the screen over a shadow.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context, Gravity.BOTTOM);
    }
}
