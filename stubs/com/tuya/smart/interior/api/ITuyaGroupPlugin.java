// Stand-in for the Tuya SDK (not served here): the group part of the SDK as a plugin.
package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.GroupBean;

public interface ITuyaGroupPlugin {
    /** The groups as the cloud holds them now. */
    interface IGroupCache {
        GroupBean getGroupBean(long groupId);
    }

    IGroupCache getGroupCacheInstance();

    ITuyaGroup newGroupInstance(long groupId);
}
