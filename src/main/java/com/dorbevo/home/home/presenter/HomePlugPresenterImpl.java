/*
 * Presenter linking a plug and light screen to the Tuya home SDK. The load methods read a device
 * or group bean from the SDK's data instance and pass it straight to the view. The control methods
 * send data-point commands through a device or group model for each id, fetching the model from
 * one of two maps or creating it on first use. Each command carries a callback that reports the
 * outcome back to the view, and the view field may be null, so every callback checks it before
 * calling it.
 */
package com.dorbevo.home.home.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.bean.tuya.SwitchBean;
import com.dorbevo.home.home.view.IHomePlugView;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.HashMap;
import java.util.Map;

public class HomePlugPresenterImpl implements IHomePLugPresenter {
    /**
     * Receives every load and control result. It is set only in the constructor and may be null,
     * which is why each use is guarded.
     */
    private IHomePlugView view;

    // models are created once per group / device id and reused
    private Map groupModels = new HashMap();
    /**
     * The maps are raw, so each lookup casts the value back to IDeviceModel or IGroupModel. Group
     * ids are autoboxed to Long keys, so controlGroup(42L, ...) and switchGroup(42L, ...) share
     * one GroupModelImpl.
     */
    private Map deviceModels = new HashMap();

    public HomePlugPresenterImpl(IHomePlugView view) {
        this.view = view;
    }

