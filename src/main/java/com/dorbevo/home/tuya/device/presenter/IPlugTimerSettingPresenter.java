/*
 * Saves a timer given as a map; release frees the device handle and belongs after the last save.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.Map;

public interface IPlugTimerSettingPresenter extends IBasePresenter {
    void saveTimer(Map data);

    void release();
}
