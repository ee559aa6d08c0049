/*
 * Connects the lamp settings view to one device model built from the constructor's device id, plus
 * direct Tuya SDK calls. Device details are read synchronously from the SDK's data instance.
 * Firmware lookup, factory reset and removal answer asynchronously through callbacks that check
 * the view before reporting. OTA listening and starting are delegated to the model, and release
 * hands cleanup to that same model.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.lamp.view.ILampSettingView;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

/**
 * Presenter for the lamp settings screen, over the lamp's device model. Results go to the view as
 * the literal "SUCCESS" or the error: removals to onRemoveDeviceResult, the factory reset to
 * onResetFactoryResult.
 */
public class LampSettingPresenterImpl implements ILampSettingPresenter {
    /**
     * Every method that reaches the view checks it for null first, so a result arriving without a
     * view is dropped.
     */
    private ILampSettingView view;
    /**
     * Bound to the constructor's device id; the devId arguments of the load and update methods are
     * looked up directly in the SDK and do not rebind it.
     */
    private IDeviceModel model;

    public LampSettingPresenterImpl(ILampSettingView view, String devId) {
        this.view = view;
        this.model = new DeviceModelImpl(devId);
    }

    @Override
    public void loadDeviceSettings(String devId) {
        if (view != null) {
            view.showDevice(TuyaHomeSdk.getDataInstance().getDeviceBean(devId));
        }
    }

    /**
     * Shows the last firmware entry of type 0 (the main module).
     */
    @Override
    public void checkOtaUpdate() {
        model.getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onFailure(String code, String errorMsg) {
                if (view != null) {
                    view.onOtaInfoLoadFailed(code);
                }
            }

            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                UpgradeInfoBean upgradeInfo = null;
                if (list != null) {
                    // The loop keeps overwriting, so with two type-0 entries the later one wins;
                    // null entries and other types are skipped.
                    for (UpgradeInfoBean bean : list) {
                        if (bean != null && bean.getType() == 0) {
                            upgradeInfo = bean;
                        }
                    }
                }
                // If the list is null or holds no type-0 entry, the view receives nothing at all,
                // unlike the failure path.
                if (view != null && upgradeInfo != null) {
                    view.showUpgradeInfo(upgradeInfo);
                }
            }
        });
    }

    @Override
    public void registerOtaListener(IOtaListener iOtaListener) {
        model.setOtaListener(iOtaListener);
    }

    /**
     * Resets the lamp to its factory settings, which also removes it from the home.
     */
    @Override
    public void resetToFactory() {
        model.resetFactory(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    // Reset failures pass the message text, whereas removal failures below pass
                    // the code.
                    view.onResetFactoryResult(error);
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onResetFactoryResult("SUCCESS");
                }
            }
        });
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        if (view != null) {
            view.showDeviceUpdate(TuyaHomeSdk.getDataInstance().getDeviceBean(devId));
        }
    }

    @Override
    public void release() {
        model.release();
    }

    @Override
    public void removeShareDevice(String devId) {
        // A received share is removed through the share API rather than the model, but reports
        // through the same callback shape as removeDevice.
        TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(devId, settingCallback());
    }

    @Override
    public void startOta() {
        model.startOta();
    }

    /**
     * Removes the owned lamp from the home.
     */
    @Override
    public void removeDevice() {
        model.removeDevice(settingCallback());
    }

    /**
     * Builds a fresh callback per call; on error it forwards the error code, not the message, to
     * onRemoveDeviceResult.
     */
    private IResultCallback settingCallback() {
        return new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.onRemoveDeviceResult(code);
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onRemoveDeviceResult("SUCCESS");
                }
            }
        };
    }
}
