// Stand-in for the Tuya SDK (not served here): the timer service of the timer pages: the timers of a device or group, kept per task by the in-memory cloud.
package com.tuya.smart.timer.sdk;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbsTimerService {
    /** The task the timer pages use when none is named. */
    public static final String DEFAULT_TASK = "timer";

    public DeviceBean getDeviceBean(String devId) {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    public GroupBean getGroupBean(long groupId) {
        return TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
    }

    private static String task(String taskName) {
        return taskName == null || taskName.isEmpty() ? DEFAULT_TASK : taskName;
    }

    private static IResultStatusCallback status(IResultCallback callback) {
        return new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> dps(AlarmTimerBean bean) {
        return bean.getValue() == null ? null : (Map<String, Object>) JSON.parse(bean.getValue());
    }

    public void getTimerList(String taskName, String id, ITuyaDataCallback<List<AlarmTimerBean>> callback) {
        TuyaHomeSdk.getTimerManagerInstance().getTimerWithTask(task(taskName), id, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask timerTask) {
                List<AlarmTimerBean> list = new ArrayList<>();
                for (Timer timer : timerTask.getTimerList()) {
                    AlarmTimerBean bean = new AlarmTimerBean();
                    bean.setGroupId(timer.getTimerId());
                    bean.setTime(timer.getTime());
                    bean.setLoops(timer.getLoops());
                    bean.setValue(timer.getValue());
                    bean.setStatus(timer.getStatus());
                    bean.setAliasName(timer.getAliasName());
                    bean.setIsAppPush(timer.isAppPush());
                    list.add(bean);
                }
                callback.onSuccess(list);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    public void addTimer(String taskName, String id, AlarmTimerBean bean, IResultCallback callback) {
        TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask(task(taskName), id, bean.getLoops(), dps(bean), bean.getTime(),
                bean.getIsAppPush(), bean.getAliasName(), status(callback));
    }

    public void updateTimer(String taskName, String id, AlarmTimerBean bean, IResultCallback callback) {
        TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask(task(taskName), id, bean.getGroupId(), bean.getLoops(), dps(bean), bean.getTime(),
                bean.getIsAppPush(), bean.getAliasName(), status(callback));
    }

    public void updateTimerStatus(String taskName, String id, String timerId, boolean open, IResultCallback callback) {
        TuyaHomeSdk.getTimerManagerInstance().updateTimerStatusWithTask(task(taskName), id, timerId, open, status(callback));
    }

    public void removeTimer(String taskName, String id, String timerId, IResultCallback callback) {
        TuyaHomeSdk.getTimerManagerInstance().removeTimerWithTask(task(taskName), id, timerId, status(callback));
    }
}
