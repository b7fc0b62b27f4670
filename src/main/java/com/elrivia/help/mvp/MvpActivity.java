/*
 * Base activity for presenter-driven screens. onCreate builds an RxJava disposal manager, asks the
 * subclass for a presenter, attaches this activity as its view, and then hands control to
 * initialize. View callbacks map to the inherited loading dialog and toast helpers, and
 * addSubscribe routes subscriptions to the manager.
 */
package com.elrivia.help.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.mvp.net.RxJavaLifecycleManager;
import com.elrivia.help.util.toast.ToastUtil;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Mvp的Activity基类
 *
 * @param <P> Presenter基类
 */
public abstract class MvpActivity<P extends IBasePresenter> extends BaseActivity implements IBaseView {

    /**
     * 处理RxJava请求的管理器
     */
    protected RxJavaLifecycleManager mRxJavaLifecycleManager;

    /**
     * Presenter
     */
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When contentLayout() is 0, neither the manager nor the presenter is created and
        // initialize never runs, so addSubscribe must not be called on such an activity.
        if (contentLayout() == 0) {
            return;
        }

        // The manager exists before attachView and initialize, so subscriptions added from either
        // already have a place to go.
        mRxJavaLifecycleManager = new RxJavaLifecycleManager(this);

        mPresenter = initPresenter();
        // initPresenter may return null; the activity then runs without a presenter.
        if (mPresenter != null) mPresenter.attachView(this);

        initialize();
    }

    /**
     * 创建Presenter
     *
     * @return Presenter实例
     */
    public abstract P initPresenter();

    /**
     * 初始化
     */
    public abstract void initialize();


    /**
     * 添加订阅事件
     *
     * @param disposable 订阅
     */
    @Override
    public void addSubscribe(Disposable disposable) {
        mRxJavaLifecycleManager.addDisposable(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showMessage(msg);
    }

    /**
     * 展示Dialog默认的加载对话框
     */
    @Override
    public void showDialog() {
        showLoading();
    }

    /**
     * 隐藏Dialog默认的加载对话框
     */
    @Override
    public void hideDialog() {
        hideLoading();
    }

    /**
     * 获取上下文
     *
     * @return Context
     */
    @Override
    public Context getActContext() {
        return activity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    protected void closeSoftKeyInput() {
        //获取InputMethodManager，隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of the focused view, so nothing happens when no view has
        // focus.
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
