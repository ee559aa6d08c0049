/*
 * Callback with a result code and the SD card state as FormatInfo.
 */
package com.dorbevo.sdk.listener;

import com.dorbevo.sdk.device.bean.FormatInfo;

public interface OnGetFormatInfoListener {
    void onGetFormatInfo(int code, FormatInfo formatInfo);
}
