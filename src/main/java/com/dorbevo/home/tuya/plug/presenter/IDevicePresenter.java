/*
 * Contract for the main device screen presenter: load and refresh device data, load timer tasks by
 * device and task id, publish power-mode and switch commands, and release resources.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.home.bean.tuya.SwitchBean;

public interface IDevicePresenter extends IBasePresenter {
    void loadDeviceBean(String devId);

    void onDevInfoUpdate(String devId);

    void loadTimerTask(String devId, String taskId);

    void setPowerMode(int powerMode);

    void setSwitch(SwitchBean bean);

    void loadTimerTaskInfo(String devId, String taskId);

    void release();
}
