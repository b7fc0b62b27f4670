/*
 * Confirm dialog built entirely in code: a rounded white column holding a bold title, a message
 * line hidden until setInfo, a thin rule, and a row of two equal-width text buttons split by a 1px
 * divider. Views are created in the constructor, so the setters can be called before show.
 * onCreate then makes the window transparent and sizes it to 80% of the screen width. Cancel
 * always dismisses. Confirm calls onConfirmListener when one is set, and that listener must
 * dismiss the dialog itself; otherwise it simply dismisses.
 */
package com.elrivia.help.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirm dialog: a title, an optional message, and Cancel / OK buttons. Cancel closes it; OK calls
 * the confirm listener, which closes it itself (with no listener OK just closes it).
 */
public class MyAlertDialog extends Dialog {

    public interface OnClickListener {
        void onClick(MyAlertDialog dialog, View view);
    }

    protected TextView tvTitle;
    protected TextView tvInfo;
    protected TextView bCancel;
    protected TextView bConfirm;
    private View buttonDivider;
    /**
     * When null, the confirm button just dismisses. When set, the dialog stays open until the
     * listener closes it.
     */
    private OnClickListener onConfirmListener;

    public MyAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Must come before setContentView in buildViews, because a window feature cannot be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        buildViews(context);
    }

    private void buildViews(Context context) {
        // Density multiplies every size given in dp below. At density 3, the 8dp corner becomes
        // 24px.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setTextColor(Color.parseColor("#141D2A"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding((int) (20 * dp), (int) (22 * dp), (int) (20 * dp), (int) (8 * dp));
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvInfo = new TextView(context);
        tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvInfo.setTextColor(Color.parseColor("#61656B"));
        tvInfo.setGravity(Gravity.CENTER);
        tvInfo.setPadding((int) (20 * dp), (int) (8 * dp), (int) (20 * dp), (int) (8 * dp));
        // Stays hidden until setInfo, so a title-only dialog has no empty gap.
        tvInfo.setVisibility(View.GONE);
        root.addView(tvInfo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The rule is 1 pixel high, not 1dp, so it stays hairline on every screen density.
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineLp.topMargin = (int) (14 * dp);
        root.addView(line, lineLp);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        bCancel = button(context, "取消", "#61656B");
        bConfirm = button(context, "确定", "#4DA0F3");
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        int h = (int) (46 * dp);
        // Zero width with weight 1 on both buttons splits the row evenly after the divider takes
        // its 1px.
        buttons.addView(bCancel, new LinearLayout.LayoutParams(0, h, 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, h));
        buttons.addView(bConfirm, new LinearLayout.LayoutParams(0, h, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmListener != null) {
                    // The dialog is passed in so the listener can dismiss it once its own work is
                    // done.
                    onConfirmListener.onClick(MyAlertDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });
        // Content is set in the constructor rather than onCreate, so the view fields exist as soon
        // as the dialog is created.
        setContentView(root);
    }

    private static TextView button(Context context, String text, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners of root show, instead of
            // the default square frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Runs when the dialog is first created for showing, so the width comes from the
            // screen at that time. For example, 1080px wide gives 864px.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Puts the text into the title view instead of the window title, which
        // requestWindowFeature removed.
        tvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        tvTitle.setText(titleId);
    }

    public void setInfo(String info) {
        // Setting any text, even empty, makes the message line visible.
        tvInfo.setText(info);
        tvInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves OK as the only button.
     */
    public void setBCancelGone() {
        bCancel.setVisibility(View.GONE);
        // The divider is hidden too, so the confirm button's weight takes the whole row width.
        buttonDivider.setVisibility(View.GONE);
    }

    public void setOnConfirmListener(OnClickListener listener) {
        // Passing null restores the plain dismiss on confirm.
        this.onConfirmListener = listener;
    }
}
