package com.elrivia.help.view;

import android.content.Context;
import android.util.AttributeSet;

import com.hyphenate.easeui.ui.EaseOvalImageView;

/**
 * The app's rounded-corner image view: EaseOvalImageView under the name the app's layouts use.
 */
public class OvalImageView extends EaseOvalImageView {

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
