/*
 * Sends theme values as datapoint publishes through one device model and reports results to an
 * IThemesSelectView. applyTheme publishes to the given datapoint id and reports through
 * onSceneSwitched. updateTheme publishes to the device id held by PowerStripHelper and reports
 * through onPowerStripResult. Both report "SUCCESS" or the SDK error code, and every view call is
 * null-checked.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.lamp.view.IThemesSelectView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class ThemesSelectPresenterImpl implements IThemesSelectPresenter {

    private IThemesSelectView view;

    /**
     * Created in the constructor for one device id; each publish in this class goes through it.
     */
    private IDeviceModel deviceModel;

    public ThemesSelectPresenterImpl(IThemesSelectView view, String deviceId) {
        this.view = view;
        deviceModel = new DeviceModelImpl(deviceId);
    }

    @Override
    public void loadTheme(String deviceId) {
        // Only reads the local bean from the SDK data instance; nothing is published.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if(view != null) {
            view.showDevice(deviceBean);
        }
    }

    @Override
    public void release() {
        // Checked for null, although the constructor always assigns it.
        if(deviceModel != null) {
            deviceModel.release();
        }
    }

    @Override
    public void applyTheme(String dpId, String value) {
        // Unlike updateTheme, this publishes to the dpId passed in.
        deviceModel.publishDps(dpId, value, new IResultCallback() {
            @Override
            public void onError(String code, String msg) {
                DorbevoLog.errorCaller("------>>> code " + code + "  msg " + msg);
                if(view != null) {
                    // Gets the error code, not msg, which is only logged.
                    view.onSceneSwitched(code);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.errorCaller("------>>>switch Scene onSuccess ");
                if(view != null) {
                    view.onSceneSwitched("SUCCESS");
                }
            }
        });
    }

    @Override
    public void updateTheme(String deviceId, String value) {
        // The value is published to the power strip helper's device, not to deviceId
        deviceModel.publishDps(PowerStripHelper.getInstance().getCurrentDeviceId(), value, new IResultCallback() {
            @Override
            public void onError(String code, String msg) {
                if(view != null) {
                    // Failures here are not logged, unlike applyTheme; only the code reaches the
                    // view.
                    view.onPowerStripResult(code);
                }
            }

            @Override
            public void onSuccess() {
                if(view != null) {
                    view.onPowerStripResult("SUCCESS");
                }
            }
        });
    }
}
