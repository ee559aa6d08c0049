/*
 * Connects one view to two models: a device model bound to the constructor's device id, used for
 * every data point write, and a schedule model that fetches timer tasks by task name and device
 * id. Device beans come synchronously from the SDK's getDataInstance lookup, while data point
 * state comes from a named SDK API request whose result PowerStripHelper parses into a list. Every
 * asynchronous callback checks view for null before forwarding, and success is mostly reported as
 * the literal "SUCCESS" in the same slot as an error code. release should be called when the
 * presenter is finished so the device model is released.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.bean.tuya.SwitchBean;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripPlugView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerStripPlugPresenterImpl implements IPowerStripPlugPresenter {

    /**
     * Target of all results; each asynchronous callback null-checks it, but loadTimerWithTask uses
     * it directly before the request starts.
     */
    private IPowerStripPlugView view;
    /**
     * Bound to the constructor's device id, so publishDps always writes to that device whatever id
     * the load and request methods receive.
     */
    private IDeviceModel deviceModel;
    /**
     * Holds no device id; each timer call passes its own task name and device id.
     */
    private IScheduleModel scheduleModel;

    public PowerStripPlugPresenterImpl(IPowerStripPlugView view, String deviceId) {
        this.view = view;
        this.deviceModel = new DeviceModelImpl(deviceId);
        this.scheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void loadTimerTask(String taskName, String deviceId) {
        // Same fetch as loadTimerWithTask but with no loading dialog, and a success is reported
        // through onTimerUpdated rather than onTimerAdded.
        scheduleModel.getTimerWithTask(taskName, deviceId, new IGetTimerWithTaskCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                if (view != null) {
                    view.onTimerTaskLoadFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(TimerTask bean) {
                if (view != null) {
                    view.onTimerUpdated(bean);
                }
            }
        });
    }

    @Override
    public void loadDeviceBean(String deviceId) {
        // The lookup returns directly, so the view receives the bean before this method returns
        // rather than in a callback.
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (view != null) {
            view.onDeviceLoaded(bean);
        }
    }

    @Override
    public void applySwitch(SwitchBean bean) {
        // Publishes the bean's boolean state; the view gets the error code on failure and
        // "SUCCESS" otherwise, so it must compare against that literal, and the error message is
        // dropped.
        deviceModel.publishDps(bean.getDpId(), bean.isOpen(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.onSwitchResult(code);
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onSwitchResult("SUCCESS");
                }
            }
        });
    }

    @Override
    public void loadTimerWithTask(String taskName, String deviceId) {
        // Called without a null check, so view must be set here; both callbacks hide the dialog
        // before passing on the result.
        view.showLoadingDialog();
        scheduleModel.getTimerWithTask(taskName, deviceId, new IGetTimerWithTaskCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                if (view != null) {
                    view.hideLoadingDialog();
                    view.onTimerTaskLoadFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(TimerTask bean) {
                if (view != null) {
                    view.hideLoadingDialog();
                    view.onTimerAdded(bean);
                }
            }
        });
    }

    @Override
    public void release() {
        // Only the device model is released; the schedule model and view reference are left as
        // they are.
        if (deviceModel != null) {
            deviceModel.release();
        }
    }

    @Override
    public void requestDpState(String deviceId) {
        Map<String, Object> params = new HashMap<>();
        // Both gwId and devId carry the same device id.
        params.put("gwId", deviceId);
        params.put("devId", deviceId);
        // Failures go to onPlugListLoadFailed with both code and message.
        TuyaHomeSdk.getRequestInstance().requestWithApiName("s.m.dev.dp.get", "2.0", params, new IRequestCallback(){
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (view != null) {
                    view.onPlugListLoadFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                // The result's string form is parsed before the view check, so parsing runs even
                // when no view is attached.
                List data = PowerStripHelper.getInstance().parseDpList(result.toString());
                if (view != null) {
                    view.showPlugList(data);
                }
            }
        });
    }

    @Override
    public void setDeviceTimer(String dpId, int timeLen) {
        // timeLen is published as an int value. The switch and setDpValue calls publish a boolean
        // and a string instead.
        deviceModel.publishDps(dpId, timeLen, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // Both outcomes are logged through errorCaller, not only errors; the view then
                // gets the code, or "SUCCESS" on success.
                DorbevoLog.errorCaller("--------->onError setDeviceTimer  code " + code + "  error " + error);
                if (view != null) {
                    view.onDpPublishResult(code);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.errorCaller("--------->onSuccess setDeviceTimer  dpId " + dpId + "  timeLen " + timeLen);
                if (view != null) {
                    view.onDpPublishResult("SUCCESS");
                }
            }
        });
    }

    @Override
    public void setDpValue(String dpId, String dpValue) {
        // Publishes dpValue as the data point's string value; only a failure is reported back.
        deviceModel.publishDps(dpId, dpValue, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // Logged the same way as setDeviceTimer failures, and the code goes to the same
                // onDpPublishResult.
                DorbevoLog.errorCaller("--------->onError setDpValue  code " + code + "  error " + error);
                if (view != null) {
                    view.onDpPublishResult(code);
                }
            }

            @Override
            public void onSuccess() {

            }
        });
    }
 }
