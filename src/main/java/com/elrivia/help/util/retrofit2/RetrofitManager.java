package com.elrivia.help.util.retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Enqueues Retrofit calls and keeps the pending ones, so a screen can cancel them all when it goes.
 * Replies reach the callback on the main thread (off Android, Retrofit gives them on its own thread);
 * a call cancelled meanwhile fails as cancelled, as Retrofit does on Android.
 */
public class RetrofitManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<Call<?>> calls = new ArrayList<>();

    public <T> void call(Call<T> call, final Callback<T> callback) {
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(final Call<T> call, final Response<T> response) {
                MAIN.post(() -> {
                    remove(call);
                    if (call.isCanceled()) {
                        callback.onFailure(call, new IOException("Canceled"));
                    } else {
                        callback.onResponse(call, response);
                    }
                });
            }

            @Override
            public void onFailure(final Call<T> call, final Throwable t) {
                MAIN.post(() -> {
                    remove(call);
                    callback.onFailure(call, t);
                });
            }
        });
    }

    public void cancelAll() {
        List<Call<?>> pending;
        synchronized (calls) {
            pending = new ArrayList<>(calls);
            calls.clear();
        }
        for (Call<?> call : pending) {
            call.cancel();
        }
    }

    private void remove(Call<?> call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }
}
