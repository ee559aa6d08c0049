/*
 * Drives a lamp screen's work mode: the constructor binds a device model to one device id,
 * showDeviceInfo passes the SDK's DeviceBean for any given id to the view, and changeWorkMode
 * publishes a new mode. Both publish outcomes come back through view.onWorkModeResult; on failure
 * it carries the SDK error code.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.lamp.view.ILampView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class LampPresenterImpl implements ILampPresenter {
    private IDeviceModel deviceModel;
    private ILampView view;

    public LampPresenterImpl(String deviceId, ILampView view) {
        this.view = view;
        deviceModel = new DeviceModelImpl(deviceId);
    }

    @Override
    public void showDeviceInfo(String deviceId) {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (null != view) {
            view.showDevice(deviceBean);
        }
    }

    @Override
    public void release() {
        // No null check is needed, because the constructor always creates deviceModel.
        deviceModel.release();
    }

    @Override
    public void changeWorkMode(String dpId) {
        // The data point id comes from PowerStripHelper; the argument named dpId is sent as the
        // value of that data point.
        deviceModel.publishDps(PowerStripHelper.getInstance().getWorkModeDpId(), dpId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.errorCaller("----->> changeWorkMode onError  code " + code + " error " + error);
                if (null != view) {
                    view.onWorkModeResult(code);
                }
            }

            @Override
            public void onSuccess() {
                if (null != view) {
                    // Success is reported through onWorkModeResult with the literal "SUCCESS", so the view
                    // must check for that string.
                    view.onWorkModeResult("SUCCESS");
                }
            }
        });
    }
}
