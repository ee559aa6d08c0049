/*
 * A lamp group's colour and power, each sent as one data point; release comes last.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ILampColourPresenter extends IBasePresenter {
    void changeColor(String dpId, String colour);

    void toggleLamp(String dpId, boolean isOn);

    void loadGroup(long groupId);

    void release();
}
