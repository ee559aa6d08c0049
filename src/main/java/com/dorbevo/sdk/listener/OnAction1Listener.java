package com.dorbevo.sdk.listener;

/**
 * Result of a command that also hands back one text value, such as an output path.
 */
public interface OnAction1Listener {
    void onResult(int code, String value);
}
