// Stand-in for the Tuya SDK (not served here): work that hands its value to a receiver.
package com.tuya.smart.asynclib.rx.functions;

public interface Action<T> {
    void call(Receiver<T> receiver);

    /** Receives the value, or the failure. */
    interface Receiver<T> {
        void onNext(T value);

        void onError(Throwable error);
    }
}
