/*
 * Catalogue of client-side failure kinds, each with a string code and a short user-facing message.
 * getApiErrorModel wraps a constant into an ApiErrorBean of type OTHER_ERROR for
 * RetrofitCallback.failure.
 */
package com.elrivia.help.util.retrofit2;

public enum ApiErrorType {
    //网络未连接
    NETWORK_NOT_CONNECT("1", "请检查网络连接"),
    //请求超时
    NETWORK_ERROR("2", "请求超时"),
    //服务器错误
    SERVER_ERROR("3", "服务器错误"),
    //解析错误
    JSON_ERROR("4", "解析失败"),
    //未知错误
    UNKNOWN_ERROR("5", "未知错误");

    private final String code;
    private final String message;

    public String getMessage() {
        return message;
    }

    ApiErrorType(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Builds a new bean on every call, so callers never share one instance.
     */
    public ApiErrorBean getApiErrorModel() {
        return new ApiErrorBean(ApiErrorBean.OTHER_ERROR, code, message);
    }
}
