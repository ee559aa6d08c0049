// Stand-in for the Tuya SDK (not served here): what the timer list page does: load, switch and delete timers, and what it is told back.
package com.tuya.smart.timing.api.usecase;

import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.List;

public interface ITimerUseCase {
    /** Loads the timers of the device or group with this id. */
    void getTimerList(String id);

    /** Loads the timers kept on a BLE device (here: the same timers the cloud keeps). */
    void bleSyncData(String devId);

    void updateSingleTimerStatus(String devId, String timerId, TimerUpdateEnum status);

    void deleteSingleTimer(String devId, String timerId);

    void onDestroy();

    /** Where the timers are kept. */
    interface IRepository<T extends AlarmTimerBean> {
        void getTimerList(String id, ITuyaDataCallback<List<T>> callback);

        void updateTimerStatus(String id, String timerId, boolean open, IResultCallback callback);

        void removeTimer(String id, String timerId, IResultCallback callback);
    }

    /** Told the results. */
    interface ICallback {
        <D extends AlarmTimerBean> void newList(List<D> list);

        void syncBleDataComplete();

        void deviceError(int code, String msg);

        void error(String code, String detail);

        void deviceOffline();

        void bleUpdateStatusSuccess(List<String> groupId);

        void bleDeleteSuccess(List<String> groupId);

        void deleteSuccess(List<String> groupId);

        void updateStatusSuccess(List<String> groupId);
    }
}
