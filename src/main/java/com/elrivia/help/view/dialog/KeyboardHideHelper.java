package com.elrivia.help.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard and reports when it is gone: at once if it was not showing, otherwise
 * after the window has had time to resize.
 */
public class KeyboardHideHelper {

    private static final long HIDE_DELAY = 200;

    public interface HideListener {
        void onKeyboardHide();
    }

    public void hideKeyboard(Activity activity, final HideListener listener) {
        View focus = activity.getCurrentFocus();
        View decor = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean hidden = imm != null && imm.hideSoftInputFromWindow(
                (focus != null ? focus : decor).getWindowToken(), 0);
        if (hidden) {
            decor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onKeyboardHide();
                }
            }, HIDE_DELAY);
        } else {
            listener.onKeyboardHide();
        }
    }
}
