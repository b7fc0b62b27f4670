// Stand-in for Umeng share's share panel: a dialog built in code listing the share entries, at the
// bottom or in the centre as ShareBoardConfig says. Not the vendor's code.
package com.umeng.socialize.shareboard;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.List;

public class ShareBoard {

    public static Dialog show(Activity activity, ShareBoardConfig config, List<SnsPlatform> entries,
                              final ShareBoardlistener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        // All entries go into one row with equal weights, so a long list squeezes its items rather
        // than wrapping; Umeng's own panel lays its entries out in a grid with icons.
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (final SnsPlatform entry : entries) {
            TextView item = new TextView(activity);
            item.setText(entry.mShowWord);
            item.setTextSize(11);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad / 2, pad, pad / 2, pad);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            if (config.itemShape != ShareBoardConfig.BG_SHAPE_NONE) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(0xFFF2F2F2);
                if (config.itemShape == ShareBoardConfig.BG_SHAPE_CIRCULAR) {
                    bg.setShape(GradientDrawable.OVAL);
                    lp = new LinearLayout.LayoutParams((int) (56 * density), (int) (56 * density));
                } else {
                    bg.setCornerRadius(8 * density);
                }
                item.setBackground(bg);
            }
            lp.setMargins(pad / 4, 0, pad / 4, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onclick(entry, entry.mPlatform);
                }
            });
            row.addView(item, lp);
        }
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            boolean center = config.position == ShareBoardConfig.SHAREBOARD_POSITION_CENTER;
            window.setGravity(center ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(center ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }
}
