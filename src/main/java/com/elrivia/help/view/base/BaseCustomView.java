package com.elrivia.help.view.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The compound-view base under the package its subclasses import; the template is
 * view.mcalendar.BaseCustomView.
 */
public abstract class BaseCustomView extends com.elrivia.help.view.mcalendar.BaseCustomView {

    public BaseCustomView(Context context) {
        super(context);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
