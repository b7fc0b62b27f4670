/*
 * Holds static color resource ids for the weight, blood pressure and glucose charts, grouped under
 * the section comments, plus a weight-limit color and one extra line background. The values are
 * resource ids, not ARGB colors, so they must be resolved through Resources or ContextCompat
 * before painting, as BackgroundLineChart does. Many constants share one resource: every group
 * uses chart_axis for both axes, chart_grid for both grid directions, and the same normal, low,
 * high and description resources. Changing one of those resources therefore changes every chart at
 * once.
 */
package com.elrivia.help.activity.external.hospital.function.pressure.impl;

import com.elrivia.help.R;

public class LineChartColor {
    //体重
    public final static int bgColorW = R.color.chart_bg;//背景颜色
    public final static int bgAreaColorW = R.color.chart_bg_area_weight;//背景区域颜色
    public final static int dotColorW = R.color.chart_dot;//点的颜色
    public final static int lineColorW = R.color.chart_line_weight;//线的颜色
    /**
     * A second weight line color, separate from lineColorW, so two weight series can be told
     * apart.
     */
    public final static int lineColorWN = R.color.chart_line_weight_n;//线的颜色

    /**
     * Uses the same resource as the background color chart_bg rather than a dot resource.
     */
    public final static int dotColorWN = R.color.chart_bg;//点的颜色
    public final static int lineXAxisColorW = R.color.chart_axis;//X轴线的颜色
    public final static int lineYAxisColorW = R.color.chart_axis;//Y轴线的颜色
    public final static int lineXGridColorW = R.color.chart_grid;//X轴网格线的颜色
    public final static int lineYGridColorW = R.color.chart_grid;//Y轴网格线的颜色

    public final static int normalColorW = R.color.chart_value_normal;//正常值颜色
    public final static int lowColorW = R.color.chart_value_low;//低值颜色
    public final static int highColorW = R.color.chart_value_high;//高值颜色

    public final static int dTextColorW = R.color.chart_desc_text;//左侧描述
    //血压 上为收缩压 下为舒张压
    public final static int bgColorBP = R.color.chart_bg;//背景颜色
    /**
     * The systolic and diastolic areas use different resources, so the two pressure bands can be
     * shaded differently.
     */
    public final static int bgAreaColorBPSP = R.color.chart_bg_area;//背景区域颜色
    public final static int bgAreaColorBPDP = R.color.chart_bg_area_diastolic;//背景区域颜色
    /**
     * Shares chart_dot_systolic with the glucose dots in dotColorBS.
     */
    public final static int dotColorBPSP = R.color.chart_dot_systolic;//点的颜色
    public final static int lineColorBPSP = R.color.chart_line;//线的颜色
    public final static int dotColorBPDP = R.color.chart_dot;//点的颜色
    /**
     * Both pressure lines use chart_line, so only the dot colors, chart_dot_systolic and
     * chart_dot, separate systolic from diastolic.
     */
    public final static int lineColorBPDP = R.color.chart_line;//线的颜色
    public final static int lineXAxisColorBP = R.color.chart_axis;//X轴线的颜色
    public final static int lineYAxisColorBP = R.color.chart_axis;//Y轴线的颜色
    public final static int lineXGridColorBP = R.color.chart_grid;//X轴网格线的颜色
    public final static int lineYGridColorBP = R.color.chart_grid;//Y轴网格线的颜色

    /**
     * These use the same three resources as the weight and glucose groups, so value-state coloring
     * looks the same on every chart.
     */
    public final static int normalColorBP = R.color.chart_value_normal;//正常值颜色
    public final static int lowColorBP = R.color.chart_value_low;//低值颜色
    public final static int highColorBP = R.color.chart_value_high;//高值颜色

    /**
     * Same description resource as the weight and glucose groups.
     */
    public final static int dTextColorBP = R.color.chart_desc_text;
    //血糖
    public final static int bgColorBS = R.color.chart_bg;//背景颜色
    public final static int bgAreaColorBS = R.color.chart_bg_area;//背景区域颜色
    public final static int dotColorBS = R.color.chart_dot_systolic;//点的颜色
    public final static int lineColorBS = R.color.chart_line;//线的颜色
    public final static int lineXAxisColorBS = R.color.chart_axis;//X轴线的颜色
    public final static int lineYAxisColorBS = R.color.chart_axis;//Y轴线的颜色
    public final static int lineXGridColorBS = R.color.chart_grid;//X轴网格线的颜色
    public final static int lineYGridColorBS = R.color.chart_grid;//Y轴网格线的颜色

    public final static int normalColorBS = R.color.chart_value_normal;//正常值颜色
    public final static int lowColorBS = R.color.chart_value_low;//低值颜色
    public final static int highColorBS = R.color.chart_value_high;//高值颜色
    public final static int dTextColorBS = R.color.chart_desc_text;//左侧描述

    //体重限制值
    public final static int weightLimitColor = R.color.chart_weight_limit;
    //其它
    public final static int hyaLineBG = R.color.chart_hya_line_bg;

}
