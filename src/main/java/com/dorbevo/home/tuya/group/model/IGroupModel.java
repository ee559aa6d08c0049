package com.dorbevo.home.tuya.group.model;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * One group of devices: the commands sent to all of its members.
 */
public interface IGroupModel {
    void sendCommand(String dpId, Object value, IResultCallback callback);

    void release();
}
