// Stand-in for the Tuya SDK (not served here): what happens to a group: its data points, its info and removal.
package com.tuya.smart.sdk.api;

public interface IGroupListener {
    void onDpUpdate(long groupId, String dps);

    void onGroupInfoUpdate(long groupId);

    void onGroupRemoved(long groupId);
}
