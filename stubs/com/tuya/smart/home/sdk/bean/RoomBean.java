// Stand-in for the Tuya SDK (not served here): a room of a home.
package com.tuya.smart.home.sdk.bean;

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
}
