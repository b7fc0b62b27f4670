/*
 * Collects subscriptions in one CompositeDisposable and disposes them all when its lifecycle owner
 * is destroyed.
 */
package com.elrivia.help.mvp.net;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Holds a screen's subscriptions and disposes them when the screen is destroyed.
 */
public class RxJavaLifecycleManager implements DefaultLifecycleObserver {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RxJavaLifecycleManager(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // After disposal, CompositeDisposable disposes anything added later at once, so an add
        // after destroy cancels that subscription immediately.
        disposables.dispose();
        owner.getLifecycle().removeObserver(this);
    }
}
