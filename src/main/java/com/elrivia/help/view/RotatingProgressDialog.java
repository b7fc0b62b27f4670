package com.elrivia.help.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinner and a progress text (e.g. "75%") for uploads.
 */
public class RotatingProgressDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView tvProgress;

    public RotatingProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context);
        root.addView(progressBar);
        tvProgress = new TextView(context);
        tvProgress.setTextColor(Color.parseColor("#333333"));
        tvProgress.setGravity(Gravity.CENTER);
        root.addView(tvProgress);
        setContentView(root);
    }

    public void setTvView(String text) {
        tvProgress.setText(text);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The same dialog is shown again for a later upload, so the spinner hidden by
        // stopAnimation comes back.
        progressBar.setVisibility(View.VISIBLE);
    }

    public void stopAnimation() {
        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
