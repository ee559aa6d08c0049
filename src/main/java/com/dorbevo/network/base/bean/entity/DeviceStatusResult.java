package com.dorbevo.network.base.bean.entity;

/**
 * open_status 1 means the camera is switched on.
 */
public class DeviceStatusResult {
    private int open_status;

    public int getOpen_status() {
        return open_status;
    }
}
