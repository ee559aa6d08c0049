/*
 * Callback with a result code and the spotlight status, mode and brightness.
 */
package com.dorbevo.sdk.listener;

import com.dorbevo.sdk.device.bean.LedBrightness;

public interface OnGetLedBrightnessListener {
    void onGetLedBrightness(int code, LedBrightness info);
}
