package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.tuya.group.view.ICreateGroupView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

/**
 * Loads the devices of the current home that can form a new group of the given product. Group id 0
 * names no group yet, so no device comes back checked.
 */
public class CreateGroupPresenterImpl implements ICreateGroupPresenter {
    private ICreateGroupView view;

    public CreateGroupPresenterImpl(ICreateGroupView view) {
        this.view = view;
    }

    @Override
    public void loadDeviceList(String productId) {
        TuyaHomeSdk.newHomeInstance(FamilyManager.getInstance().getCurrentHomeId()).queryDeviceListToAddGroup(0L, productId, new ITuyaResultCallback<List<GroupDeviceBean>>() {
            @Override
            public void onSuccess(List<GroupDeviceBean> result) {
                if (view != null) {
                    view.showDeviceList(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (view != null) {
                    view.showError(errorCode);
                }
            }
        });
    }
}
