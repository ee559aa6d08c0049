/*
 * Contract for saving a device timer schedule; unlike its siblings it does not extend
 * IBasePresenter.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import java.util.Map;

public interface ILampScheduleActionPresenter {
    void saveSchedule(String devId, String loops, String time, Map<String, Object> dps, String aliasName);
}
