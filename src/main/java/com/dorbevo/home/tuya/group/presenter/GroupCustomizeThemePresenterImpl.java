/*
 * Sends a chosen theme value to a group as one data point through its own GroupModelImpl and
 * reports the outcome to the view.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.group.view.IGroupCustomizeThemesView;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Applies a theme of the user's colour to a group of lamps.
 */
public class GroupCustomizeThemePresenterImpl implements IGroupCustomizeThemePresenter {
    private final IGroupCustomizeThemesView view;
    private final IGroupModel model;

    public GroupCustomizeThemePresenterImpl(IGroupCustomizeThemesView view, long groupId) {
        this.view = view;
        // The group model is made once per presenter and bound to this group id.
        model = new GroupModelImpl(groupId);
    }

    @Override
    public void switchScene(String dpId, String value) {
        // Success reports the literal SUCCESS through showMessage; failure passes the error text,
        // not its code, through showFailure.
        model.sendCommand(dpId, value, new IResultCallback() {
            @Override
            public void onSuccess() {
                view.showMessage("SUCCESS");
            }

            @Override
            public void onError(String code, String error) {
                view.showFailure(error);
            }
        });
    }
}
