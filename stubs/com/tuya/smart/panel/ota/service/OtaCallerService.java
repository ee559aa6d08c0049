// Stand-in for the Tuya SDK (not served here): opens the firmware page of a device the signed-in user owns.
package com.tuya.smart.panel.ota.service;

import android.content.Context;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.newota.activity.OTAUpdateActivity;
import com.tuya.smart.sdk.bean.DeviceBean;

public class OtaCallerService extends AbsOtaCallerService {
    @Override
    public boolean isSupportUpgrade(String devId) {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        return device != null && !Boolean.TRUE.equals(device.getIsShare());
    }

    @Override
    public void goFirmwareUpgrade(Context context, String devId) {
        OTAUpdateActivity.gotoOTAActivity(context, devId, false);
    }
}
