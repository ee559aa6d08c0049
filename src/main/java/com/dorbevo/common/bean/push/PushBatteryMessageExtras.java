/*
 * Battery-report push extras holding the device uuid, name and battery level on top of the
 * inherited code and user account.
 */
package com.dorbevo.common.bean.push;

public class PushBatteryMessageExtras extends PushMessageBaseExtras {

    private String uuid;
    private String name;
    /**
     * Stays 0 when the JSON has no battery_level key.
     */
    private int battery_level;

    public int getBattery_level() {
        return battery_level;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBattery_level(int battery_level) {
        this.battery_level = battery_level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
