/*
 * Base for models that run async work. Each action helper wraps Async.action and, once a Lifecycle
 * is attached, binds the task to it. attach stores the lifecycle and detach clears it, and the
 * class also posts data on TuyaLiveBus under a string key.
 */
package com.tuya.smart.ipc.panel.api.basemvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.tuya.android.eventbus.TuyaLiveBus;
import com.tuya.smart.asynclib.Async;
import com.tuya.smart.asynclib.rx.Attaches.Promise;
import com.tuya.smart.asynclib.rx.functions.Action;
import com.tuya.smart.asynclib.rx.functions.Call;

public abstract class BaseModel implements IBaseModel {

    private Lifecycle lifecycle;

    private <T> Async<T> lifecycle( @NonNull Async<T> async ) {
        // With no lifecycle attached, the task is returned unbound.
        return lifecycle != null ? async.lifecycle(lifecycle) : async;
    }

    protected <T> Async<T> action(@NonNull Call<T> callable) {
        return lifecycle( Async.action(callable) );
    }

    protected <T> Async<T> action(@NonNull Action<T> action) {
        return lifecycle( Async.action( action) );
    }

    protected <T> Async<T> action( @NonNull Promise<T> action) {
        return lifecycle( Async.action( action) );
    }


    protected <T> void sendLiveData(String key, T data) {
        // The bus channel is typed by the runtime class of data, so a null data throws
        // NullPointerException.
        TuyaLiveBus.with(key, data.getClass()).send(data);
    }

    @Override
    public void attach( Lifecycle lifecycle ) {
        this.lifecycle = lifecycle;
    }



    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void detach() {
        // Only tasks created after this call run without lifecycle binding; this method does not
        // touch tasks that already exist.
        this.lifecycle = null;
    }
}
