/*
 * A lamp group's brightness and power, each sent as one data point; release comes last.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ILampWhitePresenter extends IBasePresenter {
    void changeBrightness(String dpId, int value);

    void toggleLamp(String dpId, boolean isOn);

    void loadGroup(long groupId);

    void release();
}
