/*
 * Immutable error value handed to RetrofitCallback.failure. errorType separates an error code
 * returned by the server (SERVER_ERROR) from a failure classified on the client (OTHER_ERROR), and
 * errorCode and errorMsg are carried as plain strings.
 */
package com.elrivia.help.util.retrofit2;

public final class ApiErrorBean {
    public static final int SERVER_ERROR = 0; //服务器错误
    public static final int OTHER_ERROR = 1; //其它错误

    private int errorType;
    private String errorCode;
    private String errorMsg;

    public ApiErrorBean(int errorType, String errorCode, String errorMsg) {
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }


    /**
     * True for beans built by ApiErrorType.getApiErrorModel, which always passes OTHER_ERROR.
     */
    public boolean isOtherError(){
        return getErrorType() == OTHER_ERROR;
    }

    public int getErrorType() {
        return errorType;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
