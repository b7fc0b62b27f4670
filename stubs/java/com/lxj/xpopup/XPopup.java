/*
 * Replaces XPopup's builder (com.lxj.xpopup.XPopup). A stand-in written for this project: only the
 * members the app calls.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        /** The popup opens just below this view. */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /** A tap on the shadow closes the popup and also reaches the view under it. */
        public Builder isClickThrough(boolean clickThrough) {
            popupInfo.isClickThrough = clickThrough;
            return this;
        }

        /** On show, the first text field of the popup takes the focus and the keyboard. */
        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        /** The popup never moves for the keyboard here. */
        public Builder moveUpToKeyboard(boolean moveUp) {
            return this;
        }

        /** Dragging is not offered here: the popup closes by a tap on the shadow or Back. */
        public Builder enableDrag(boolean enableDrag) {
            return this;
        }

        /** Every popup here is taken off the screen on dismiss and rebuilt only by a new one. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
