/*
 * A confirm/cancel dialog for deleting goods. Its layout is set and bound in onCreate, and either
 * button closes the dialog and then reports the choice to an optional listener.
 */
package com.elrivia.help.activity.patient.mall.collection.views;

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

/**
 * 对商品删除操作的dialog
 */
public class ProductDeleteDialog extends Dialog {
    private static final String TAG = ProductDeleteDialog.class.getSimpleName();

    @BindView(R.id.tv_sign_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_sign_cancel)
    TextView tvCancel;

    private OnButtonClickListener listener; // 点击回调

    public ProductDeleteDialog(Context context, OnButtonClickListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_product_delete);
        // Must follow setContentView, since binding looks the buttons up in the dialog's window.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_sign_confirm, R.id.tv_sign_cancel})
    public void onViewClicked(View view) {
        // Clicks that PreventClicksUtil.check flags are dropped, so neither cancel nor a callback
        // runs.
        if(PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_sign_cancel:
                // cancel() runs any OnCancelListener before dismissing, and the dialog closes even
                // when listener is null.
                cancel();
                if (null != listener)
                    listener.onNoClick();
                break;
            case R.id.tv_sign_confirm:
                cancel();
                if (null != listener)
                    listener.onYesClick();
                break;
        }
    }

    /**
     * 自定义button点击回调
     */
    public static interface OnButtonClickListener {
        void onYesClick();  // 点击确认按钮
        void onNoClick();  // 点击取消按钮
    }
}
