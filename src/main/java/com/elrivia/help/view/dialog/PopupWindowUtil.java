package com.elrivia.help.view.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Static helpers for placing a popup next to an anchor view in screen coordinates.
 */
public class PopupWindowUtil {
    /** 计算popwindow显示的位置 - 始终显示在锚定控件的正上方
     *
     * @param anchorView    锚定控件
     * @param contentView    popup显示的视图
     * @return 返回一个数组，数组下标0代表x，下标1代表y,且该数据是popwindow的左上角点坐标
     */
    public static int[] calculatePopWindowPos(final View anchorView,
                                        final View contentView) {
        int[] windowPos = new int[2];
        int[] anchorLoc = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        anchorView.getHeight();
        getScreenHeight(anchorView.getContext());
        getScreenWidth(anchorView.getContext());

        // 测量View的尺寸
        int[] windowSize = measureViewSize(contentView);
        int popupWidth = windowSize[0];
        int popupHeight = windowSize[1];
        int[] anchorSize = new int[]{anchorView.getWidth(), anchorView.getHeight()};

        // 水平方向与锚定控件居中对齐
        windowPos[0] = anchorLoc[0] + anchorSize[0] / 2 - popupWidth / 2;
        // popwindow的底边贴住锚定控件的顶边
        windowPos[1] = anchorLoc[1] - popupHeight;

        return windowPos;
    }

    // 测量View的宽高
    private static int[] measureViewSize(final View view) {
        // UNSPECIFIED lets the view report the size it wants with no parent limit.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);

        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();

        return new int[]{width, height};
    }

    private static int getScreenHeight(final Context cx) {
        return cx.getResources().getDisplayMetrics().heightPixels;
    }

    private static int getScreenWidth(final Context cx) {
        return cx.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 3dp at density 1.5 is
     * 4.5, which becomes 5.
     */
    private static int dp2px(final Context context, final float dpValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getResources().getDisplayMetrics()) + 0.5f);
    }

}
