package com.elrivia.help.activity.medical.referral.document.impl;

import com.elrivia.help.R;

/**
 * Maps a status code to display text, a color and a background. Accepted and AcceptedNotDisposed
 * share code "2" and the same text and differ only in resources, so the code alone cannot pick
 * between them.
 */
public enum TransferState {
    /**
     * 已转诊
     */
    AlreadyReferral("0", "已转诊", R.color.bg_empty_blue, R.drawable.bg_referral_empty_blue),
    /**
     * 未接诊
     */
    Wait("1", "未接诊", R.color.bg_empty_gray, R.drawable.bg_referral_empty_gray),
    /**
     * 已接诊
     */
    Accepted("2", "已接诊", R.color.bg_empty_blue, R.drawable.bg_referral_empty_blue),
    /**
     * 已接诊 未处理
     */
    AcceptedNotDisposed("2", "已接诊", R.color.bg_empty_gray, R.drawable.bg_referral_empty_gray),
    /**
     * 已拒绝
     */
    Refuse("3", "已拒绝", R.color.bg_empty_red, R.drawable.bg_referral_empty_red);
    /**
     * 接诊状态码
     */
    private String code;
    /**
     * 接诊状态中文
     */
    private String text;
    /**
     * 接诊状态颜色
     */
    private int color;

    /**
     * 背景色
     */
    private int bg;

    /**
     * 构造函数
     *
     * @param code  code
     * @param text  text
     * @param color color
     * @param bg    bg
     */
    TransferState(String code, String text, int color, int bg) {
        this.code = code;
        this.text = text;
        this.color = color;
        this.bg = bg;
    }

    /**
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * 获取接诊状态中文
     *
     * @return 接诊状态中文
     */
    public String getText() {
        return text;
    }

    /**
     * 获取颜色
     *
     * @return 接诊状态颜色
     */
    public int getColor() {
        return color;
    }

    /**
     * @return 背景色
     */
    public int getBg() {
        return bg;
    }
}
