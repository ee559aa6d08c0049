// Stand-in for the Tuya SDK (not served here): result of a cloud API call by name.
package com.tuya.smart.sdk.api;

public interface IRequestCallback {
    void onSuccess(Object result);

    void onFailure(String errorCode, String errorMsg);
}
