/*
 * Replaces XPopup's popup base (com.lxj.xpopup.core.BasePopupView). A stand-in written for this
 * project: the popup is a shadow layer added over the activity's content, holding the layout of
 * getImplLayoutId; a tap on the shadow or Back closes it, and the callbacks hear show and dismiss.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x66000000;

    public PopupInfo popupInfo = new PopupInfo();
    private final FrameLayout implView;
    private final int implGravity;
    private boolean created;
    private boolean showing;

    protected BasePopupView(Context context, int implGravity) {
        super(context);
        this.implGravity = implGravity;
        implView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getMaxHeight();
                if (max > 0) {
                    int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                            ? max : Math.min(max, MeasureSpec.getSize(heightMeasureSpec));
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        setBackgroundColor(SHADOW_COLOR);
        setFocusableInTouchMode(true);
    }

    protected abstract int getImplLayoutId();

    /** Height limit of the popup's own layout in px; 0 for none. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Runs once, after the layout of getImplLayoutId has been inflated into this view. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), implView, true);
            addView(implView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, implGravity));
            created = true;
            onCreate();
        }
        showing = true;
        final View atView = popupInfo.atView;
        if (atView != null && !atView.isLaidOut()) {
            // Shown before the page is laid out (from an activity's onCreate): the anchor has no
            // place yet, so the popup is put below it once the first layout has run.
            atView.post(new Runnable() {
                @Override
                public void run() {
                    if (showing && getParent() == null) {
                        attach(content, atView);
                    }
                }
            });
        } else {
            attach(content, atView);
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    /** Adds the popup over the content, below atView when there is one. */
    private void attach(ViewGroup content, View atView) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (atView != null) {
            int[] anchor = new int[2];
            int[] origin = new int[2];
            atView.getLocationInWindow(anchor);
            content.getLocationInWindow(origin);
            params.topMargin = Math.max(0, anchor[1] + atView.getHeight() - origin[1] - content.getPaddingTop());
        }
        content.addView(this, params);
        requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput(implView);
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onShadow = event.getY() < implView.getTop() || event.getY() > implView.getBottom();
        if (event.getAction() == MotionEvent.ACTION_DOWN && onShadow) {
            // Taken off the screen after this dispatch, so the parent can still pass the touch on.
            post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return !popupInfo.isClickThrough;
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean openSoftInput(View view) {
        if (view instanceof EditText) {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (openSoftInput(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
