/*
 * Sends a lamp group's work mode, as a string under the caller's data point id, through a
 * GroupModelImpl made once per presenter for the group.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.group.view.ILampGroupView;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Switches a group of lamps between colour and white light.
 */
public class LampGroupPresenterImpl implements ILampGroupPresenter {
    private final ILampGroupView view;
    private final IGroupModel model;

    public LampGroupPresenterImpl(ILampGroupView view, long groupId) {
        this.view = view;
        model = new GroupModelImpl(groupId);
    }

    @Override
    public void changeWorkMode(String dpId, String mode) {
        // Only the failure path touches the view, hiding its loading dialog; success makes no view
        // call here.
        model.sendCommand(dpId, mode, new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
                view.hideLoadingDialog();
            }
        });
    }
}
