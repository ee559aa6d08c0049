// Stand-in for the Tuya SDK (not served here): what happens to a group: its data points, its info and removal.
package com.tuya.smart.sdk.api;

import java.util.Map;

public interface IGroupListener {
    void onDpUpdate(long groupId, String dps);

    void onGroupInfoUpdate(long groupId);

    void onGroupRemoved(long groupId);

    /** The group's data points by code; this stand-in reports them by id through onDpUpdate. */
    default void onDpCodeUpdate(long groupId, Map dpCodes) {
    }
}
