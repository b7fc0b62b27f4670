/*
 * Supplies a reusable transformer for BaseBean request streams. Callers apply it with compose: the
 * upstream subscription, meaning the request itself, runs on the io scheduler, and the results are
 * then delivered through the main-looper scheduler.
 */
package com.elrivia.help.mvp.net;

import android.os.Handler;
import android.os.Looper;

import com.elrivia.help.util.retrofit2.BaseBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Requests run on the io scheduler and their replies come back on the main thread.
 */
public class RxSchedulersUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Posting to the main looper is wrapped as an RxJava scheduler, so each item, error or
     * completion runs as a Runnable on the main thread's queue.
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN::post);

    public static <T> ObservableTransformer<BaseBean<T>, BaseBean<T>> rxObservableSchedulerHelper() {
        return new ObservableTransformer<BaseBean<T>, BaseBean<T>>() {
            @Override
            public ObservableSource<BaseBean<T>> apply(Observable<BaseBean<T>> upstream) {
                // subscribeOn decides where the request starts; observeOn then moves every later
                // signal onto MAIN_THREAD.
                return upstream.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);
            }
        };
    }
}
