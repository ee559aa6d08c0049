// Stand-in for the Tuya SDK (not served here): a group was created and its panel can open.
package com.tuyasmart.stencil.event.type;

public class GroupDeviceJumpEventModel {
    private final long groupId;

    public GroupDeviceJumpEventModel(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupId() { return groupId; }
}
