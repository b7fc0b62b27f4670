package com.elrivia.help.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;

/**
 * Dialog that collects a refusal reason and shows a live character count.
 */
public class RefuseDialog extends Dialog {

    public interface OnButtonClickListener {
        void onYesClick(String reason);
        void onNoClick();
    }

    @BindView(R.id.tv_sign_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_sign_cancel)
    TextView tvCancel;

    @BindView(R.id.etReason)
    EditText etReason;

    @BindView(R.id.tvLimit)
    TextView tvLimit;

    private OnButtonClickListener listener;
    private static final String TAG = RefuseDialog.class.getSimpleName();
    /**
     * Used only in the counter text, so 12 typed characters show "12/500". This class does not cut
     * input at this length.
     */
    private static final int MAX_EDIT_SIZE = 500;

    public RefuseDialog(Context mActivity, OnButtonClickListener listener) {
        super(mActivity, R.style.dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_refuse);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts every UTF-16 unit, including spaces, while the submitted reason is
                // trimmed.
                int num = editable.toString().length();
                tvLimit.setText(num+"/"+MAX_EDIT_SIZE);
            }
        });
    }

    @OnClick({R.id.tv_sign_confirm, R.id.tv_sign_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_confirm:
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }
                // With no listener, confirm does nothing at all, not even the empty-reason check.
                if (null != listener) {
                    // A blank or whitespace-only reason is rejected. Confirm never closes the
                    // dialog itself; closing is left to the listener.
                    if (TextUtils.isEmpty(etReason.getEditableText().toString().trim())) {
                        ToastUtil.showMessage("拒绝理由不能为空");
                    } else {
                        listener.onYesClick(etReason.getEditableText().toString().trim());
                    }
                }
                break;
            case R.id.tv_sign_cancel:
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }
                // Closes first, then notifies, matching PublishDialog's order.
                cancel();
                if (null != listener) {
                    listener.onNoClick();
                }
                break;
        }
    }

}
