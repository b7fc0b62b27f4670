/*
 * Replaces XPopup's callback adapter (com.lxj.xpopup.interfaces.SimpleCallback). A stand-in written
 * for this project: callers override the events they want.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {

    public void onShow(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }
}
