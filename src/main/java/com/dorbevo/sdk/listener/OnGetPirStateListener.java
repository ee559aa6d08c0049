/*
 * Callback with a result code and the PIR on/off state, sensitivity and duration.
 */
package com.dorbevo.sdk.listener;

import com.dorbevo.sdk.device.bean.hub.PirState;

public interface OnGetPirStateListener {
    void onGetPirState(int code, PirState info);
}
