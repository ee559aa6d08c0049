/*
 * Loads the group's home, dismisses the group and re-reads the group from the SDK cache, passing
 * each result to the settings view.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.tuya.group.view.IGroupSettingView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * A group's settings: its home, its name, and removing it.
 */
public class GroupSettingPresenterImpl implements IGroupSettingPresenter {
    private final IGroupSettingView view;

    public GroupSettingPresenterImpl(IGroupSettingView view) {
        this.view = view;
    }

    @Override
    public void loadHomeDetail(long homeId) {
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                view.showHome(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Home load failures are shown with the error text through showSaveError.
                view.showSaveError(errorMsg);
            }
        });
    }

    @Override
    public void removeGroup(long groupId) {
        // The loading dialog opens before the request and closes on either outcome, before the
        // result is passed on.
        view.showLoadingDialog();
        TuyaHomeSdk.newGroupInstance(groupId).dismissGroup(new IResultCallback() {
            @Override
            public void onSuccess() {
                view.hideLoadingDialog();
                // Success travels through showSaveError as the literal SUCCESS, so the view must
                // compare against that string.
                view.showSaveError("SUCCESS");
            }

            @Override
            public void onError(String code, String error) {
                view.hideLoadingDialog();
                view.showSaveError(error);
            }
        });
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        // No request; the bean comes from the local data cache.
        view.showGroup(TuyaHomeSdk.getDataInstance().getGroupBean(groupId));
    }
}
