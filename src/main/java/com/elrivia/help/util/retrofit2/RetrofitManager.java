package com.elrivia.help.util.retrofit2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Enqueues Retrofit calls and keeps the pending ones, so a screen can cancel them all when it goes.
 */
public class RetrofitManager {
    private final List<Call<?>> calls = new ArrayList<>();

    public <T> void call(Call<T> call, final Callback<T> callback) {
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                remove(call);
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                remove(call);
                callback.onFailure(call, t);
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
