/*
 * Backs a device settings screen: child lock, power-reset behaviour, firmware upgrade, factory
 * reset, and removal of the device or of a received share. Commands go through a device model
 * bound to the constructor's device id, except share removal, which calls the SDK share instance
 * with an explicit id. Each asynchronous outcome goes to the view after a null check, with
 * "SUCCESS" on success. On failure, some methods pass the SDK error code and others the error
 * message, so the view must accept both. setOtaListener and startOta pass straight through to the
 * model.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.plug.view.IDeviceSettingView;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class DeviceSettingPresenterImpl implements IDeviceSettingPresenter {
    private IDeviceModel model;
    /**
     * Package-private so DeviceSettingResultCallback in this package can read it.
     */
    IDeviceSettingView view;

    public DeviceSettingPresenterImpl(IDeviceSettingView cameraView, String devId) {
        view = cameraView;
        model = new DeviceModelImpl(devId);
    }

    @Override
    public void loadDeviceBean(String devId) {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if(view != null) {
            view.showDeviceInfo(deviceBean);
        }
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if(null != view) {
            view.updateDeviceTitle(deviceBean);
        }
    }

    @Override
    public void setChildLock(boolean isLocked) {
        // The lock flag is published as a boolean under the dp id returned by getSwitchDpId. On
        // failure, onChildLockResult receives the error message rather than the code.
        model.publishDps(String.valueOf(DeviceHelper.getInstance().getSwitchDpId()), isLocked, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(view != null) {
                    view.onChildLockResult(error);
                }
            }

            @Override
            public void onSuccess() {
                if(view != null) {
                    view.onChildLockResult("SUCCESS");
                }
            }
        });
    }

    @Override
    public void setPowerResetState(int powerResetState) {
        // The reset state is sent as its decimal string, so 2 becomes "2". Both outcomes are
        // logged and echo the requested state back, so the view can tell which value a result
        // belongs to.
        model.publishDps(String.valueOf(DeviceHelper.getInstance().getPowerResetDpId()), String.valueOf(powerResetState), new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                DorbevoLog.debugCaller("-->> debug setPowerResetState onError code " + errorCode + "  msg " + errorMsg);
                if(view != null) {
                    view.onPowerResetStateResult(errorCode, powerResetState);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.debugCaller("-->> debug setPowerResetState onSuccess ");
                if(view != null) {
                    view.onPowerResetStateResult("SUCCESS", powerResetState);
                }
            }
        });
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
                // Uses the same selection rule as DeviceInfoPresenterImpl. A null or empty list
                // skips the view. Otherwise the view gets the last non-null type-0 entry, or null
                // if there is none.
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
    public void setOtaListener(IOtaListener iOtaListener) {
        model.setOtaListener(iOtaListener);
    }

    @Override
    public void resetToFactory() {
        // On failure, the error message, not the code, is passed to the view.
        model.resetFactory(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(view != null) {
                    view.onResetFactoryResult(error);
                }
            }

            @Override
            public void onSuccess() {
                if(view != null) {
                    view.onResetFactoryResult("SUCCESS");
                }
            }
        });
    }

    @Override
    public void release() {
        model.release();
    }

    @Override
    public void removeShareDevice(String devId) {
        // Uses the received-share removal API with the given devId instead of the model. It
        // reports through the same onRemoveDeviceResult as removeDevice and passes the error code
        // on failure.
        TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(devId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(view != null) {
                    view.onRemoveDeviceResult(code);
                }
            }

            @Override
            public void onSuccess() {
                if(view != null) {
                    view.onRemoveDeviceResult("SUCCESS");
                }
            }
        });
    }

    @Override
    public void startOta() {
        model.startOta();
    }

    @Override
    public void removeDevice() {
        // Acts on the constructor's device id through the model. On failure, the view gets the
        // code, as in removeShareDevice, not the message, as in resetToFactory.
        model.removeDevice(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(view != null) {
                    view.onRemoveDeviceResult(code);
                }
            }

            @Override
            public void onSuccess() {
                if(view != null) {
                    view.onRemoveDeviceResult("SUCCESS");
                }
            }
        });
    }
}
