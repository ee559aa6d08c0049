// Stand-in for the Tuya SDK (not served here): told the result of a BLE alarm request from a panel: the timers, or a failure code.
package com.tuya.smart.timer.ui.service;

import com.tuya.smart.android.device.bean.AlarmTimerBean;

import java.util.List;

public interface RNBleAlarmCallBack {
    void successful(List<AlarmTimerBean> list);

    void fail(int code, String msg);
}
