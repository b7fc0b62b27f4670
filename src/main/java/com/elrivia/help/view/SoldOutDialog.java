/*
 * Builds a confirm-or-cancel dialog. Only the positive button reaches the caller, through the
 * listener set beforehand; the negative button has no handler, so it only closes the dialog.
 */
package com.elrivia.help.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Asks the doctor to confirm delisting a health service; the listener runs on confirmation.
 */
public class SoldOutDialog extends AppCompatDialogFragment {

    private OnClickListener onclickListener;

    public void setOnclickListener(OnClickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("下架服务")
                .setMessage("下架后患者将无法购买该服务，确定下架吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定下架", (dialog, which) -> {
                    // The listener is optional. Without one, confirming only dismisses the dialog.
                    if (onclickListener != null) onclickListener.onSure();
                })
                .create();
    }

    public interface OnClickListener {
        void onSure();
    }
}
