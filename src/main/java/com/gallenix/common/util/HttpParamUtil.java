/*
 * Builds request URLs against the configured server address, and the text of request log lines.
 */
package com.gallenix.common.util;

import com.elrivia.help.Constants;

/**
 * Request helpers of the xUtils calls: their URLs and log lines.
 */
public class HttpParamUtil {

    public static final String SERVER_RESPONSE_DATA_ERROR = "服务器返回数据异常";

    public static String getBaseUrl2(String path) {
        String base = Constants.SERVER;
        // Adds a slash only when the base lacks one: a base ending in '/' plus 'user/info' is
        // simply joined, otherwise '/' goes between them.
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    public static String getRequestParam(String path) {
        return path + " 请求参数: ";
    }

    public static String getSuccessResult(String path, String result) {
        return path + " 返回: " + result;
    }

    public static String getResultError(String path) {
        return path + " 请求出错: ";
    }
}
