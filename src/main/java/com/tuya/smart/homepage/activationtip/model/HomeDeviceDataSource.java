/*
 * Supplies a home's device list by delegating to an ITuyaHomeDataManager, and is kept as a lazily
 * created singleton guarded by double-checked locking.
 */
package com.tuya.smart.homepage.activationtip.model;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.homepage.activationtip.api.IDeviceDataSource;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class HomeDeviceDataSource implements IDeviceDataSource {

    /**
     * volatile so that other threads see a fully constructed instance in the double-checked
     * locking below.
     */
    private static volatile HomeDeviceDataSource mInstance = null;
    private ITuyaHomeDataManager tuyaHomeDataManager;

    private HomeDeviceDataSource(ITuyaHomeDataManager tuyaHomeDataManager) {
        this.tuyaHomeDataManager = tuyaHomeDataManager;
    }

    /**
     * The manager argument is used only on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static HomeDeviceDataSource getInstance(ITuyaHomeDataManager tuyaHomeDataManager) {
        if(mInstance == null) {
            synchronized (HomeDeviceDataSource.class) {
                if(mInstance == null) {
                    mInstance = new HomeDeviceDataSource(tuyaHomeDataManager);
                }
            }
        }
        return mInstance;
    }

    @Override
    public List<DeviceBean> getHomeDeviceList(long homeId) {
        L.d("HomeDeviceDataSource", "getHomeDeviceList:" + homeId);
        if (tuyaHomeDataManager != null) {
            return tuyaHomeDataManager.getHomeDeviceList(homeId);
        }
        // Returns null when no manager was supplied.
        return null;
    }
}
