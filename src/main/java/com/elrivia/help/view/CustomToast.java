/*
 * Shows a centred toast with an icon and a message, built from toast_image_text_layout and
 * displayed through ToastUtils' shared default maker. The boolean overload picks a success or
 * failure icon and delegates to the resource-id version.
 */
package com.elrivia.help.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.elrivia.help.R;

public class CustomToast {

    public static void showProductToast(Context context, int imgId, String message) {
        // Inflated with a null root, so the root layout parameters in the XML are not applied.
        View layout =  LayoutInflater.from(context).inflate(R.layout.toast_image_text_layout, null);

        ImageView ivMessage = layout.findViewById(R.id.ivMessage);
        ivMessage.setImageResource(imgId);

        TextView tvMessage = layout.findViewById(R.id.tvMessage);
        tvMessage.setText(message);


        ToastUtils toast = ToastUtils.getDefaultMaker();
        // CENTER is set on the shared maker just for this show.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show(layout);
        // Overwritten with -1 afterwards so that the centring does not carry over to later toasts
        // from the same shared maker.
        toast.setGravity(-1, -1, -1);
    }

    /**
     * 显示成功或失败图标的居中提示
     * @param context
     * @param isSuccess 是否成功
     * @param msg
     */
    public static void showProductToast(Context context, boolean isSuccess, String msg) {
        if (isSuccess) {
            showProductToast(context, R.mipmap.icon_product_successful_sign, msg);
        } else {
            showProductToast(context, R.mipmap.icon_product_failed_cross, msg);
        }
    }
}
