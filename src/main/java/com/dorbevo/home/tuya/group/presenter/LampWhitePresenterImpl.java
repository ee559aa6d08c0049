/*
 * Sends a lamp group's brightness, as an int, and its power, as a Boolean, through a
 * GroupModelImpl, and reads the group itself from the SDK cache. Every send reports to the view by
 * group id only; release destroys the group instance.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.group.view.ILampWhiteView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The white light of a group of lamps: on or off, brightness and temperature.
 */
public class LampWhitePresenterImpl implements ILampWhitePresenter {
    private final ILampWhiteView view;
    private final IGroupModel model;
    /**
     * Kept as a string because the view callbacks take the id in that form, e.g. 1234 becomes
     * "1234".
     */
    private final String groupId;

    public LampWhitePresenterImpl(ILampWhiteView view, long groupId) {
        this.view = view;
        this.groupId = String.valueOf(groupId);
        model = new GroupModelImpl(groupId);
    }

    /**
     * Both outcomes pass only the group id; the data point and the error text are not forwarded.
     */
    private IResultCallback callback() {
        return new IResultCallback() {
            @Override
            public void onSuccess() {
                view.showWhiteSuccess(groupId);
            }

            @Override
            public void onError(String code, String error) {
                view.showWhiteError(groupId);
            }
        };
    }

    @Override
    public void changeBrightness(String dpId, int value) {
        model.sendCommand(dpId, value, callback());
    }

    @Override
    public void toggleLamp(String dpId, boolean isOn) {
        model.sendCommand(dpId, isOn, callback());
    }

    @Override
    public void loadGroup(long groupId) {
        view.showGroupWhite(TuyaHomeSdk.getDataInstance().getGroupBean(groupId));
    }

    @Override
    public void release() {
        model.release();
    }
}
