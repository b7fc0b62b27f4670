/*
 * An image view that keeps an AnimationDrawable in step with the view's state. The animation plays
 * while the view is VISIBLE, and stops on any other visibility or when the view leaves its window.
 * Both paths go through animator, which stops the drawable before any restart so that playback
 * begins again from a stopped state.
 */
package com.elrivia.help.view.image;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

public class AnimatorImageView extends AppCompatImageView {
    public AnimatorImageView(Context context) {
        this(context, null);
    }

    public AnimatorImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator(false);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        animator(visibility == VISIBLE);
    }

    public void animator(boolean isAnim) {
        try {
            // If the drawable is not an AnimationDrawable, this cast throws ClassCastException,
            // which the catch below only logs, so plain images are left untouched.
            AnimationDrawable animation = (AnimationDrawable) getDrawable();
            if (animation == null) {
                return;
            }
            animation.stop();
            if (isAnim) {
                animation.start();
            }
        } catch (Exception e) {
            Log.e("AnimatorImageView", e.getMessage());
        }
    }
}
