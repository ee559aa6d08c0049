package com.dorbevo.sdk.listener;

/**
 * Result of a device command: 0 is success, any other code is the device's error.
 */
public interface OnActionResultListener {
    void onResult(int code);
}
