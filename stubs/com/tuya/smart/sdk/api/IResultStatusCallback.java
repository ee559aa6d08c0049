// Stand-in for the Tuya SDK (not served here): result of a timer change.
package com.tuya.smart.sdk.api;

public interface IResultStatusCallback {
    void onSuccess();

    void onError(String errorCode, String errorMsg);
}
