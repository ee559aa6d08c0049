/*
 * Drives the power strip settings screen. Device details and outlet names are loaded on request;
 * child lock, power-on state, firmware, reset and removal go through one device model created for
 * the constructor's device id. Setting changes are published as data points whose ids come from
 * the helpers, and each asynchronous result reaches the view only while it is non-null. Outlet
 * names are fetched with a raw cloud request and parsed by PowerStripHelper, and release hands
 * cleanup to the same model the other calls use.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripSettingView;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the power strip settings screen, over the strip's device model. Results go to the
 * view as the literal "SUCCESS" or the error: removals to onRemoveDeviceResult, the factory reset
 * to onResetFactoryResult, the child lock to onChildLockResult, the power-on state to
 * onPowerResetStateResult and the outlet names to showPlugList.
 */
public class PowerStripSettingPresenterImpl implements IPowerStripSettingPresenter {
    private IPowerStripSettingView view;
    /**
     * Fixed at construction; deviceId parameters of the load, request and share methods go to the
     * SDK directly and do not rebind it.
     */
    private IDeviceModel model;

    public PowerStripSettingPresenterImpl(IPowerStripSettingView view, String deviceId) {
        this.view = view;
        this.model = new DeviceModelImpl(deviceId);
    }

    /**
     * Removes the owned strip from the home.
     */
    @Override
    public void removeDevice() {
        model.removeDevice(removeCallback());
    }

    /**
     * Turns the child lock on or off.
     */
    @Override
    public void setChildLock(boolean isLocked) {
        // Publishes a boolean value to the child lock data point; failures report the error code
        // rather than the message.
        model.publishDps(PowerStripHelper.getInstance().getChildLockDpId(), isLocked, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.onChildLockResult(code);
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onChildLockResult("SUCCESS");
                }
            }
        });
    }

    @Override
    public void loadDeviceInfo(String deviceId) {
        if (view != null) {
            view.showDeviceDetail(TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId));
        }
    }

    /**
     * Sets the state the outlets take when power returns (0 off, 2 as before).
     */
    @Override
    public void setPowerResetState(int state) {
        // The state is sent as text, e.g. 2 becomes "2"; the int is echoed back in both outcomes
        // so the view knows which choice was attempted.
        model.publishDps(DeviceHelper.getInstance().getPowerResetDpId(), String.valueOf(state), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.onPowerResetStateResult(code, state);
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onPowerResetStateResult("SUCCESS", state);
                }
            }
        });
    }

    @Override
    public void setOtaListener(IOtaListener otaListener) {
        model.setOtaListener(otaListener);
    }

    /**
     * Shows the last firmware entry of type 0 (the main module).
     */
    @Override
    public void checkFirmware() {
        model.getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onFailure(String code, String errorMsg) {
                if (view != null) {
                    view.onOtaInfoLoadFailed(code, errorMsg);
                }
            }

            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                UpgradeInfoBean upgradeInfo = null;
                if (list != null) {
                    // Later type-0 entries replace earlier ones, so the last match wins.
                    for (UpgradeInfoBean bean : list) {
                        if (bean != null && bean.getType() == 0) {
                            upgradeInfo = bean;
                        }
                    }
                }
                // Unlike the lamp presenter, the view is called even with null when the list has
                // no type-0 entry, so it has to handle null.
                if (view != null) {
                    view.showUpgradeInfo(upgradeInfo);
                }
            }
        });
    }

    @Override
    public void startOta() {
        model.startOta();
    }

    /**
     * Resets the strip to its factory settings, which also removes it from the home.
     */
    @Override
    public void resetToFactory() {
        model.resetFactory(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    // Reset failures pass the message text, while removal failures pass the code.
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
    public void release() {
        model.release();
    }

    /**
     * Reloads the outlet names; the same request as PowerStripPresenterImpl.requestDpState.
     */
    @Override
    public void requestDpState(String deviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("gwId", deviceId);
        params.put("devId", deviceId);
        // Only gwId and devId are sent, both set to the same id; the API name and version are
        // passed as given.
        TuyaHomeSdk.getRequestInstance().requestWithApiName("s.m.dev.dp.get", "2.0", params, new IRequestCallback() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (view != null) {
                    view.onPlugListLoadFailed(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                if (view != null) {
                    // The raw result is turned into a string and parsed by the helper into the
                    // list the view shows.
                    view.showPlugList(PowerStripHelper.getInstance().parseDpList(result.toString()));
                }
            }
        });
    }

    @Override
    public void removeShareDevice(String deviceId) {
        // A received share is dropped via the share API, yet reports to the same
        // onRemoveDeviceResult as an owned removal.
        TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(deviceId, removeCallback());
    }

    @Override
    public void onDevInfoUpdate(String deviceId) {
        if (view != null) {
            view.onDeviceUpdated(TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId));
        }
    }

    /**
     * Returns a new callback per call; its error path forwards the code, and success sends the
     * literal "SUCCESS".
     */
    private IResultCallback removeCallback() {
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
