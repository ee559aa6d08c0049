/*
 * Callback with a result code and the camera's motion area grid.
 */
package com.dorbevo.sdk.listener;

import com.dorbevo.sdk.device.bean.MTAreaInfo;

public interface OnGetMTAreaListener {
    void onGetAreaInfoResult(int code, MTAreaInfo info);
}
