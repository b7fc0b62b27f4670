/*
 * Replaces XPopup's drop-down popup (com.lxj.xpopup.impl.PartShadowPopupView). A stand-in written
 * for this project: the subclass's layout hangs below the anchor view, with a shadow over the rest
 * of the screen below it.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context, Gravity.TOP);
    }
}
