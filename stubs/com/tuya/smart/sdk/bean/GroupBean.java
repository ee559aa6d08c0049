// Stand-in for the Tuya SDK (not served here): a device group as the in-memory cloud keeps it: its member devices and shared data points.
package com.tuya.smart.sdk.bean;

import com.tuya.smart.home.sdk.TuyaCloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupBean {
    public long id;
    public String name;
    public String productId;
    public String iconUrl;
    public long homeId;
    public boolean share;
    public List<String> devIds = new ArrayList<>();
    public Map<String, Object> dps = new LinkedHashMap<>();

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProductId() { return productId; }
    public String getIconUrl() { return iconUrl; }
    public long getHomeId() { return homeId; }
    public boolean isShare() { return share; }
    public List<String> getDevIds() { return devIds; }
    public Map<String, Object> getDps() { return dps; }
    public void setDps(Map<String, Object> dps) { this.dps = dps; }
    public int getDeviceNum() { return devIds.size(); }
    /** The group's address inside a Bluetooth mesh ("8001".."8008"); the in-memory cloud has Wi-Fi groups only, so null. */
    public String getLocalId() { return null; }
    public String getMeshId() { return null; }

    /** A group is online while one of its devices is. */
    public boolean getIsOnline() {
        for (DeviceBean device : getDeviceBeans()) {
            if (device.getOnline()) return true;
        }
        return false;
    }

    /** The member devices, as the cloud holds them now. */
    public List<DeviceBean> getDeviceBeans() {
        List<DeviceBean> list = new ArrayList<>();
        for (String devId : devIds) {
            DeviceBean device = TuyaCloud.get().device(devId);
            if (device != null) list.add(device);
        }
        return list;
    }

    @Override
    public String toString() {
        return "GroupBean{id=" + id + ", name=" + name + ", devIds=" + devIds + ", dps=" + dps + "}";
    }
}
