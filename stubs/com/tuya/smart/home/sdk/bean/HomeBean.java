// Stand-in for the Tuya SDK (not served here): a home (family): its place, rooms, devices and groups.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {
    public long homeId;
    public String name;
    public double lon;
    public double lat;
    public String geoName;
    public String background;
    public boolean admin = true;
    public int role = 2;
    public int homeStatus = 2;
    public String ownerId;
    public List<RoomBean> rooms = new ArrayList<>();
    public List<DeviceBean> deviceList = new ArrayList<>();
    public List<DeviceBean> sharedDeviceList = new ArrayList<>();
    public List<GroupBean> groupList = new ArrayList<>();
    public List<GroupBean> sharedGroupList = new ArrayList<>();

    public long getHomeId() { return homeId; }
    public void setHomeId(long homeId) { this.homeId = homeId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public double getLon() { return lon; }
    public double getLat() { return lat; }
    public String getGeoName() { return geoName; }
    public String getBackground() { return background; }
    public boolean isAdmin() { return admin; }
    public int getRole() { return role; }
    public int getHomeStatus() { return homeStatus; }
    public List<RoomBean> getRooms() { return rooms; }
    public List<DeviceBean> getDeviceList() { return deviceList; }
    public List<DeviceBean> getSharedDeviceList() { return sharedDeviceList; }
    public List<GroupBean> getGroupList() { return groupList; }
    public List<GroupBean> getSharedGroupList() { return sharedGroupList; }
}
