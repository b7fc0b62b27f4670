package com.elrivia.help.mvp;

import android.content.Context;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Implemented by the Mvp base classes. There, addSubscribe hands the Disposable to the screen's
 * RxJavaLifecycleManager.
 */
public interface IBaseView {

    /**
     * 展示错误消息
     *
     * @param msg 消息内容
     */
    void onError(String msg);

    /**
     * 展示消息
     *
     * @param msg 消息内容
     */
    void showToast(String msg);

    /**
     * 展示Dialog
     */
    void showDialog();

    /**
     * 隐藏Dialog
     */
    void hideDialog();

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    Context getActContext();


    /**
     * 添加订阅到订阅管理中
     *
     * @param disposable Disposable
     */
    void addSubscribe(Disposable disposable);
}
