/*
 * Presenter contract with a single call that saves timer settings from an untyped map.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.Map;

public interface IPsTimerSettingPresenter extends IBasePresenter {
    void saveTimerSetting(Map data);
}
