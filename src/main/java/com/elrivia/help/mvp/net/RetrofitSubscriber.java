/*
 * Base RxJava observer for responses wrapped in BaseBean. It checks connectivity on subscribe,
 * shows and hides the view's loading dialog around the request, and hands the subscription to the
 * view. Responses are routed by code: the success code passes the value to onSuccess, the token
 * code also sends a local logout broadcast, and any other code goes to onErr with the server's
 * message.
 */
package com.elrivia.help.mvp.net;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.util.retrofit2.BaseBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * 自定义观察者，对应BaseBean的自定义解析;
 */
public abstract class RetrofitSubscriber<T> implements Observer<BaseBean<T>> {

    public final static String NO_NETWORK_HINT = "网络未连接，请检查网络";
    public final static String SUCCESS_CODE = "0";
    public final static String TOKEN_CODE = "909001";

    @Override
    public void onSubscribe(Disposable d) {
        // Without a network the subscription is disposed at once, and onErr runs only if the view
        // still exists; with a network the view shows its dialog and takes the disposable for
        // lifecycle cancelling.
        if (!NetworkUtils.isConnected()) {
            if (mView.get() != null) {
                onErr("网络未连接，请检查网络");
            }
            if (d != null) {
                d.dispose();
            }
        } else {
            if (mView.get() != null) {
                mView.get().showDialog();
                mView.get().addSubscribe(d);
            }
        }
    }


    /**
     * Held weakly so a pending request does not keep a finished view in memory; get() returns null
     * once the view is collected.
     */
    private final WeakReference<IBaseView> mView;

    public RetrofitSubscriber(IBaseView mView) {
        this.mView = new WeakReference<IBaseView>(mView);
    }

    @Override
    public void onComplete() {
        if (mView != null && mView.get() != null) {
            mView.get().hideDialog();
        }
    }


    @Override
    public void onError(Throwable e) {
        if (mView != null && mView.get() != null) {
            mView.get().hideDialog();
        }
        // Receives the raw exception message, which can be null.
        onErr(e.getMessage());
    }

    @Override
    public void onNext(BaseBean<T> response) {
        if (response instanceof BaseBean) {
            // Codes are compared as strings; TextUtils.equals treats a null code as no match, so
            // it falls through to onErr.
            if (TextUtils.equals(SUCCESS_CODE, response.getCode())) {
                onSuccess(response.getValue());
            } else if (TextUtils.equals(TOKEN_CODE, response.getCode())) {
               Intent intent = new Intent();
               intent.setAction("com.elrivia.help.serverLogout");
                // Sent through LocalBroadcastManager, so only receivers inside this app process
                // get it.
                LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);
                onErr(response.getMessage());
            } else {
                onErr(response.getMessage());
            }
        } else {
            onErr(response.getMessage());
        }
    }

    protected abstract void onSuccess(T t);

    protected void onServiceError(T t) {
    }

    protected void onOtherSuccess(T t) {
    }

    protected abstract void onErr(String msg);

}
