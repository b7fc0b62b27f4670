/*
 * Static helpers that convert between text and Base64 using Android's Base64 with DEFAULT flags. A
 * null or empty charset name falls back to UTF-8, and an unsupported charset is logged and yields
 * "" instead of throwing.
 */
package com.elrivia.help.util.system;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;

/**
 * @description base64编码/解码
 */
public class Base64Util {
    private static String TAG = "Base64Util";

    /**
     * base64编码
     *
     * @param str               需要编码的字符串
     * @param StrFormatEncoding 编码格式，为空时使用UTF-8
     * @return 编码结果，失败返回空字符串
     */
    public static String base64Encode(String str, String StrFormatEncoding) {
        if (StrFormatEncoding == null || StrFormatEncoding.length() == 0)
            StrFormatEncoding = "UTF-8";
        try {
            // DEFAULT flags pad with '=' and wrap long output with line breaks, so the result can
            // contain '\n'.
            return Base64.encodeToString(str.getBytes(StrFormatEncoding), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Base64解码
     *
     * @param bstr 需要解码的字符串
     * @param code 编码格式，为空时使用UTF-8
     * @return 解码结果，失败返回空字符串
     */
    public static String base64Decode(String bstr, String code) {
        if (TextUtils.isEmpty(code))
            code = "UTF-8";
        // This call sits outside the try, so malformed Base64 throws IllegalArgumentException to
        // the caller instead of returning "".
        byte[] pByte = Base64.decode(bstr, Base64.DEFAULT);
        try {
            return new String(pByte, code);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            return "";
        }
    }
}
