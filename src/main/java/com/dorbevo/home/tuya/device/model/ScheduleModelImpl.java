/*
 * Implements the schedule model by calling the SDK timer manager and holds no state, so release()
 * has nothing to free. Only updateTimerWithTask does work of its own, unpacking its instruct
 * string.
 */
package com.dorbevo.home.tuya.device.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;

import java.util.Map;

public class ScheduleModelImpl implements IScheduleModel {

    @Override
    public void getTimerWithTask(String taskName, String devId, IGetTimerWithTaskCallback callback) {
        TuyaHomeSdk.getTimerManagerInstance().getTimerWithTask(taskName, devId, callback);
    }

    @Override
    public void saveSchedule(String taskName, String devId, String loops, Map<String, Object> dps, String time, IResultStatusCallback callback) {
        TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask(taskName, devId, loops, dps, time, callback);
    }

    @Override
    public void updateTimerWithTask(String taskName, String loops, String devId, String timerId, String instruct, IResultStatusCallback callback) {
        // Trims and parses instruct and uses only element 0, ignoring any further elements. An
        // empty array has no element 0, so the call throws. For example,
        // [{"time":"07:30","dps":{"1":true}}] sends time "07:30" and dps {"1":true}.
        JSONArray actions = JSON.parseArray(instruct.trim());
        JSONObject action = actions.getJSONObject(0);
        // The SDK takes loops after timerId, so the arguments are passed in a different order from
        // this method's own.
        TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask(taskName, devId, timerId, loops,
                action.getJSONObject("dps"), action.getString("time"), callback);
    }

    @Override
    public void updateTimerStatusWithTask(String taskName, String devId, String timerId, boolean isOpen, IResultStatusCallback callback) {
        TuyaHomeSdk.getTimerManagerInstance().updateTimerStatusWithTask(taskName, devId, timerId, isOpen, callback);
    }

    @Override
    public void removeTimerWithTask(String taskName, String devId, String timerId, IResultStatusCallback callback) {
        TuyaHomeSdk.getTimerManagerInstance().removeTimerWithTask(taskName, devId, timerId, callback);
    }

    @Override
    public void release() {
    }
}
