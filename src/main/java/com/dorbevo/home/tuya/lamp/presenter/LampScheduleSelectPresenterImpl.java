/*
 * Feeds a schedule selection list. showDeviceWithPosition and showGroupWithPosition read a
 * DeviceBean or GroupBean from the SDK's data instance and hand it to the view with the row
 * position unchanged. loadTimerTask fetches one timer task through a ScheduleModelImpl and
 * surrounds the asynchronous request with the view's loading dialog.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.lamp.view.ILampScheduleSelectView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.TimerTask;

public class LampScheduleSelectPresenterImpl implements ILampScheduleSelectPresenter {
    private ILampScheduleSelectView view;

    private IScheduleModel scheduleModel;

    public LampScheduleSelectPresenterImpl(ILampScheduleSelectView view) {
        this.view = view;

        scheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void showDeviceWithPosition(String devId, int position) {
        // The position is not checked against any list; the view receives it exactly as passed.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (null != view) {
            view.showDeviceSelected(deviceBean, position);
        }
    }

    @Override
    public void loadTimerTask(String devId, String timerId) {
        // The dialog opens before the request starts; both callbacks hide it first, so it closes
        // on success and on failure alike.
        if (null != view) {
            view.showLoadingDialog();
        }

        scheduleModel.getTimerWithTask(devId, timerId, new IGetTimerWithTaskCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.debugCaller("--->> LampScheduleSelectPresenterImpl  getTimerWithTask onError devId " + timerId + " errorCode " + code + " errorMsg " + error);

                if (null != view) {
                    view.hideLoadingDialog();
                    // Failure shows both the code and the message.
                    view.showError(code, error);
                }
            }

            @Override
            public void onSuccess(TimerTask taskBean) {
                if (null != view) {
                    view.hideLoadingDialog();
                    view.showTimerTask(taskBean);
                }
            }
        });
    }

    @Override
    public void showGroupWithPosition(long groupId, int position) {
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (null != view) {
            view.showGroupSelected(groupBean, position);
        }
    }
}
