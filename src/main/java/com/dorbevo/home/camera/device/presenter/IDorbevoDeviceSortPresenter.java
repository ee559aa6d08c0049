/*
 * Declares the single call that saves a new device order: positions by key plus an optional id
 * mapping.
 */
package com.dorbevo.home.camera.device.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.Map;

public interface IDorbevoDeviceSortPresenter extends IBasePresenter {

    void updateDeviceSort(String deviceId, Map<String, Integer> sortMap, Map<String, String> idMap);

}
