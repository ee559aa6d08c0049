package com.dorbevo.network.base.bean.entity;

/**
 * type is the upgrade state the server reports for the device.
 */
public class DeviceUpdateStatusResult {
    private int type;

    public int getType() {
        return type;
    }
}
