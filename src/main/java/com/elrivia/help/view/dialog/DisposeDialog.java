/*
 * Inflates its layout in onCreate and wires three controls: a counter refreshed after each edit, a
 * confirm button, and a cancel button. Confirm never closes the dialog itself, so a blank result
 * leaves it open with a toast. Cancel closes the dialog first and then notifies the listener.
 */
package com.elrivia.help.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.util.toast.ToastUtil;

/**
 * Collects the disposal result of an accepted referral. Confirm hands the trimmed text to the
 * listener, which closes the dialog; an empty result is refused here.
 */
public class DisposeDialog extends Dialog {
    /**
     * Shown as the counter's denominator, for example 12/500.
     */
    private static final int MAX_EDIT_SIZE = 500;
    private final OnButtonClickListener listener;

    public DisposeDialog(Context context, OnButtonClickListener listener) {
        super(context, R.style.dialog);
        // Both buttons call the listener without a null check, so a non-null listener is required.
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_dispose);
        EditText etResult = findViewById(R.id.etReason);
        TextView tvLimit = findViewById(R.id.tvLimit);
        etResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts raw characters, spaces included, while confirm trims. For example, "  ab
                // " shows 5/500 but submits "ab".
                tvLimit.setText(editable.length() + "/" + MAX_EDIT_SIZE);
            }
        });
        findViewById(R.id.tv_sign_confirm).setOnClickListener(v -> {
            String result = etResult.getText().toString().trim();
            // Trimming first means whitespace-only input counts as empty.
            if (TextUtils.isEmpty(result)) {
                ToastUtil.showMessage("处置结果不能为空");
            } else {
                listener.onYesClick(result);
            }
        });
        findViewById(R.id.tv_sign_cancel).setOnClickListener(v -> {
            cancel();
            listener.onNoClick();
        });
    }

    public interface OnButtonClickListener {
        void onYesClick(String result);

        void onNoClick();
    }
}
