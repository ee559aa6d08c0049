// Stand-in for the Tuya SDK (not served here): result of a home-level call that returns data.
package com.tuya.smart.home.sdk.callback;

public interface ITuyaResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
