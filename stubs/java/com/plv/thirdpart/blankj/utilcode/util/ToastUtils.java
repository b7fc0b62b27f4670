// Stand-in for the Polyv SDK's bundled copy of blankj's ToastUtils: hands the toast to the served
// utilcodex ToastUtils, of which it is a copy. Not the vendor's code.
package com.plv.thirdpart.blankj.utilcode.util;

public class ToastUtils {
    public static void showShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    public static void showShort(int resId) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId);
    }
}
