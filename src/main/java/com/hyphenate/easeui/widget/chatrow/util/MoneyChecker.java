/*
 * Decides whether a price string means free and writes a formatted price into a TextView; every
 * priceSetter overload ends in the four-argument form, with false for freeHide and an empty append
 * when not given.
 */
package com.hyphenate.easeui.widget.chatrow.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class MoneyChecker {

    /**
     * 判断是否是免费
     */
    public static boolean isFree(String price) {
        // Free when the string is null or empty, is the literal 免费, or parses to zero, e.g. "0.00"
        // gives 0.0f and so counts as free.
        return TextUtils.isEmpty(price) || "免费".equals(price) || isFreeString(price);
    }

    private static boolean isFreeString(String str) {
        float value = 0;
        try {
            value = Float.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
            // Non-numeric text such as "abc" counts as not free, so priceSetter later shows it as
            // "¥abc".
            return false;
        }
        return value == 0;
    }

    public static void priceSetter(TextView content, String priceStr) {
        priceSetter(content, priceStr, "");
    }

    public static void priceSetter(TextView content, String priceStr, boolean freeHide) {
        priceSetter(content, priceStr, freeHide, "");
    }

    public static void priceSetter(TextView content, String priceStr, String append) {
        priceSetter(content, priceStr, false, append);
    }

    public static void priceSetter(TextView content, String priceStr, boolean freeHide, String append) {
        String viewStr;
        if (!isFree(priceStr)) {
            try {
                viewStr = "¥" + priceStr;
            } catch (Exception e) {
                viewStr = "免费";
            }
        } else {
            // Visibility is only set on the free path: freeHide true hides the view, false shows
            // it.
            if (freeHide) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
            }
            viewStr = "免费";
        }
        // E.g. priceStr "12.5" with append " each" gives "¥12.5 each"; "0" gives "免费 each".
        content.setText(viewStr + append);
    }

    public static void customPriceSetter(TextView content, String priceStr) {
        String viewStr;
        if (!isFree(priceStr)) {
            try {
                viewStr = priceStr + "元";
            } catch (Exception e) {
                viewStr = "免费";
            }
        } else {
            viewStr = "免费";
        }
        // Same free test, but the result reads e.g. 价格：12.5元, and visibility is never touched.
        content.setText("价格：" + viewStr);
    }
}
