/*
 * Shows and hides a spinner dialog tied to the activity behind a context. Both public calls unwrap
 * the context to its activity, then run on that activity's UI thread, where show creates or reuses
 * the dialog and hide removes and dismisses it. setUp builds the dialog's look in code.
 */
package com.gallenix.widget.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One loading dialog per activity: shown again it only updates its text, hidden it is dismissed.
 * The dialog is held weakly too, as it holds its activity: an activity destroyed with its dialog
 * still shown is not kept by the map.
 */
public class LoadingDialogManager {
    /**
     * Keys are held weakly as well, so an entry goes once its activity is collected.
     */
    private static final Map<Activity, WeakReference<Dialog>> DIALOGS = new WeakHashMap<>();

    public static void showLoadingDialog(Context context) {
        showLoadingDialog(context, null);
    }

    public static void showLoadingDialog(Context context, final String message) {
        final Activity activity = activityOf(context);
        // A context with no activity behind it, such as the application, does nothing.
        if (activity != null) {
            activity.runOnUiThread(() -> show(activity, message));
        }
    }

    public static void hideLoadingDialog(Context context) {
        final Activity activity = activityOf(context);
        if (activity != null) {
            activity.runOnUiThread(() -> hide(activity));
        }
    }

    private static void show(Activity activity, String message) {
        // Showing a dialog on a finishing or destroyed activity's window fails, so such calls are
        // dropped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        WeakReference<Dialog> held = DIALOGS.get(activity);
        Dialog dialog = held == null ? null : held.get();
        if (dialog == null) {
            dialog = create(activity);
            DIALOGS.put(activity, new WeakReference<>(dialog));
        }
        // The text view is found by the id setUp gives it; a null or empty message hides it, so
        // only the spinner shows.
        TextView text = dialog.findViewById(android.R.id.message);
        text.setText(message);
        text.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private static void hide(Activity activity) {
        // The entry is removed before dismissing, so the next show builds a new dialog.
        WeakReference<Dialog> held = DIALOGS.remove(activity);
        Dialog dialog = held == null ? null : held.get();
        // Dismissing after the activity is destroyed is skipped, as its window is gone.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }

    private static Dialog create(Activity activity) {
        Dialog dialog = new Dialog(activity);
        setUp(dialog, activity);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0f);
        }
        return dialog;
    }

    /** Gives a dialog the loading look: a spinner over a message text (id android.R.id.message). */
    public static TextView setUp(Dialog dialog, Context context) {
        // 16 dp in pixels, for example 48 at density 3; the corner radius and the gap above the
        // text are half of it, 24.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        content.setBackground(background);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setId(android.R.id.message);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, padding / 2, 0, 0);
        content.addView(text);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // A touch outside does not close it; cancelling by the back key is not changed here.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return text;
    }

    private static Activity activityOf(Context context) {
        // Walks down wrapped base contexts until an Activity appears; the chain ends at a context
        // that wraps nothing, giving null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
