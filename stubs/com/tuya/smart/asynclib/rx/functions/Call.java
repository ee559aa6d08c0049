// Stand-in for the Tuya SDK (not served here): work that returns a value.
package com.tuya.smart.asynclib.rx.functions;

public interface Call<T> {
    T call() throws Exception;
}
