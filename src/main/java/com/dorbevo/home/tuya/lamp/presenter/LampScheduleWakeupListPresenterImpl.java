/*
 * Serves a wake-up schedule list for either one device or one group. The device constructor builds
 * a device model and the group constructor a group model, and both build a ScheduleModelImpl for
 * loading timer tasks. Schedule values are published through whichever model exists, bean lookups
 * go straight to the view, and each asynchronous result is forwarded only while the view is
 * non-null. Three nested IResultStatusCallback classes carry a list position, and for two of them
 * a Timer and a flag, back to the view through the presenter reference they hold.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.lamp.view.ILampSchdeleWakeupListView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

public class LampScheduleWakeupListPresenterImpl implements ILampScheduleWakeupListPresenter {

    /**
     * Package-private so the nested callback classes can read it through their presenter field.
     */
    ILampSchdeleWakeupListView view;

    private IScheduleModel scheduleModel;
    private IDeviceModel deviceModel;
    private IGroupModel groupModel;

    /**
     * Leaves groupModel null, so setGroupSchedule on this instance throws a NullPointerException;
     * only setDeviceSchedule is usable.
     */
    public LampScheduleWakeupListPresenterImpl(ILampSchdeleWakeupListView view, String devId) {
        this.view = view;

        deviceModel = new DeviceModelImpl(devId);
        scheduleModel = new ScheduleModelImpl();
    }

    /**
     * Leaves deviceModel null, so only setGroupSchedule is usable on this instance.
     */
    public LampScheduleWakeupListPresenterImpl(ILampSchdeleWakeupListView view, long groupId) {
        this.view = view;

        groupModel = new GroupModelImpl(groupId);
        scheduleModel = new ScheduleModelImpl();
    }


    @Override
    public void setGroupSchedule(String dpId, String dpValue) {
        DorbevoLog.debugCaller("---> setGroupSchedule  dpId " + dpId + " dpValue " + dpValue);
        // Both outcomes arrive through view.onWakeupError: the error code on failure and the
        // literal "SUCCESS" on success, so the view must check for that string.
        groupModel.sendCommand(dpId, dpValue, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.debugCaller("---> setGroupSchedule onError code " + code + " error " + error);
                if (null != view) {
                    view.onWakeupError(code);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.debugCaller("---> setGroupSchedule onSuccess ");
                if (null != view) {
                    view.onWakeupError("SUCCESS");
                }
            }
        });
    }

    @Override
    public void setDeviceSchedule(String dpId, String dpValue) {
        DorbevoLog.debugCaller("---->>>  dpId " + dpId + " dpValue " + dpValue);

        // Results go to view.onDeleteResult, not to onWakeupError as in the group path: the code
        // on failure and "SUCCESS" on success.
        deviceModel.publishDps(dpId, dpValue, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.debugCaller("---->> setDeviceSchedule  onError code " + code + "  error " + error);

                if (null != view) {
                    view.onDeleteResult(code);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.debugCaller("---->> setDeviceSchedule  onSuccess");
                if (null != view) {
                    view.onDeleteResult("SUCCESS");
                }
            }
        });

    }


    @Override
    public void getDeviceInfo(String devId) {
        // Looks up whatever id is passed, which need not be the device the model was built for;
        // the bean reaches the view as returned.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (null != view) {
            view.showDevice(deviceBean);
        }
    }

    @Override
    public void showGroupInfo(long groupId) {
        // Same for groups: the groupId argument is independent of the one given to the
        // constructor.
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (null != view) {
            view.showGroup(groupBean);
        }
    }


    @Override
    public void release() {
        // The guards are needed because each constructor builds only one of these two models.
        if (null != deviceModel) {
            deviceModel.release();
        }

        if (null != groupModel) {
            groupModel.release();
        }
    }

    @Override
    public void loadTimerTask(String deviceId, String timerId) {
        // Unlike the selection presenter, no loading dialog is shown; the view gets either the
        // task, or the code and message.
        scheduleModel.getTimerWithTask(deviceId, timerId, new IGetTimerWithTaskCallback() {
            @Override
            public void onError(String code, String error) {
                if (null != view) {
                    view.showError(code, error);
                }
            }

            @Override
            public void onSuccess(TimerTask taskBean) {
                if (null != view) {
                    view.showTimerTask(taskBean);
                }

            }
        });
    }

    // Reports the outcome of a timer change for the given list position to the wake-up list view.
    static class TimerCloseCallback implements IResultStatusCallback {
        /**
         * The row in the view's list that this result belongs to, passed back unchanged.
         */
        int position;
        /**
         * Handed back to the view with either outcome.
         */
        Timer timer;
        /**
         * Passed as the third argument to updateTimer on success.
         */
        boolean close;
        /**
         * Must be set before the SDK calls back, because both methods read presenter.view without
         * checking presenter.
         */
        LampScheduleWakeupListPresenterImpl presenter;

        @Override
        public void onError(String code, String error) {
            if (null != presenter.view) {
                // On failure addTimer receives the code, the message, the position and the timer.
                presenter.view.addTimer(code, error, position, timer);
            }
        }

        @Override
        public void onSuccess() {
            if (null != presenter.view) {
                // On success updateTimer receives the position, the timer and the close flag.
                presenter.view.updateTimer(position, timer, close);
            }
        }
    }

    // Reports the outcome of a timer change for the given list position to the wake-up list view.
    static class TimerDeleteCallback implements IResultStatusCallback {
        /**
         * Same fields as TimerCloseCallback, with delete in place of close as the flag passed to
         * updateTimer.
         */
        int position;
        Timer timer;
        boolean delete;
        /**
         * Must be non-null before either callback runs.
         */
        LampScheduleWakeupListPresenterImpl presenter;

        @Override
        public void onError(String code, String error) {
            if (null != presenter.view) {
                presenter.view.addTimer(code, error, position, timer);
            }
        }

        @Override
        public void onSuccess() {
            if (null != presenter.view) {
                presenter.view.updateTimer(position, timer, delete);
            }
        }
    }

    // Reports the outcome of a timer operation for the given list position to the wake-up list view.
    static class TimerCountCallback implements IResultStatusCallback {
        /**
         * Only a position is kept: on success showTimerCount receives it, and on failure
         * onTimerResult gets the code and message.
         */
        int position;
        /**
         * Must be set before the callback fires, because both methods dereference it.
         */
        LampScheduleWakeupListPresenterImpl presenter;

        @Override
        public void onError(String code, String error) {
            if (null != presenter.view) {
                presenter.view.onTimerResult(code, error);
            }
        }

        @Override
        public void onSuccess() {
            if (null != presenter.view) {
                presenter.view.showTimerCount(position);
            }
        }
    }
}
