package com.dorbevo.common.bean.push;

/**
 * Extras of the firmware upgrade pushes; uuid names the device being upgraded.
 */
public class PushUpdateMessageExtras extends PushMessageBaseExtras {

    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
