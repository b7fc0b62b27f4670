package com.elrivia.help.hx.util;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * Sizes a chat image so its width is a third of the screen width and its height follows the
 * reported width and height.
 */
public class MntChatImageCalculator {
    public static void formImageSize(ImageView imageView, String width, String height) {
        //为了不频繁new layoutparmas，先做非空判断
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        if (null == para) {
            para = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        int screenWidth = ScreenUtils.getScreenWidth();
        //将屏幕宽度的1/3作为条件尺寸
        int conditionPixel = screenWidth / 3;

        try {
            // The height keeps the image's aspect ratio: on a 1080 px screen, width 800 and height
            // 600 give 360x270. A width of 0 throws, and the catch then uses a 360 square, as it
            // does for non-numeric strings.
            int targetPixel = Integer.valueOf(height) * conditionPixel / Integer.valueOf(width);
            para.width = conditionPixel;
            para.height = targetPixel;
        } catch (Exception e) {
            para.width = conditionPixel;
            para.height = conditionPixel;
        }
        imageView.setLayoutParams(para);

    }
}
