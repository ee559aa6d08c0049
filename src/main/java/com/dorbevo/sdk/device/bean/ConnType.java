/*
 * Connection kinds that DeviceConnInfo stores: camera is 0 and hub is 1.
 */
package com.dorbevo.sdk.device.bean;

public enum ConnType {
    CONN_TYPE_IPC(0),
    CONN_TYPE_HUB(1);

    private final int intValue;

    ConnType(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }
}
