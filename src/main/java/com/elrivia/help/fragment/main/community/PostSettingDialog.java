/*
 * A bottom-anchored dialog with share, delete and cancel rows. Share and delete each dismiss the
 * dialog and then call the BottomDialogOnClickListener if one is set; cancel only dismisses. The
 * window is placed full width at the bottom in onStart, and onDestroyView releases the bindings
 * made in onCreateView.
 */
package com.elrivia.help.fragment.main.community;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrivia.help.R;

public class PostSettingDialog extends AppCompatDialogFragment {

    @BindView(R.id.cl_share)
    ConstraintLayout clShare;
    @BindView(R.id.cl_delete)
    ConstraintLayout clDelete;

    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    Unbinder unbinder;

    public interface BottomDialogOnClickListener {
        void onShareClick();

        void onDeleteClick();
    }

    /**
     * A plain field that is not saved in any Bundle, so if the fragment is recreated it is null
     * and share or delete taps only dismiss.
     */
    private BottomDialogOnClickListener bottomDialogOnClickListener;

    public void setBottomDialogOnClickListener(BottomDialogOnClickListener bottomDialogOnClickListener) {
        this.bottomDialogOnClickListener = bottomDialogOnClickListener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_post_setting, null);
        // Must run before the three bound fields below are used.
        unbinder = ButterKnife.bind(this, view);
        tvCancle.setOnClickListener(v -> {
            dismiss();
        });

        // dismiss() comes first, and the lambda carries on to call the listener afterwards.
        clDelete.setOnClickListener(v -> {
            dismiss();
            if (bottomDialogOnClickListener != null) {
                bottomDialogOnClickListener.onDeleteClick();
            }
        });

        clShare.setOnClickListener(v -> {
            dismiss();
            if (bottomDialogOnClickListener != null) {
                bottomDialogOnClickListener.onShareClick();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the dialog's window exists by then. Bottom gravity, full width
        // and a transparent background match PostRangeDialog.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialogAnim);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound fields. Clicks are handled by lambdas set in onCreateView rather
        // than by the binding.
        unbinder.unbind();
    }
}
