/*
 * Lists the kinds of video data source; no codes or behavior are attached to the constants.
 */
package com.dorbevo.home.bean;

public enum VideoDataType {
    CLOUD, DISK, ONLINE_IPC, ONLINE_NVR,
    RECORD, CLOUD_SINGLE, GARAGE, DOORBELL,
    IPC_HUB
}
