/*
 * Replaces XPopup's popup settings (com.lxj.xpopup.core.PopupInfo). A stand-in written for this
 * project.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public View atView;
    public boolean isClickThrough;
    public boolean autoOpenSoftInput;
    public SimpleCallback xPopupCallback;
}
