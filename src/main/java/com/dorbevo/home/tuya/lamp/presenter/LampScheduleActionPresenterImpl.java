/*
 * Saves a device timer schedule through a ScheduleModelImpl created per presenter. The
 * asynchronous status callback becomes onActionError or onActionSuccess on the view, and both are
 * skipped when the view is null.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.lamp.view.ILampSheduleActionView;
import com.tuya.smart.sdk.api.IResultStatusCallback;

import java.util.Map;

public class LampScheduleActionPresenterImpl implements ILampScheduleActionPresenter {
    private ILampSheduleActionView view;

    private IScheduleModel scheduleModel;

    public LampScheduleActionPresenterImpl(ILampSheduleActionView view) {
        this.view = view;

        scheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void saveSchedule(String devId, String loops, String time, Map<String, Object> dps, String aliasName) {

        // All arguments go to the schedule model unchanged; loops, time, dps and aliasName are not
        // checked here.
        scheduleModel.saveSchedule(devId, loops, time, dps, aliasName, new IResultStatusCallback() {
            @Override
            public void onError(String code, String error) {
                if (null != view) {
                    // Only the error code reaches the view; the error message is dropped.
                    view.onActionError(code);
                }
            }

            @Override
            public void onSuccess() {
                if (null != view) {
                    view.onActionSuccess();
                }
            }
        });


    }


}
