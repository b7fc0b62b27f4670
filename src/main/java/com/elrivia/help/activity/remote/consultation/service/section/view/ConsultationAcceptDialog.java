/*
 * Two-button confirm/cancel dialog. onCreate inflates the layout and binds it with ButterKnife,
 * which routes both buttons to onViewClicked. onViewClicked forwards each click to the
 * OnButtonClickListener given at construction. Cancel closes the dialog itself, while confirm
 * leaves closing to the listener.
 */
package com.elrivia.help.activity.remote.consultation.service.section.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.util.PreventClicksUtil;

public class ConsultationAcceptDialog extends Dialog {

    private static final String TAG = ConsultationAcceptDialog.class.getSimpleName();
    @BindView(R.id.tv_sign_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_sign_cancel)
    TextView tvCancel;

    private OnButtonClickListener listener;

    public ConsultationAcceptDialog(Context context, OnButtonClickListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_consultation_accept);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        initialize();
    }

    @OnClick({R.id.tv_sign_confirm, R.id.tv_sign_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_confirm:
                // When the click check returns true, the click is dropped and the listener is not
                // called.
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }
                // The listener may be null; the click is then consumed silently.
                if (listener != null) {
                    listener.onYesClick();
                }
                break;
            case R.id.tv_sign_cancel:
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }
                // The dialog is cancelled before onNoClick runs, so the listener sees it already
                // closed.
                cancel();
                if (listener != null) {
                    listener.onNoClick();
                }
                break;
        }
    }

    private void initialize() {
    }

    /**
     * 监听器
     */
    public interface OnButtonClickListener {
        void onYesClick();

        void onNoClick();
    }
}
