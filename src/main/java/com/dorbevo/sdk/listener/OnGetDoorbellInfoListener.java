/*
 * Callback with a result code and the doorbell's reported settings.
 */
package com.dorbevo.sdk.listener;

import com.dorbevo.sdk.device.bean.hub.DoorbellInfo;

public interface OnGetDoorbellInfoListener {
    void onInfo(int code, DoorbellInfo info);
}
