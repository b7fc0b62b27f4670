/*
 * Callers build the animator with setValueAnimator, register callbacks, and then call
 * startAnimator. The animator's listeners read the callback fields at each frame and at the end.
 * So whichever callback is set at that moment is used, even one set after setup or during a run.
 */
package com.elrivia.help.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * A float ValueAnimator with progress and end callbacks.
 */
public class AnimUtil {

    private ValueAnimator valueAnimator;
    private UpdateListener updateListener;
    private EndListener endListener;

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }

    /**
     * Each call replaces the held animator with a new one. With the linear interpolator the value
     * moves evenly: 0 to 100 over 1000 ms is about 50 at 500 ms.
     */
    public void setValueAnimator(float start, float end, long duration) {
        valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (updateListener != null) {
                    // getAnimatedValue returns a Float for an ofFloat animator, so the cast
                    // unboxes it.
                    updateListener.progress((float) animation.getAnimatedValue());
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.endUpdate(animation);
                }
            }
        });
    }

    /**
     * Only one update callback is held: a later call replaces the earlier one, and passing null
     * turns it off.
     */
    public void addUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Holds a single end callback with the same replace-or-clear behaviour as addUpdateListener.
     */
    public void addEndListner(EndListener listener) {
        endListener = listener;
    }

    /**
     * Does nothing until setValueAnimator has been called at least once.
     */
    public void startAnimator() {
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }
}
