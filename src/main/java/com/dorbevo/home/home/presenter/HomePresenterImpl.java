/*
 * Routes the widget's switch requests to device and group models and forwards each SDK callback to
 * the view. One model is kept per device id and per group id, so repeat commands to the same
 * target reuse it. Refresh calls do not send a request: they read the SDK's cached bean and hand
 * it to the view. release frees and forgets every cached model, so the next command builds a fresh
 * one.
 */
package com.dorbevo.home.home.presenter;

import com.dorbevo.home.home.view.IHomeView;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The widget's presenter: publishes a switch data point to a device or group and reloads beans
 * from the SDK's cache. Plain devices and groups switch data point "1".
 */
public class HomePresenterImpl implements IHomePresenter {
    private static final String SWITCH_DP = "1";

    private final IHomeView view;
    /**
     * Keyed by device id; publish fills it lazily and release empties it.
     */
    private final Map<String, IDeviceModel> deviceModels = new HashMap<>();
    /**
     * Keyed by boxed group id; send fills it lazily and release empties it.
     */
    private final Map<Long, IGroupModel> groupModels = new HashMap<>();

    public HomePresenterImpl(IHomeView view) {
        this.view = view;
    }

    @Override
    public void switchDevice(String deviceId, boolean open) {
        publish(deviceId, SWITCH_DP, open);
    }

    /**
     * Power strips and dimmers take the same publish path as switchDevice and differ only in
     * naming their own data point.
     */
    @Override
    public void switchPowerStripDevice(String deviceId, String dpId, boolean open) {
        publish(deviceId, dpId, open);
    }

    @Override
    public void switchDimmerDevice(String deviceId, String dpId, boolean open) {
        publish(deviceId, dpId, open);
    }

    @Override
    public void switchGroup(long groupId, boolean open) {
        send(groupId, SWITCH_DP, open);
    }

    @Override
    public void switchGroupWithDp(long groupId, String dpId, boolean open) {
        send(groupId, dpId, open);
    }

    @Override
    public void refreshDevice(String deviceId) {
        // The bean, even a null one for an unknown id, goes to the view unchecked.
        view.notifyLoadDeviceSuccess(deviceId, TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId));
    }

    @Override
    public void refreshGroup(long groupId) {
        view.notifyLoadGroupSuccess(groupId, TuyaHomeSdk.getDataInstance().getGroupBean(groupId));
    }

    @Override
    public void release() {
        // Models are released before the maps are cleared, so a later command creates new ones
        // instead of reusing released ones.
        for (IDeviceModel model : deviceModels.values()) {
            model.release();
        }
        for (IGroupModel model : groupModels.values()) {
            model.release();
        }
        deviceModels.clear();
        groupModels.clear();
    }

    /**
     * The view hears of success with the device id, of failure with the SDK's code and message.
     */
    private void publish(final String deviceId, String dpId, boolean open) {
        // The first command for an id builds the model and later ones reuse it. A null deviceId is
        // stored as HashMap's null key.
        IDeviceModel model = deviceModels.get(deviceId);
        if (model == null) {
            model = new DeviceModelImpl(deviceId);
            deviceModels.put(deviceId, model);
        }
        model.publishDps(dpId, open, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // The code and message come from the SDK and pass through unchanged.
                view.notifyControlDeviceState(code, error);
            }

            @Override
            public void onSuccess() {
                view.notifyControlDeviceSuccess(deviceId);
            }
        });
    }

    /**
     * The view hears "SUCCESS" or the SDK's error code.
     */
    private void send(long groupId, String dpId, boolean open) {
        // Same lazy per-id cache as publish, keyed by the group id.
        IGroupModel model = groupModels.get(groupId);
        if (model == null) {
            model = new GroupModelImpl(groupId);
            groupModels.put(groupId, model);
        }
        model.sendCommand(dpId, open, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // Only the code reaches the view; the error text is dropped.
                view.notifyControlGroupState(code);
            }

            @Override
            public void onSuccess() {
                // Success uses the same callback as errors, marked by this literal, so the view
                // tells the two apart by comparing against "SUCCESS".
                view.notifyControlGroupState("SUCCESS");
            }
        });
    }
}
