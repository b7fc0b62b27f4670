/*
 * Bottom-sheet dialog for choosing a video playback ratio from five fixed values: 0.75, 1.0, 1.25,
 * 1.5 and 2.0. bindView looks up the rows in lo_dialog_course_video_bottom and gives each its own
 * click handler. A row reports its value to the registered Listener and then dismisses the dialog.
 * Cancel dismisses the dialog without reporting anything. The listener should be set before the
 * user taps a row, because taps with no listener are ignored.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.help.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class CourseVideoBottomDialog extends BaseBottomDialog {
    private LinearLayout      llRatio75;
    private LinearLayout      llRatio100;
    private LinearLayout      llRatio125;
    private LinearLayout      llRatio150;
    private LinearLayout      llRatio200;
    private TextView          tvCancel;
    /**
     * Receiver for the chosen ratio. It may be null, and it can be replaced at any time because
     * each click reads it fresh.
     */
    private Listener          listener;

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * The base dialog calls this with the inflated layout. Every view ID looked up here must exist
     * in getLayoutRes or the setOnClickListener calls fail.
     */
    @Override
    public void bindView(final View view) {
        llRatio75 = view.findViewById(R.id.llRatio75);
        llRatio100 = view.findViewById(R.id.llRatio100);
        llRatio125 = view.findViewById(R.id.llRatio125);
        llRatio150 = view.findViewById(R.id.llRatio150);
        llRatio200 = view.findViewById(R.id.llRatio200);
        tvCancel = view.findViewById(R.id.tvCancel);
        llRatio75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // With no listener the tap does nothing and the dialog stays open; only Cancel
                // dismisses it in that state.
                if (listener != null) {
                    listener.onRatioSelected(0.75f);
                    // The dialog is dismissed after the callback, so the listener runs while the
                    // dialog is still showing.
                    finishAction();
                }
            }
        });
        llRatio100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    listener.onRatioSelected(1.0f);
                    finishAction();
                }
            }
        });
        llRatio125.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    listener.onRatioSelected(1.25f);
                    finishAction();
                }
            }
        });
        llRatio150.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    listener.onRatioSelected(1.5f);
                    finishAction();
                }
            }
        });
        llRatio200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    listener.onRatioSelected(2.0f);
                    finishAction();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Cancel dismisses whether or not a listener is set.
                finishAction();
            }
        });
    }

    /**
     * This is the single exit path used by every row and by Cancel.
     */
    private void finishAction() {
        dismiss();
    }

    @Override
    public int getLayoutRes() {
        // This layout supplies the five ratio rows and the Cancel view that bindView looks up.
        return R.layout.lo_dialog_course_video_bottom;
    }

    public interface Listener {
        void onRatioSelected(float ratio);
    }
}
