/*
 * Builds an XPopup partial-shadow popup anchored to a view, with touches passing through and the
 * soft keyboard opened automatically, shows it at once and returns it so the caller can dismiss it
 * later.
 */
package com.elrivia.help.util;

import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class MntDialogHelper {

    public <W extends PartShadowPopupView> PartShadowPopupView showPartShadow(View view, W w, SimpleCallback simpleCallback) {
        PartShadowPopupView partShadow = (PartShadowPopupView) new XPopup.Builder(view.getContext())
                .atView(view)
                .isClickThrough(true)
                .autoOpenSoftInput(true)
                .setPopupCallback(simpleCallback)
                .asCustom(w);
        partShadow.show();
        return partShadow;
    }

}
