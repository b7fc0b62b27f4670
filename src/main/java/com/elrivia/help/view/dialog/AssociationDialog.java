/*
 * Builds its layout in code as a centred vertical column: the Glide-loaded picture at 280dp wide,
 * with its height following the image's aspect, then a 48dp square close mark beneath it. Tapping
 * the picture dismisses the dialog first and then calls the optional link listener.
 */
package com.elrivia.help.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrivia.help.R;

/**
 * A medical association's advert, shown once when its home opens: the picture opens the advert's
 * link, the close mark dismisses it.
 */
public class AssociationDialog extends Dialog {

    public interface OnLinkUrlClick {
        void onLinkUrlClick();
    }

    private OnLinkUrlClick onLinkUrlClick;

    public AssociationDialog(Context context, String imageUrl) {
        super(context);
        // Density converts dp sizes to pixels. At density 3 the picture is 840 px wide and the
        // close mark is 144 px square.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setContentDescription("医联广告");
        // The request uses the application context, so its lifecycle is the app's rather than this
        // dialog's. If loading fails, the default home image is shown.
        Glide.with(context.getApplicationContext()).load(imageUrl).error(R.mipmap.icon_home_adapter_default).into(image);
        image.setOnClickListener(v -> {
            dismiss();
            if (onLinkUrlClick != null) {
                onLinkUrlClick.onLinkUrlClick();
            }
        });
        root.addView(image, new LinearLayout.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(28);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> dismiss());
        root.addView(close, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background lets only the picture and the white close mark show,
            // with no dialog frame colour around them.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setOnLinkUrlClick(OnLinkUrlClick onLinkUrlClick) {
        this.onLinkUrlClick = onLinkUrlClick;
    }
}
