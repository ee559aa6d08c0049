// Stand-in for the Tuya SDK (not served here): a device's offline reminder and whether it can be shared, kept by the in-memory cloud.
package com.tuya.smart.panel.usecase.panelmore.model;

import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panel.usecase.panelmore.interactor.bean.UpdateOffLineBean;
import com.tuya.smart.sdk.bean.DeviceBean;

public class PanelMoreApiModel {
    public void uploadDevOfflineWarnStatus(String devId, boolean isOpen, ITuyaResultCallback<UpdateOffLineBean> callback) {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        TuyaCloud.get().post(() -> {
            if (device == null) {
                callback.onError("DEVICE_NOT_EXIST", "The device does not exist");
                return;
            }
            device.getMeta().put("offlineRemind", isOpen);
            callback.onSuccess(new UpdateOffLineBean(isOpen));
        });
    }

    /** 1 when the signed-in user owns the device and can share it, else 0. */
    public void checkShareSupport(String devId, ITuyaResultCallback<Integer> callback) {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        TuyaCloud.get().post(() -> {
            if (device == null) callback.onError("DEVICE_NOT_EXIST", "The device does not exist");
            else callback.onSuccess(Boolean.TRUE.equals(device.getIsShare()) ? 0 : 1);
        });
    }

    public void onDestroy() {
    }
}
