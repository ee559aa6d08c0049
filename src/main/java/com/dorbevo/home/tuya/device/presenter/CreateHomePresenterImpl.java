/*
 * Turns the room list into names and asks FamilyManager to create the home. On success
 * FamilyManager's current home is set before the view hears of it. With a null view the result is
 * dropped, but the current home still changes.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.tuya.device.view.ICreateHomeView;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the home and makes it the current one; the view gets "SUCCESS" or the error code.
 */
public class CreateHomePresenterImpl implements ICreateHomePresenter {
    private ICreateHomeView view;

    public CreateHomePresenterImpl(ICreateHomeView view) {
        this.view = view;
    }

    @Override
    public void createHome(String homeName, List<Long> roomList) {
        List<String> roomNames = new ArrayList<>();
        // Each room number becomes its decimal text, so 12L becomes "12". A null roomList throws
        // here, before any request is made.
        for (Long room : roomList) {
            roomNames.add(String.valueOf(room));
        }
        FamilyManager.getInstance().createHome2(homeName, roomNames, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                FamilyManager.getInstance().setCurrentHome(homeBean);
                if (view != null) {
                    view.onHomeCreateError("SUCCESS");
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (view != null) {
                    view.onHomeCreateError(errorCode);
                }
            }
        });
    }
}
