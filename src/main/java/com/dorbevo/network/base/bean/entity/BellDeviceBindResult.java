/*
 * Read-only holder of a uuid and an integer type, filled from a response's data.
 */
package com.dorbevo.network.base.bean.entity;

public class BellDeviceBindResult {
    private int type;
    private String uuid;

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }
}
