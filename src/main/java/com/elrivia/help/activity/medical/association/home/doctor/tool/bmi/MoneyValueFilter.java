/*
 * Restricts EditText input to an unsigned decimal number with a cap on digits after the dot.
 * filter first lets DigitsKeyListener drop unwanted characters, then works on that result. It
 * accepts deletions, turns a leading dot into "0." and blocks digits after a lone "0". It then
 * counts fraction digits, whether a dot already sits left of the insertion point or arrives in the
 * new text. setDigits changes the cap and returns the filter, so calls can be chained.
 */
package com.elrivia.help.activity.medical.association.home.doctor.tool.bmi;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 自定义EditText输入类型
 * 1.非数字类型不允许
 * 2.数字必须保留的位数
 */
public class MoneyValueFilter extends DigitsKeyListener {
    private static final String TAG = "MoneyValueFilter";

    /**
     * Cap on digits after the dot; stays 2 unless setDigits changes it.
     */
    private int digits = 2;// 小数点后保留的位数

    public MoneyValueFilter() {
        // sign is false and decimal is true, so the parent allows digits and the decimal point but
        // no minus sign.
        super(false, true);
    }

    /**
     * 小数位数
     *
     * @param d 小数点后保留的位数
     */
    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The parent returns null when it keeps the input unchanged, otherwise the filtered text,
        // which then replaces the source range for all later checks.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // if changed, replace the source
        if (out != null) {// 内容变化
            source = out;
            start = 0;
            end = out.length();
        }

        if ((end - start) == 0) {// 删除
            return source;
        }

        // 在开头输入小数点时补0
        if (source.toString().equals(".") && dstart == 0) {
            return ("0.");
        }
        // 原始值为0时不允许再输入数字
        if (!source.toString().equals(".") && dest.toString().equals("0") && dstart == dend) {
            // dstart is not checked, so with no selection any digit is refused while the field is
            // exactly "0", even typed before it; only "." may follow.
            return ("");
        }

        int len = dest.length();

        // 查找插入位置之前的小数点
        for (int i = 0; i < dstart; i++) {// 遍历原始字符
            if (dest.charAt(i) == '.') {// 已经输入过小数点
                // 小数位的长度（dest.length  - (dotPos + 1)）
                int fractionalDigits = len - (i + 1) - (dend - dstart);

                if ((fractionalDigits + (end - start)) > this.digits) {// 判断小数位的长度是否超过范围
                    return "";
                } else {
                    return new SpannableStringBuilder(source, start, end);
                }
            }
        }

        // 没有输入小数点
        for (int i = start; i < end; i++) {// 遍历新输入的所有字符
            if (source.charAt(i) == '.') {// 输入新小数点
                // 新小数点之后的位数：原始值中插入位置之后的字符加上新输入中小数点之后的字符
                int fractionalDigits = (len - dend) + (end - (i + 1));

                if (fractionalDigits > digits) {
                    return "";
                }
                break;
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }
}
