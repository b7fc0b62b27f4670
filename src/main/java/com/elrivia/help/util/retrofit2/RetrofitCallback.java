/*
 * Base Retrofit callback that unwraps the BaseBean envelope and routes every outcome into one of
 * two abstract hooks. success receives the payload when the body code is "0", and failure receives
 * an ApiErrorBean in every other case. Responses that are not 2xx or have an empty body are sent
 * through onFailure, where the throwable's type picks an ApiErrorType. The token-expiry code also
 * fires a local logout broadcast before failure is called. A canceled call produces no callback at
 * all.
 */
package com.elrivia.help.util.retrofit2;

import android.content.Intent;
import android.net.ParseException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.ALog;
import com.blankj.utilcode.util.Utils;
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
 * 请求回调基类，封装了所有的回调
 */
public abstract class RetrofitCallback<T> implements Callback<BaseBean<T>> {
    public static final String SUCCESS_CODE = "0";
    public static final String TOKEN_CODE = "909001";

    @Override
    public void onResponse(Call<BaseBean<T>> call, Response<BaseBean<T>> response) {
        // A 2xx response with a null body is treated as a transport failure and never reaches
        // success.
        if (response.isSuccessful() && response.body() != null) {
            if (SUCCESS_CODE.equals(response.body().getCode())) {
                success(response.body().getValue());
            } else if(TOKEN_CODE.equals(response.body().getCode())){
                // token过期，全局 logout
                Intent intent = new Intent();
                intent.setAction("com.elrivia.help.serverLogout");
                // The broadcast stays inside the app process, and failure is still called
                // afterwards with the server's code and message.
                LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);
                failure(new ApiErrorBean(ApiErrorBean.SERVER_ERROR, response.body().getCode(), response.body().getMessage()));
            } else {
                failure(new ApiErrorBean(ApiErrorBean.SERVER_ERROR, response.body().getCode(), response.body().getMessage()));
            }
        } else {
            // The plain Throwable matches none of the instanceof checks in onFailure, so it ends
            // as UNKNOWN_ERROR. For example, an HTTP 500 reaches failure with code "5".
            onFailure(call, new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<BaseBean<T>> call, Throwable t) {
        // A canceled request returns here, so neither success nor failure runs.
        if (call.isCanceled()) {
            return;
        }
        if (t != null && t.getMessage() != null) {
            ALog.e(t.getMessage());
        }
        // Checks run in this order: UnknownHostException gives SERVER_ERROR; HttpException or
        // ConnectException gives NETWORK_NOT_CONNECT; SocketTimeoutException gives NETWORK_ERROR;
        // the Gson, org.json or Android parse exceptions give JSON_ERROR; anything else, null
        // included, gives UNKNOWN_ERROR.
        failure(((t instanceof UnknownHostException) ? ApiErrorType.SERVER_ERROR :
                (t instanceof HttpException) ? ApiErrorType.NETWORK_NOT_CONNECT :
                        (t instanceof ConnectException) ? ApiErrorType.NETWORK_NOT_CONNECT :
                                (t instanceof SocketTimeoutException) ? ApiErrorType.NETWORK_ERROR :
                                        (t instanceof JsonParseException) ? ApiErrorType.JSON_ERROR :
                                                (t instanceof JSONException) ? ApiErrorType.JSON_ERROR :
                                                        (t instanceof ParseException) ? ApiErrorType.JSON_ERROR : ApiErrorType.UNKNOWN_ERROR).getApiErrorModel());
    }

    public abstract void success(T value);

    public abstract void failure(ApiErrorBean apiErrorBean);

    /**
     * Empty hook that subclasses may override; nothing in this class calls it.
     */
    public void onLoading(long total, long progress) {
    }

}
