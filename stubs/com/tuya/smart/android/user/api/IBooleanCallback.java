// Stand-in for the Tuya SDK (not served here): result of a call that succeeds or fails.
package com.tuya.smart.android.user.api;

public interface IBooleanCallback {
    void onSuccess();

    void onError(String code, String error);
}
