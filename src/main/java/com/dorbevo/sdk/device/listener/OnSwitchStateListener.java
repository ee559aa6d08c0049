package com.dorbevo.sdk.device.listener;

/**
 * An on/off device setting.
 */
public interface OnSwitchStateListener {
    void onStateInfo(int code, boolean on);
}
