// Stand-in for the Tuya SDK (not served here): a room of a home.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class RoomBean {
    public long roomId;
    public String name;
    public int displayOrder;
    public List<String> devIds = new ArrayList<>();

    public long getRoomId() { return roomId; }
    public String getName() { return name; }
    public int getDisplayOrder() { return displayOrder; }

    /** The room's devices, as the cloud holds them now. */
    public List<DeviceBean> getDeviceList() {
        List<DeviceBean> list = new ArrayList<>();
        for (String devId : devIds) {
            DeviceBean device = TuyaCloud.get().device(devId);
            if (device != null) list.add(device);
        }
        return list;
    }

    /** The room's groups: those whose devices are all in the room. */
    public List<GroupBean> getGroupList() {
        List<GroupBean> list = new ArrayList<>();
        for (GroupBean group : TuyaCloud.get().homeGroups()) {
            if (!group.devIds.isEmpty() && devIds.containsAll(group.devIds)) list.add(group);
        }
        return list;
    }
}
