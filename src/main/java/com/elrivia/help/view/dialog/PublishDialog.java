package com.elrivia.help.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.help.R;
import com.elrivia.help.util.PreventClicksUtil;

/**
 * Confirmation dialog with a single button. Touches outside the dialog do not close it.
 */
public class PublishDialog extends Dialog {

    private OnButtonClickListener listener;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    public PublishDialog(Context context, OnButtonClickListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_publish);
        // Binding must come after setContentView so that tvSure exists to be found.
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize(){
        setCanceledOnTouchOutside(false);
        tvSure.setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            // The dialog is cancelled before the listener runs. A click that
            // PreventClicksUtil.check rejects neither closes the dialog nor notifies.
            cancel();
            if (null != listener) {
                listener.onYesClick();
            }
        });
    }

    public interface OnButtonClickListener {
        void onYesClick();
    }
}
