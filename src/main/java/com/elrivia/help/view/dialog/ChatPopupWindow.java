/*
 * Builds a fresh menu each time showPop runs: a rounded dark strip that gets one text item for
 * each action the recall manager's checks allow on the message. The popup is focusable and closes
 * on an outside touch. It is shown only if at least one item was added, and it is returned to the
 * caller either way. Item clicks only call the matching action callback and do not dismiss the
 * popup; the caller can close it through the returned window.
 */
package com.elrivia.help.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.MntEaseRecallManager;

/**
 * Menu shown above a long-pressed chat bubble: "复制" for text messages and "撤回" for messages the
 * user sent within the recall time; a recalled message has neither.
 */
public class ChatPopupWindow {

    public interface OnClickAction {
        void onCopy();

        void onRecall();
    }

    public PopupWindow showPop(View anchor, EMMessage message, final OnClickAction action) {
        Context context = anchor.getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#E6333333"));
        bg.setCornerRadius(6 * dp);
        layout.setBackground(bg);
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A message counts as recalled if it is the notice of a recall, sent or received. Such a
        // message gets no items.
        boolean recalled = MntEaseRecallManager.isSendRecallMessage(message) || MntEaseRecallManager.isReceivedRecallMessage(message);
        if (!recalled && MntEaseRecallManager.canCopy(message)) {
            layout.addView(item(context, "复制", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onCopy();
                }
            }));
        }
        if (!recalled && MntEaseRecallManager.canRecall(message)) {
            layout.addView(item(context, "撤回", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onRecall();
                }
            }));
        }
        // With no items the popup is returned without being shown, so callers may hold a window
        // that is not showing.
        if (layout.getChildCount() == 0) {
            return popupWindow;
        }
        // Measuring with UNSPECIFIED gives the strip's natural size before it is on screen, which
        // the offsets below need.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The offsets are relative to the anchor's bottom-left corner: x centres the strip over
        // the anchor, and y lifts it above the anchor with a 4dp gap. For example, an anchor of
        // 300x120 px, a strip of 200x90 px and density 2 give x = 50 and y = -(120+90+8) = -218.
        int x = (anchor.getWidth() - layout.getMeasuredWidth()) / 2;
        int y = -(anchor.getHeight() + layout.getMeasuredHeight() + (int) (4 * dp));
        popupWindow.showAsDropDown(anchor, x, y, Gravity.START);
        return popupWindow;
    }

    /**
     * One menu entry: white 14sp text padded 16dp sideways and 9dp vertically.
     */
    private static TextView item(Context context, String text, View.OnClickListener listener) {
        float dp = context.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setPadding((int) (16 * dp), (int) (9 * dp), (int) (16 * dp), (int) (9 * dp));
        tv.setOnClickListener(listener);
        return tv;
    }
}
