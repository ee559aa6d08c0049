// Stand-in for the Tuya SDK (not served here): the device part of the SDK as a plugin: the devices the cloud holds and device instances.
package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;

import com.alibaba.fastjson.JSONObject;

public interface ITuyaDevicePlugin {
    /** The devices and products as the cloud holds them now. */
    interface ITuyaSmartDevice {
        DeviceBean getDev(String devId);

        ProductBean getProductBean(String productId);

        /** Sends a command to the device on the local network. */
        void lanControl(String devId, JSONObject command, int frameType, IResultCallback callback);
    }

    ITuyaSmartDevice getTuyaSmartDeviceInstance();

    ITuyaDevice newDeviceInstance(String devId);

    ITuyaDeviceListManager getDevListCacheManager();
}
