/*
 * Wraps one Tuya group instance: sendCommand publishes a single data point to the group, and
 * release destroys the instance, after which no command should be sent.
 */
package com.dorbevo.home.tuya.group.model;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;

public class GroupModelImpl implements IGroupModel {
    private final ITuyaGroup group;

    public GroupModelImpl(long groupId) {
        group = TuyaHomeSdk.newGroupInstance(groupId);
    }

    @Override
    public void sendCommand(String dpId, Object value, IResultCallback callback) {
        // For example, dpId "1" with value true publishes {"1":true}.
        JSONObject dps = new JSONObject();
        dps.put(dpId, value);
        group.publishDps(dps.toJSONString(), callback);
    }

    @Override
    public void release() {
        group.onDestroy();
    }
}
