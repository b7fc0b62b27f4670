/*
 * A dialog showing layout_net with no background dim. showLoading sets the content, blocks
 * outside-touch dismissal and shows the dialog.
 */
package com.elrivia.help.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.elrivia.help.R;

public class NetNoticeDialog extends Dialog {
    private ImageView mImage;

    public NetNoticeDialog(Context context, int theme) {
        super(context, R.style.CertificationDialog);
    }

    public NetNoticeDialog(Context context) {
        this(context, 0);
    }

    /**
     * Unlike LoadingDialog.showLoading, this method also calls show itself.
     */
    public void showLoading() {
        setContentView(R.layout.layout_net);
        getWindow().setDimAmount(0);
        setCanceledOnTouchOutside(false);
        show();
    }
}
