// Stand-in for the Tuya SDK (not served here): one device or group as the home page lists it.
package com.tuya.smart.homepage.view.bean;
public class HomeItemUIBean {
    private String id;
    private String name;
    private String iconUrl;
    private boolean group;
    private boolean online;
    private long homeId;
    /** The item's switch, when it has one (the first on/off data point); null otherwise. */
    private Boolean switchOn;

    /** A device's id, or "group_<id>" for a group. */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public boolean isGroup() { return group; }
    public void setGroup(boolean group) { this.group = group; }
    public boolean isOnline() { return online; }
    public void setOnline(boolean online) { this.online = online; }
    public long getHomeId() { return homeId; }
    public void setHomeId(long homeId) { this.homeId = homeId; }
    public Boolean getSwitchOn() { return switchOn; }
    public void setSwitchOn(Boolean switchOn) { this.switchOn = switchOn; }
}
