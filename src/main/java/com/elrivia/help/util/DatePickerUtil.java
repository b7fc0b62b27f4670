/*
 * Applies one shared style to any WheelPicker from the picker library: white title bar, top line
 * and dividers, black 16-size cancel and submit text, and black 20-size item text that may shrink
 * to fit.
 */
package com.elrivia.help.util;

import android.graphics.Color;

import cn.qqtheme.framework.picker.WheelPicker;

public class DatePickerUtil {

    public static void setOptions(WheelPicker picker){
        //顶部标题栏背景
        picker.setTopBackgroundColor(Color.WHITE);
        picker.setContentPadding(20, 20);
        picker.setCancelTextColor(Color.BLACK);
        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(Color.BLACK);
        picker.setSubmitTextSize(16);
        picker.setLabelTextColor(Color.BLACK);
        picker.setTopLineColor(Color.WHITE);
        picker.setTextSizeAutoFit(true);
        picker.setTextColor(Color.BLACK);
        picker.setDividerColor(Color.WHITE);
        picker.setTextSize(20);
    }

}
