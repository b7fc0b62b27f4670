/*
 * Adapts a Retrofit callback for responses wrapped in BaseBean into two abstract hooks: onSuccess
 * receives the unwrapped value, and onFailure receives an ApiErrorBean. onResponse routes on the
 * body's code string. "0" delivers the value; the session code also sends a local logout
 * broadcast; any other code becomes an error bean. Non-2xx responses and transport exceptions both
 * pass through onFailure(Call, Throwable), which maps the exception class to an ApiErrorType.
 */
package com.elrivia.help.single.callback;

import android.content.Intent;
import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.Utils;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.ApiErrorType;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * @explain 自定义请求回调参数类
 */

public abstract class MntCallback<T> implements Callback<BaseBean<T>> {
    private static final String SUCCESS_CODE = "0";
    private static final String TOKEN_CODE = "909001";
    private static final String INTERNAL_ERROR_CODE = "999999";

    @Override
    public void onResponse(Call<BaseBean<T>> call,
                           Response<BaseBean<T>> response) {
        // A non-2xx status or an empty body is treated as a transport failure. The plain Throwable
        // built here matches none of the instanceof checks below, so a 500 response ends up as
        // UNKNOWN_ERROR.
        if (!response.isSuccessful() || response.body() == null) {
            Throwable throwable = new Throwable("网络连接失败，请稍后再试");
            onFailure(call, throwable);
        } else {
            switch (response.body().getCode()) {
                case SUCCESS_CODE:
                    onSuccess(response.body().getValue());
                    break;

                // Receivers registered for this action on the app-wide LocalBroadcastManager see
                // the logout before the subclass gets the error bean carrying the server's
                // message.
                case TOKEN_CODE: {
                    Intent intent = new Intent();
                    intent.setAction("com.elrivia.help.serverLogout");
                    LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);
                    onFailure(new ApiErrorBean(0, response.body().getCode(), response.body().getMessage()));
                    break;
                }
                // For this code the server's own message is discarded and the generic
                // network-failure text is passed instead.
                case INTERNAL_ERROR_CODE:
                    onFailure(new ApiErrorBean(0, response.body().getCode(), "网络连接失败，请稍后再试"));
                    break;
                default:
                    // For other codes the server message is passed on. If that message is null or
                    // empty, the generic network-failure text is used instead.
                    Throwable throwable1 = new Throwable(!TextUtils.isEmpty(response.body().getMessage()) ? response.body().getMessage() : "网络连接失败，请稍后再试");
                    onFailure(new ApiErrorBean(0, response.body().getCode(), throwable1.getMessage()));
                    break;
            }
        }

    }

    @Override
    public void onFailure(Call<BaseBean<T>> call, Throwable t) {
        // Cancelled calls end silently, and neither abstract hook is called.
        if (call.isCanceled()) {
            return;
        }
        String TAG = getClass().getCanonicalName();
        Log.e(TAG, t.getMessage() == null ? "Message为null" : t.getMessage());
        ApiErrorType apiErrorType;
        if (t instanceof UnknownHostException) {
            apiErrorType = ApiErrorType.SERVER_ERROR;
        } else if (t instanceof HttpException || t instanceof ConnectException) {
            apiErrorType = ApiErrorType.NETWORK_NOT_CONNECT;
        } else if (t instanceof SocketTimeoutException) {
            apiErrorType = ApiErrorType.NETWORK_ERROR;
        } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
            apiErrorType = ApiErrorType.JSON_ERROR;
        } else {
            apiErrorType = ApiErrorType.UNKNOWN_ERROR;
        }
        onFailure(apiErrorType.getApiErrorModel());
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(ApiErrorBean errorBean);
}
