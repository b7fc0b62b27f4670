/*
 * A dialog that shows a spinning image. showLoading sets the layout and starts an endless
 * rotation. onStart starts it again if it is not running, and onStop cancels it when the dialog
 * hides. Both constructors end up with the CertificationDialog style.
 */
package com.elrivia.help.view;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.elrivia.help.R;

public class LoadingDialog extends Dialog {
    private ImageView mImage;
    private ObjectAnimator mRotationAnimator;

    public LoadingDialog(Context context, int theme) {
        super(context, R.style.CertificationDialog);
    }

    public LoadingDialog(Context context) {
        this(context, 0);
    }

    /**
     * Sets the content again on each call and does not call show, so the caller shows the dialog
     * afterwards.
     */
    public void showLoading() {
        setContentView(R.layout.layout_loading);
        mImage = findViewById(R.id.loading_img);
        getWindow().setDimAmount(0);
        // Cancels the old animator so two rotations never drive the same image.
        if (mRotationAnimator != null) {
            mRotationAnimator.cancel();
        }
        mRotationAnimator = ObjectAnimator.ofFloat(mImage, "rotation", 0, 360);
        setCanceledOnTouchOutside(false);
        mRotationAnimator = ObjectAnimator.ofFloat(mImage, "rotation", 0, 360);
        // One full turn from 0 to 360 degrees every 1500 ms, repeated without end.
        mRotationAnimator.setDuration(1500);
        mRotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotationAnimator.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isStarted prevents restarting an animator that showLoading already started.
        if (mRotationAnimator != null && !mRotationAnimator.isStarted()) {
            mRotationAnimator.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mRotationAnimator != null) {
            mRotationAnimator.cancel();
        }
    }
}
