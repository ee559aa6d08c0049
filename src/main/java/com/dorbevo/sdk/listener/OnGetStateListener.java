package com.dorbevo.sdk.listener;

/**
 * A numeric device setting, such as a ringtone index or the power frequency.
 */
public interface OnGetStateListener {
    void onGetStateResult(int code, int state);
}
