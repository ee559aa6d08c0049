/*
 * Sends theme values to a group of lamps through one GroupModelImpl per presenter and reads the
 * group from the SDK cache for display. release destroys the group instance and must be the last
 * call.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.group.view.IGroupThemesView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The themes (scenes) of a group of lamps.
 */
public class GroupThemesPresenterImpl implements IGroupThemesPresenter {
    private final IGroupThemesView view;
    private final IGroupModel model;

    public GroupThemesPresenterImpl(IGroupThemesView view, long groupId) {
        this.view = view;
        model = new GroupModelImpl(groupId);
    }

    /** Puts the lamps in scene mode. */
    @Override
    public void applyPowerStripTheme(String dpId, String value) {
        model.sendCommand(dpId, value, new IResultCallback() {
            @Override
            public void onSuccess() {
                view.showMessage("SUCCESS");
            }

            @Override
            public void onError(String code, String error) {
                // Failures here report the error code, not its text.
                view.showMessage(code);
            }
        });
    }

    @Override
    public void switchScene(String dpId, String value) {
        // Both outcomes go through showFailure: the literal SUCCESS on success and the error text
        // on failure, so the view tells them apart by that string.
        model.sendCommand(dpId, value, new IResultCallback() {
            @Override
            public void onSuccess() {
                view.showFailure("SUCCESS");
            }

            @Override
            public void onError(String code, String error) {
                view.showFailure(error);
            }
        });
    }

    @Override
    public void loadGroup(long groupId) {
        // The group id here is the caller's and need not match the one given to the constructor.
        view.showGroupTheme(TuyaHomeSdk.getDataInstance().getGroupBean(groupId));
    }

    @Override
    public void release() {
        model.release();
    }
}
