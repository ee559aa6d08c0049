/*
 * Drives the main device screen. It reads cached device data for display and title refresh, loads
 * timer tasks through a schedule model, and publishes data-point commands for power mode and
 * switch state through a device model. Each asynchronous result goes to the view only when the
 * view is non-null. Success is reported as "SUCCESS" and failure as the SDK error code. Both
 * models are created in the constructor, but release cleans up only the device model.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.bean.tuya.SwitchBean;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.plug.view.IDeviceView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;

public class DevicePresenterImpl implements IDevicePresenter {
    private IDeviceModel model;
    private IScheduleModel scheduleModel;
    /**
     * Package-private so DeviceResultCallback can read it from the same package.
     */
    IDeviceView view;


    public DevicePresenterImpl(IDeviceView cameraView, String devId) {
        view = cameraView;
        model = new DeviceModelImpl(devId);
        scheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void loadDeviceBean(String devId) {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if(view != null) {
            view.onDeviceLoaded(deviceBean);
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
    public void loadTimerTask(String devId, String taskId) {
        // loadTimerTask and loadTimerTaskInfo send the same request and differ only on success:
        // this one calls updateTimer and the other calls addTimer. The caller picks the view
        // action by choosing which method to invoke.
        this.scheduleModel.getTimerWithTask(devId, taskId, new IGetTimerWithTaskCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                if(null != view) {
                    view.onTimerTaskLoadFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(TimerTask timerTask) {
                if(null != view) {
                    view.updateTimer(timerTask);
                }
            }
        });
    }

    @Override
    public void setPowerMode(int powerMode) {
        // DeviceHelper supplies the data-point id as a number, which is turned into a string key.
        // The power mode is sent as an int, whereas DeviceSettingPresenterImpl sends its
        // power-reset value as a string.
        model.publishDps(String.valueOf(DeviceHelper.getInstance().getPowerModeDpId()), powerMode, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(null != view) {
                    view.onPowerModeResult(code);
                }
            }

            @Override
            public void onSuccess() {
                if(null != view) {
                    view.onPowerModeResult("SUCCESS");
                }
            }
        });
    }

    @Override
    public void setSwitch(SwitchBean bean) {
        // Unlike setPowerMode, both the dp id and the boolean value come from the SwitchBean, so
        // this one method serves whatever switch the bean names. A null bean throws before
        // anything is sent.
        model.publishDps(bean.getDpId(), bean.isOpen(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(null != view) {
                    view.onSwitchResult(code);
                }
            }

            @Override
            public void onSuccess() {
                if(null != view) {
                    view.onSwitchResult("SUCCESS");
                }
            }
        });
    }

    @Override
    public void loadTimerTaskInfo(String devId, String taskId) {
        scheduleModel.getTimerWithTask(devId, taskId, new IGetTimerWithTaskCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                if(null != view) {
                    view.onTimerTaskLoadFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(TimerTask timerTask) {
                if(null != view) {
                    view.addTimer(timerTask);
                }
            }
        });
    }

    @Override
    public void release() {
        // There is no null check here, unlike DeviceInfoPresenterImpl. The constructor always
        // assigns a new model, so it cannot be null.
        model.release();
    }
}
