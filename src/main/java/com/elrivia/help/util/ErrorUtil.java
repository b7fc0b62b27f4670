/*
 * Maps a Throwable from a network or parsing call to a short Chinese message for the user, logging
 * its message first. The first matching exception type wins, in the order checked. Anything else
 * shows its own message, or a no-reply text when it has none.
 */
package com.elrivia.help.util;

import android.net.ParseException;

import com.blankj.ALog;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorUtil {
    public static String parseError(Throwable e) {

        if (e != null && e.getMessage() != null) {
            ALog.e(e.getMessage());
        }
        if (e instanceof HttpException) {
            return "服务器异常";
        } else if (e instanceof ConnectException) {
            return "网络不给力";
        } else if (e instanceof JsonParseException) {
            return "解析失败";
        } else if (e instanceof JSONException) {
            return "解析失败";
        } else if (e instanceof ParseException) {
            return "解析失败";
        } else if (e instanceof SocketTimeoutException) {
            return "请求超时";
        } else {
            // A null e fails every instanceof check and reaches this branch, where e.getMessage()
            // throws NullPointerException.
            if (e.getMessage() == null) {
                return "服务端无返回信息";
            } else {
                return e.getMessage();
            }
        }
    }
}
