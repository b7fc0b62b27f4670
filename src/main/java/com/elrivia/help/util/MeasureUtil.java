/*
 * Computes where a popup window should appear next to an anchor view and returns it as an {x, y}
 * screen position. The popup opens below the anchor when the space left under it fits the
 * content's measured height, otherwise above it, and in both cases its right edge sits on the
 * right edge of the screen.
 */
package com.elrivia.help.util;

import android.view.View;

/**
 * 测量封装
 */
public class MeasureUtil {

    /**
     * 计算popWindow的位置
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        //获取锚点View在屏幕上的左上角坐标位置 左坐标为anchorLoc[0] 上坐标为 anchorLoc[1]
        anchorView.getLocationOnScreen(anchorLoc);

        final int anchorHeight = anchorView.getHeight();//view的高度
        // 获取屏幕的高宽
        final int screenHeight = anchorView.getContext().getResources().getDisplayMetrics().heightPixels;
        final int screenWidth = anchorView.getContext().getResources().getDisplayMetrics().widthPixels;

        // 测量contentView的高宽
        contentView.measure(0, 0);
        final int contentHeight = contentView.getMeasuredHeight();
        final int contentWidth = contentView.getMeasuredWidth();

        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < contentHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - contentWidth;
            windowPos[1] = anchorLoc[1] - contentHeight;
        } else {
            windowPos[0] = screenWidth - contentWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
