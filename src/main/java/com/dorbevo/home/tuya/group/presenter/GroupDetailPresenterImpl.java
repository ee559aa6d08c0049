/*
 * Loads, removes and switches a group's timers through a ScheduleModelImpl, keyed by a task name
 * and the group id as a string, and shows the group's cached details. Every timer failure,
 * whatever the call, goes to showDeleteResult with the error text.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.group.view.IGroupDetailView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

/**
 * A group's page: its name and its timers.
 */
public class GroupDetailPresenterImpl implements IGroupDetailPresenter {
    private final IGroupDetailView view;
    /**
     * Each presenter makes its own schedule model.
     */
    private final IScheduleModel model = new ScheduleModelImpl();

    public GroupDetailPresenterImpl(IGroupDetailView view, long groupId) {
        this.view = view;
    }

    @Override
    public void getTimer(String taskName, String groupId) {
        model.getTimerWithTask(taskName, groupId, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask timerTask) {
                // The whole task, with its timers, goes to the view in one call.
                view.showTimerTask(timerTask);
            }

            @Override
            public void onError(String code, String error) {
                view.showDeleteResult(error);
            }
        });
    }

    @Override
    public void removeTimer(String taskName, String groupId, String timerId, int position) {
        // position is not used for the request; it is handed back to the view so the view knows
        // which row changed.
        model.removeTimerWithTask(taskName, groupId, timerId, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                // The view reloads the timers.
                view.showBrightness(position);
            }

            @Override
            public void onError(String code, String error) {
                view.showDeleteResult(error);
            }
        });
    }

    @Override
    public void updateTimerStatus(String taskName, String groupId, String timerId, boolean isOpen, int position, Timer timer) {
        model.updateTimerStatusWithTask(taskName, groupId, timerId, isOpen, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                // Returns the row, its timer and the new state so the view can update that row
                // alone.
                view.showTimerUpdated(position, timer, isOpen);
            }

            @Override
            public void onError(String code, String error) {
                view.showDeleteResult(error);
            }
        });
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        // Reads the group from the SDK's local data cache; no request is made.
        view.showGroup(TuyaHomeSdk.getDataInstance().getGroupBean(groupId));
    }
}
