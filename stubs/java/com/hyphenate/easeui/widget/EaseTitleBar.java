/*
 * Stand-in for EaseUI 3.x's EaseTitleBar, written for this project (the forked kit is not served):
 * the title bar view of the call screens' layouts, which the screens only hide.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class EaseTitleBar extends RelativeLayout {

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
