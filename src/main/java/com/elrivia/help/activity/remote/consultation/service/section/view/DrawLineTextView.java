/*
 * TextView whose text is always drawn with a strike-through line.
 */
package com.elrivia.help.activity.remote.consultation.service.section.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawLineTextView extends TextView {
    public DrawLineTextView(Context context) {
        this(context, null);
    }

    public DrawLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Paint paint = getPaint();
        // setFlags replaces all of the paint's flags, so only strike-through and anti-aliasing
        // stay set.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
    }

}
