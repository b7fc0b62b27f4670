package com.elrivia.help.activity.external.hospital.function.pressure.impl;

/**
 * Chart color constants in three groups: the 体重 group ends in W, the 血压 group in BP (SP for
 * systolic, DP for diastolic), and the 血糖 group in BS. They are compile-time constants, so their
 * values are copied into calling classes, and a change here needs those classes rebuilt.
 */
public class LineChartColor {
    //体重
    public final static int bgColorW = 2131100306;//背景颜色
    public final static int bgAreaColorW = 2131100305;//背景区域颜色
    public final static int dotColorW = 2131099786;//点的颜色
    public final static int lineColorW = 2131099789;//线的颜色
    public final static int lineColorWN = 2131100270;//线的颜色

    /**
     * Has the same value as bgColorW, bgColorBP and bgColorBS. Each is a separate constant, so
     * changing one leaves the others unchanged.
     */
    public final static int dotColorWN = 2131100306;//点的颜色
    public final static int lineXAxisColorW = 2131099702;//X轴线的颜色
    public final static int lineYAxisColorW = 2131099702;//Y轴线的颜色
    public final static int lineXGridColorW = 2131099829;//X轴网格线的颜色
    public final static int lineYGridColorW = 2131099829;//Y轴网格线的颜色

    public final static int normalColorW = 2131099763;//正常值颜色
    public final static int lowColorW = 2131099790;//低值颜色
    public final static int highColorW = 2131099792;//高值颜色

    public final static int dTextColorW = 2131099807;//左侧描述
    //血压 上为收缩压 下为舒张压
    public final static int bgColorBP = 2131100306;//背景颜色
    public final static int bgAreaColorBPSP = 2131099784;//背景区域颜色
    public final static int bgAreaColorBPDP = 2131099791;//背景区域颜色
    public final static int dotColorBPSP = 2131099768;//点的颜色
    public final static int lineColorBPSP = 2131099771;//线的颜色
    public final static int dotColorBPDP = 2131099786;//点的颜色
    /**
     * Has the same value as lineColorBPSP, so both blood pressure lines share one line color.
     */
    public final static int lineColorBPDP = 2131099771;//线的颜色
    /**
     * Axis and grid values match across all three groups, and X and Y use the same value.
     */
    public final static int lineXAxisColorBP = 2131099702;//X轴线的颜色
    public final static int lineYAxisColorBP = 2131099702;//Y轴线的颜色
    public final static int lineXGridColorBP = 2131099829;//X轴网格线的颜色
    public final static int lineYGridColorBP = 2131099829;//Y轴网格线的颜色

    public final static int normalColorBP = 2131099763;//正常值颜色
    public final static int lowColorBP = 2131099790;//低值颜色
    public final static int highColorBP = 2131099792;//高值颜色

    /**
     * Left-side description color for blood pressure, with the same value as dTextColorW and
     * dTextColorBS.
     */
    public final static int dTextColorBP = 2131099807;
    //血糖
    public final static int bgColorBS = 2131100306;//背景颜色
    public final static int bgAreaColorBS = 2131099784;//背景区域颜色
    public final static int dotColorBS = 2131099768;//点的颜色
    public final static int lineColorBS = 2131099771;//线的颜色
    public final static int lineXAxisColorBS = 2131099702;//X轴线的颜色
    public final static int lineYAxisColorBS = 2131099702;//Y轴线的颜色
    public final static int lineXGridColorBS = 2131099829;//X轴网格线的颜色
    public final static int lineYGridColorBS = 2131099829;//Y轴网格线的颜色

    public final static int normalColorBS = 2131099763;//正常值颜色
    public final static int lowColorBS = 2131099790;//低值颜色
    public final static int highColorBS = 2131099792;//高值颜色
    public final static int dTextColorBS = 2131099807;//左侧描述

    //体重限制值
    public final static int weightLimitColor = 2131100009;
    //其它
    public final static int hyaLineBG = 2131099761;

}
