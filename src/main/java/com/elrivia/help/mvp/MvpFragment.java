/*
 * Base fragment for presenter-driven screens. onAttach creates the RxJava disposal manager, then
 * onCreateView inflates the layout, binds views, attaches a presenter and runs initialize. Showing
 * a hidden fragment calls the onVisibleToRefresh hook, and the view callbacks map to the inherited
 * loading and toast helpers.
 */
package com.elrivia.help.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elrivia.help.fragment.base.BaseFragment;
import com.elrivia.help.mvp.net.RxJavaLifecycleManager;
import com.elrivia.help.util.toast.ToastUtil;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class MvpFragment<P extends IBasePresenter> extends BaseFragment implements IBaseView {
    /**
     * 处理RxJava请求的管理器
     */
    protected RxJavaLifecycleManager mRxJavaLifecycleManager;

    protected View mView;

    /**
     * Presenter
     */
    protected P mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a layout id of 0 nothing is inflated, bound or attached, and mView is returned as
        // it stands, which is null on the first call.
        if (contentLayout() == 0) return mView;

        mView = inflater.inflate(contentLayout(), container, false);

        // Views are bound before initPresenter and initialize so both can use them.
        ButterKnife.bind(this, mView);

        mPresenter = initPresenter();
        if (mPresenter != null) mPresenter.attachView(this);

        initialize();

        return mView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the hidden-to-shown change triggers the refresh hook.
        if (!hidden) {
            onVisibleToRefresh();
        }
    }

    /**
     * 布局资源id
     */
    public abstract int contentLayout();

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
     * Fragment被展示的时候刷新数据
     */
    protected void onVisibleToRefresh() {
    }

    @Override
    public void onAttach(Context context) {
        // Created before super.onAttach, so the manager exists ahead of onCreateView and
        // addSubscribe works from that point on.
        mRxJavaLifecycleManager = new RxJavaLifecycleManager(this);
        super.onAttach(context);
    }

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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void showDialog() {
        showLoading();
    }

    @Override
    public void hideDialog() {
        hideLoading();
    }

    @Override
    public Context getActContext() {
        return activity;
    }

}
