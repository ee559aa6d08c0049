package com.dorbevo.sdk.listener;

import com.dorbevo.sdk.device.bean.APPairStatus;

/**
 * Pairing status of the device in AP mode and the id it reports.
 */
public interface OnAPPairStatusResultListener {
    void onResult(int code, APPairStatus status, String deviceId);
}
