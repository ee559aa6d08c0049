// Stand-in for the Tuya SDK (not served here): event: the user works a device's or group's switch (type 0) or one of its data points (type 1) on the home page.
package com.tuya.smart.homepage.event.type;
public class DpControlEventModel {
    private boolean admin;
    private String uiId;
    private boolean group;
    private int type;
    private String dpId;
    private String iconFont;

    public boolean isAdmin() { return admin; }
    public void setAdmin(boolean admin) { this.admin = admin; }
    /** The home page item: a device id, or a group's item id. */
    public String getUiId() { return uiId; }
    public void setUiId(String uiId) { this.uiId = uiId; }
    public boolean isGroup() { return group; }
    public void setGroup(boolean group) { this.group = group; }
    /** 0: the item's switch; 1: the data point dpId. */
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getDpId() { return dpId; }
    public void setDpId(String dpId) { this.dpId = dpId; }
    public String getIconFont() { return iconFont; }
    public void setIconFont(String iconFont) { this.iconFont = iconFont; }
}
