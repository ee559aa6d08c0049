/*
 * Shows one device's cached details, its remote device record and its firmware-upgrade info on an
 * info view. Cached device data is read straight from the SDK. The remote record and the OTA info
 * arrive through asynchronous callbacks, and each callback passes its result to the view only
 * after a null check. A device model built from the constructor's device id handles the OTA query
 * and starting an upgrade, and release hands cleanup to that model.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.bean.camera.DeviceInfoBean;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.view.IDeviceInfoView;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceInfoPresenterImpl implements IDeviceInfoPresenter {
    private IDeviceModel model;
    /**
     * Package-private so DeviceInfoSharedUserCallback, in the same package, can read it. No method
     * here sets it to null, so the null checks only matter when the constructor is given a null
     * view.
     */
    IDeviceInfoView view;

    public DeviceInfoPresenterImpl(IDeviceInfoView cameraView, String devId) {
        view = cameraView;
        // The model is bound to the constructor's devId. loadDeviceBean and fetchDeviceInfo take
        // their own id, so they can target a different device than loadOtaInfo and startOta.
        model = new DeviceModelImpl(devId);
    }

    @Override
    public void loadDeviceBean(String devId) {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if(view != null) {
            view.showDevice(deviceBean);
        }
    }

    @Override
    public void fetchDeviceInfo(String devId) {
        Map<String, Object> param = new HashMap<>();
        param.put("devId", devId);
        // Calls the "tuya.m.device.get" API, version "1.0", with the device id as its only
        // parameter. On success, the result's string form is parsed by DeviceHelper. On failure,
        // only the message is passed to the view, not the code.
        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.device.get", "1.0", param, new IRequestCallback() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if(view != null) {
                    view.onDeviceInfoLoadFailed(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                DeviceInfoBean deviceInfoBean = DeviceHelper.parseDeviceInfoBean(result.toString());
                if(view != null) {
                    view.showDeviceInfo(deviceInfoBean);
                }
            }
        });
    }

    @Override
    public void release() {
        if(model != null) {
            model.release();
        }
    }

    @Override
    public void loadOtaInfo() {
        model.getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onFailure(String code, String errorMsg) {
                if(view != null) {
                    view.onOtaInfoLoadFailed(code);
                }
            }

            @Override
            public void onSuccess(List<UpgradeInfoBean> bean) {
                // A null or empty list calls no view method. A non-empty list with no type-0 entry
                // still calls showUpgradeInfo, but with null. For example, entries of types [1, 0,
                // 0] select the third entry.
                if(bean != null && bean.size() > 0) {
                    // the last entry of type 0 wins
                    UpgradeInfoBean upgradeInfoBean = null;
                    for(UpgradeInfoBean variable : bean) {
                        if(variable != null && variable.getType() == 0) {
                            upgradeInfoBean = variable;
                        }
                    }
                    if(view != null) {
                        view.showUpgradeInfo(upgradeInfoBean);
                    }
                }
            }
        });
    }

    @Override
    public void startOta() {
        model.startOta();
    }
}
