/*
 * Read-only holder of the online value taken from a response's data.
 */
package com.dorbevo.network.base.bean.entity;

public class DeviceOnlineResult {
    private int online;

    public int getOnline() {
        return online;
    }
}
