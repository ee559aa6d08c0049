// Stand-in for the Tuya SDK (not served here): what the timer editing page does: add or change a timer, and what it is told back.
package com.tuya.smart.timing.api.usecase;

import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.timing.api.enums.BleAlarmAction;

public interface ITimerSettingUseCase {
    void addNewTimer(String taskName, String devId, long groupId, AlarmTimerBean bean);

    void updateTimer(String devId, long groupId, AlarmTimerBean bean);

    void onDestroy();

    /** Where the timers are kept. */
    interface IRepository {
        DeviceBean getDeviceBean(String devId);

        boolean isGroup(String id);

        void addTimer(String taskName, String id, AlarmTimerBean bean, IResultCallback callback);

        void updateTimer(String taskName, String id, AlarmTimerBean bean, IResultCallback callback);
    }

    /** Told the results. */
    interface ICallback {
        <D extends AlarmTimerBean> void bleAddNewTimerSuccess(D data);

        <D extends AlarmTimerBean> void bleUpdateSuccess(D data);

        void deviceIsNull();

        void deviceNotNull(DeviceBean device);

        <D extends AlarmTimerBean> void newTimerInfo(D data);

        void supportTimerNotice(boolean support);

        void deviceError(int code, String msg, BleAlarmAction action, String devId, AlarmTimerBean alarmTimerBean);

        void error(String code, String detail);

        void deviceOffline();

        <D extends AlarmTimerBean> void updateSuccess(D data);

        <D extends AlarmTimerBean> void addNewTimerSuccess(D data);
    }
}
