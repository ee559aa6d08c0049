// Stand-in for the Tuya SDK (not served here): work run off the main thread whose result is delivered on it, unless its lifecycle ended.
package com.tuya.smart.asynclib;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.tuya.smart.asynclib.rx.Attaches;
import com.tuya.smart.asynclib.rx.functions.Action;
import com.tuya.smart.asynclib.rx.functions.Call;
import com.tuya.smart.asynclib.schedulers.ThreadEnv;

public class Async<T> {
    /** Receives the outcome. */
    public interface Callback<T> {
        void onSuccess(T value);

        void onError(Throwable error);
    }

    /** Where work delivers its outcome. */
    public interface Deferred<T> {
        void resolve(T value);

        void reject(Throwable error);
    }

    private final Attaches.Promise<T> promise;
    private Lifecycle lifecycle;

    private Async(Attaches.Promise<T> promise) {
        this.promise = promise;
    }

    public static <T> Async<T> action(Call<T> call) {
        return new Async<>(deferred -> {
            try {
                deferred.resolve(call.call());
            } catch (Exception e) {
                deferred.reject(e);
            }
        });
    }

    public static <T> Async<T> action(Action<T> action) {
        return new Async<>(deferred -> action.call(new Action.Receiver<T>() {
            @Override
            public void onNext(T value) {
                deferred.resolve(value);
            }

            @Override
            public void onError(Throwable error) {
                deferred.reject(error);
            }
        }));
    }

    public static <T> Async<T> action(Attaches.Promise<T> promise) {
        return new Async<>(promise);
    }

    public Async<T> lifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    private boolean alive() {
        return lifecycle == null || lifecycle.getCurrentState() != Lifecycle.State.DESTROYED;
    }

    public void start(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        ThreadEnv.io().execute(() -> promise.keep(new Deferred<T>() {
            @Override
            public void resolve(T value) {
                main.post(() -> { if (alive() && callback != null) callback.onSuccess(value); });
            }

            @Override
            public void reject(Throwable error) {
                main.post(() -> { if (alive() && callback != null) callback.onError(error); });
            }
        }));
    }
}
