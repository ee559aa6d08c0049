/*
 * Callback with a result code and the SD card state as FormatInfo.
 */
package com.dorbevo.sdk.device.listener;

import com.dorbevo.sdk.device.bean.FormatInfo;

public interface OnDeviceFormatInfoListener {
    void onDeviceFormatInfo(int code, FormatInfo info);
}
