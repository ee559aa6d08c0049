/*
 * Mutable holder of a device uuid, its name and a battery level. Only the name has a getter; the
 * other two are set but are not read back through this class.
 */
package com.dorbevo.network.base.bean.entity;

public class MsgBatteryInfo {
    private String uuid;
    private String name;
    private int battery_level;

    public String getName() {
        return name;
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
