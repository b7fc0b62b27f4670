/*
 * Feeds every touch to a ScaleGestureDetector whose listener multiplies the view's own scale by
 * each pinch step; other touches fall through to the normal image view handling.
 */
package com.gallenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that two fingers zoom between its own size and four times that.
 */
public class PinchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector detector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // At scale 3.5 a factor of 1.5 gives 5.25, kept at 4; at scale 1 a factor of 0.8
                // gives 0.8, kept at 1.
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * d.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // While a pinch is under way the event is consumed; otherwise normal handling, such as
        // clicks, gets it.
        return detector.isInProgress() || super.onTouchEvent(event);
    }
}
