package com.dorbevo.sdk.device.bean;

/**
 * Where the device library writes its log.
 */
public enum LogState {
    LOG_FILE
}
