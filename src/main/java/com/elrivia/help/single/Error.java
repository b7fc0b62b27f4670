/*
 * Turns a failure from a network call into a short Chinese message for display, after logging the
 * throwable's message. The checks run in a fixed order, so an HttpException of any status maps to
 * the disconnected text, and the three parse-exception types share one text. Anything else returns
 * its own message, or a fixed fallback when the throwable or its message is null.
 */
package com.elrivia.help.single;

import android.net.ParseException;

import com.blankj.ALog;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public class Error {


    /**
     * 从错误提取信息
     */
    public static String parseError(Throwable throwable) {
        if (throwable != null && throwable.getMessage() != null) {
            ALog.e(throwable.getMessage());
        }

        if (throwable instanceof HttpException) {
            return "网络已断开";
        }
        if (throwable instanceof ConnectException) {
            return "网络不给力";
        }
        if (throwable instanceof JsonParseException) {
            return "解析失败";
        }
        if (throwable instanceof JSONException) {
            return "解析失败";
        }
        if (throwable instanceof ParseException) {
            return "解析失败";
        }
        if (throwable instanceof SocketTimeoutException) {
            return "请求超时";
        }

        if (throwable != null && throwable.getMessage() != null) {
            return throwable.getMessage();
        }
        return "服务端无返回信息";
    }
}
