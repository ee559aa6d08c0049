/*
 * Sends a timer update to a schedule model and passes the asynchronous result back to an update
 * view. The presenter builds its own model when it is constructed, so callers supply only the
 * view. Each callback checks that the view is non-null before reporting.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.device.view.ISheduleActionUpdateView;
import com.tuya.smart.sdk.api.IResultStatusCallback;

public class ScheduleActionUpdatePresenterImpl implements IScheduleActionUpdatePresenter {

    private IScheduleModel model;
    private ISheduleActionUpdateView view;

    public ScheduleActionUpdatePresenterImpl(ISheduleActionUpdateView view) {
        this.view = view;
        model = new ScheduleModelImpl();
    }

    @Override
    public void updateTimer(String devId, String dps, String id, String task, String alias) {
        // All five arguments go to the model unchanged. The anonymous callback reads the
        // presenter's view field only when a result arrives.
        model.updateTimerWithTask(devId, dps, id, task, alias, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onUpdateSuccess();
                }
            }

            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.onUpdateError(code, error);
                }
            }
        });
    }
}
