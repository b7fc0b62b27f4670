package com.elrivia.help.mvp;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the presenters: holds the attached view and lets it go when the owner is destroyed.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter<V>, DefaultLifecycleObserver {
    protected V mView;

    public BasePresenter(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public void attachView(V attachView) {
        mView = attachView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        detachView();
    }
}
