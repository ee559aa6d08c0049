/*
 * Forwards timer adds and updates to a schedule model it creates itself, building a fresh callback
 * for each call. Both paths share one error route, onActionError with the SDK's code and message.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.device.view.ISheduleActionView;
import com.tuya.smart.sdk.api.IResultStatusCallback;

import java.util.Map;

/**
 * Adds a timer to a device's, socket's or group's timer task, or changes one.
 */
public class ScheduleActionPresenterImpl implements IScheduleActionPresenter {
    private final IScheduleModel model;
    private final ISheduleActionView view;

    public ScheduleActionPresenterImpl(ISheduleActionView view) {
        this.view = view;
        model = new ScheduleModelImpl();
    }

    /** An added timer closes the screen through dismiss, a changed one through onActionSuccess. */
    private IResultStatusCallback callback(boolean added) {
        return new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                if (added) {
                    view.dismiss();
                } else {
                    view.onActionSuccess();
                }
            }

            @Override
            public void onError(String code, String error) {
                view.onActionError(code, error);
            }
        };
    }

    @Override
    public void addTimer(String taskName, String devId, String loops, Map<String, Object> dps, String time) {
        // devId comes before loops here, in the order the model's saveSchedule takes, unlike
        // updateTimer's signature.
        model.saveSchedule(taskName, devId, loops, dps, time, callback(true));
    }

    @Override
    public void updateTimer(String taskName, String loops, String devId, String timerId, String instruct) {
        // instruct is passed through as given; nothing here checks its JSON.
        model.updateTimerWithTask(taskName, loops, devId, timerId, instruct, callback(false));
    }
}
