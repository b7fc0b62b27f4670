/*
 * A bottom sheet offering a video call or a voice call, plus cancel. The video or voice choice is
 * passed to the Listener, and then the sheet closes. When isDoctorPatient is set before bindView
 * runs, the voice option is hidden.
 */
package com.elrivia.help.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.util.PreventClicksUtil;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class VideoBottomDialog extends BaseBottomDialog {

    private LinearLayout llDialogVideoBtn;
    private LinearLayout llDialogVoiceBtn;
    private TextView tvCancel;
    /**
     * Read only in bindView, so changing it after the view is bound has no effect on what is
     * shown.
     */
    private boolean isDoctorPatient = false;

    public boolean isDoctorPatient() {
        return isDoctorPatient;
    }

    public void setDoctorPatient(boolean doctorPatient) {
        isDoctorPatient = doctorPatient;
    }

    public interface Listener {
        void onVideo();

        void onVoice();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lo_dialog_video_bottom;
    }

    @Override
    public void bindView(View v) {
        llDialogVideoBtn = v.findViewById(R.id.llDialogVideoBtn);
        llDialogVoiceBtn = v.findViewById(R.id.llDialogVoiceBtn);
        // The view is hidden rather than removed, so its click handler is still attached but
        // cannot be reached.
        if (isDoctorPatient) {
            llDialogVoiceBtn.setVisibility(View.GONE);
        }
        tvCancel = v.findViewById(R.id.tvCancel);
        llDialogVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不允许快速点击
                if (PreventClicksUtil.check(v.getId())) return;
                // With no listener set, tapping video or voice does nothing and the sheet stays
                // open; only cancel closes it then.
                if (VideoBottomDialog.this.listener != null) {
                    VideoBottomDialog.this.listener.onVideo();
                    // The listener runs before dismiss, so it can act while the sheet is still
                    // showing.
                    finishAction();
                }
            }
        });
        llDialogVoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不允许快速点击
                if (PreventClicksUtil.check(v.getId())) return;
                if (VideoBottomDialog.this.listener != null) {
                    VideoBottomDialog.this.listener.onVoice();
                    finishAction();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not go through PreventClicksUtil and does not notify the listener.
                finishAction();
            }
        });
    }

    private void finishAction() {
        dismiss();
    }

}
