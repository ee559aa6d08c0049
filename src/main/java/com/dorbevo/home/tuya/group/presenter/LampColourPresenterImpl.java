/*
 * Sends a lamp group's colour, as a string, and its power, as a Boolean, each as one data point
 * through a GroupModelImpl, and reads the group from the SDK cache. Only failures reach the view;
 * release destroys the group instance.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.group.view.ILampColorView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The colour light of a group of lamps.
 */
public class LampColourPresenterImpl implements ILampColourPresenter {
    private final ILampColorView view;
    private final IGroupModel model;

    public LampColourPresenterImpl(ILampColorView view, long groupId) {
        this.view = view;
        model = new GroupModelImpl(groupId);
    }

    /**
     * Each call gets a fresh callback bound to its data point, so a failure tells the view which
     * dp failed, along with the error text.
     */
    private IResultCallback callback(String dpId) {
        return new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
                view.showColorInfo(dpId, error);
            }
        };
    }

    @Override
    public void changeColor(String dpId, String colour) {
        model.sendCommand(dpId, colour, callback(dpId));
    }

    @Override
    public void toggleLamp(String dpId, boolean isOn) {
        model.sendCommand(dpId, isOn, callback(dpId));
    }

    @Override
    public void loadGroup(long groupId) {
        view.showGroupColor(TuyaHomeSdk.getDataInstance().getGroupBean(groupId));
    }

    @Override
    public void release() {
        model.release();
    }
}