    @Override
    public void loadDevice(String deviceId) {
        // Reads the SDK's data instance synchronously, with no callback. Whatever it returns for
        // this id goes to the view unchanged.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (view != null) {
            view.notifyLoadDeviceSuccess(deviceId, deviceBean);
        }
    }

    @Override
    public void loadGroup(long groupId) {
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (view != null) {
            view.notifyLoadGroupSuccess(groupId, groupBean);
        }
    }

    @Override
    public void switchDevice(String deviceId, boolean open) {
        // The switch always targets data point "1": switchDevice("abc", true) publishes dp "1"
        // with value true. controlDevice and controlDeviceDp let the caller choose the dp instead.
        SwitchBean switchBean = new SwitchBean("1");
        switchBean.setOpen(open);
        IDeviceModel deviceModel;
        // A model is created when the id is absent or maps to null, then cached. A later
        // changeBrightness("abc", ...) after switchDevice("abc", ...) reuses that same
        // DeviceModelImpl.
        if (!deviceModels.containsKey(deviceId) || deviceModels.get(deviceId) == null) {
            deviceModel = new DeviceModelImpl(deviceId);
            deviceModels.put(deviceId, deviceModel);
        } else {
            deviceModel = (IDeviceModel) deviceModels.get(deviceId);
        }
        DorbevoLog.debugCaller("-->> debug dpId " + switchBean.getDpId() + " open " + switchBean.isOpen() + " deviceId " + deviceId);
        // publishDps returns before the device answers, so the caller learns the outcome only
        // through this callback.
        deviceModel.publishDps(switchBean.getDpId(), switchBean.isOpen(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.errorCaller("-->> debug controlDevice debug onError code " + code + "  msg " + error + " deviceId " + deviceId);
                if (view != null) {
                    // Device failures forward both the code and the message, unlike group
                    // failures, which forward only the code.
                    view.notifyControlDeviceState(code, error);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.errorCaller("-->> debug onSuccess ");
                if (view != null) {
                    view.notifyControlDeviceSuccess("SUCCESS");
                }
            }
        });
    }

    @Override
    public void controlGroup(long groupId, String dpId, boolean open) {
        IGroupModel groupModel;
        // This is the same get-or-create step as for devices, keyed by the boxed group id.
        if (!groupModels.containsKey(groupId) || groupModels.get(groupId) == null) {
            groupModel = new GroupModelImpl(groupId);
            groupModels.put(groupId, groupModel);
        } else {
            groupModel = (IGroupModel) groupModels.get(groupId);
        }
        // The caller's dpId and boolean go to the group model as given, with no logging on this
        // path.
        groupModel.sendCommand(dpId, open, new IResultCallback() {
            @Override
            public void onError(String code, String msg) {
                if (view != null) {
                    // The message is dropped here. Success goes through the same
                    // notifyControlGroupState with the literal "SUCCESS", so the view tells the
                    // two outcomes apart only by that string.
                    view.notifyControlGroupState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.notifyControlGroupState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void controlDevice(String deviceId, String dpId, boolean open) {
        IDeviceModel deviceModel;
        if (!deviceModels.containsKey(deviceId) || deviceModels.get(deviceId) == null) {
            deviceModel = new DeviceModelImpl(deviceId);
            deviceModels.put(deviceId, deviceModel);
        } else {
            deviceModel = (IDeviceModel) deviceModels.get(deviceId);
        }
        deviceModel.publishDps(dpId, open, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.notifyControlDeviceState(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.notifyControlDeviceSuccess("SUCCESS");
                }
            }
        });
    }

    @Override
    public void controlDeviceDp(String deviceId, String dpId, boolean open) {
        IDeviceModel deviceModel;
        if (!deviceModels.containsKey(deviceId) || deviceModels.get(deviceId) == null) {
            deviceModel = new DeviceModelImpl(deviceId);
            deviceModels.put(deviceId, deviceModel);
        } else {
            deviceModel = (IDeviceModel) deviceModels.get(deviceId);
        }
        deviceModel.publishDps(dpId, open, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.errorCaller("-->> debug code " + code + "  msg " + error + " devId " + deviceId);
                if (view != null) {
                    view.notifyControlDeviceState(code, error);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.errorCaller("-->> debug onSuccess ");
                if (view != null) {
                    view.notifyControlDeviceSuccess("SUCCESS");
                }
            }
        });
    }


    @Override
    public void switchGroup(long groupId, boolean open) {
        // Group switches also target data point "1". switchGroup(7L, false) sends dp "1" with
        // false to every device the group model addresses.
        SwitchBean switchBean = new SwitchBean("1");
        switchBean.setOpen(open);
        IGroupModel groupModel;
        if (!groupModels.containsKey(groupId) || groupModels.get(groupId) == null) {
            groupModel = new GroupModelImpl(groupId);
            groupModels.put(groupId, groupModel);
        } else {
            groupModel = (IGroupModel) groupModels.get(groupId);
        }
        groupModel.sendCommand(switchBean.getDpId(), switchBean.isOpen(), new IResultCallback() {
            @Override
            public void onError(String code, String msg) {
                // The log carries the group id, but the view receives only the error code.
                DorbevoLog.errorCaller("-->> debug controlGroup onError code " + code + " msg " + msg + " groupId " + groupId);
                if (view != null) {
                    view.notifyControlGroupState(code);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.errorCaller("-->> debug controlGroup onSuccess ");
                if (view != null) {
                    view.notifyControlGroupState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void changeBrightness(String deviceId, String dpId, int value) {
        IDeviceModel deviceModel;
        if (!deviceModels.containsKey(deviceId) || deviceModels.get(deviceId) == null) {
            deviceModel = new DeviceModelImpl(deviceId);
            deviceModels.put(deviceId, deviceModel);
        } else {
            deviceModel = (IDeviceModel) deviceModels.get(deviceId);
        }
        // The int goes to publishDps unchanged, so changeBrightness("abc", "2", 50) publishes 50
        // on dp "2". Errors and success reach the view by the same two device callbacks as the
        // switch methods.
        deviceModel.publishDps(dpId, value, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.errorCaller("-->> debug  controlBrightness onError code " + code + "  msg " + error);
                if (view != null) {
                    view.notifyControlDeviceState(code, error);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.errorCaller("-->> debug controlBrightness debug onSuccess ");
                if (view != null) {
                    view.notifyControlDeviceSuccess("SUCCESS");
                }
            }
        });
    }

    @Override
    public void changeColor(String deviceId, String dpId, String colorValue) {
        IDeviceModel deviceModel;
        if (!deviceModels.containsKey(deviceId) || deviceModels.get(deviceId) == null) {
            deviceModel = new DeviceModelImpl(deviceId);
            deviceModels.put(deviceId, deviceModel);
        } else {
            deviceModel = (IDeviceModel) deviceModels.get(deviceId);
        }
        // The color string goes to publishDps as given, with no parsing or format check here. The
        // outcome is written to the log only.
        deviceModel.publishDps(dpId, colorValue, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.errorCaller("-->> debug changeColor onErrorCode " + code + " error " + error);
            }

            @Override
            public void onSuccess() {
                DorbevoLog.errorCaller("-->> debug changeColor onSuccess");
            }
        });
    }
}
