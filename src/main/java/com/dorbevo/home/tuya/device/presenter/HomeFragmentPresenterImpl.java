/*
 * Asks FamilyManager for the home list and reports back through one view method. On success the
 * view gets "SUCCESS" with the list; on failure it gets the error message with a null list, so the
 * view tells the two apart by the first argument. If the view is null, the result is dropped.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.home.view.IHomeFragView;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;

import java.util.List;

/**
 * Loads the signed-in user's homes for the home list under the title.
 */
public class HomeFragmentPresenterImpl implements IHomeFragmentPresenter {
    private IHomeFragView view;

    public HomeFragmentPresenterImpl(IHomeFragView view) {
        this.view = view;
    }

    @Override
    public void loadHomes() {
        FamilyManager.getInstance().queryHomeList2(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeList) {
                if (view != null) {
                    view.notifyLoadListSuccess("SUCCESS", homeList);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (view != null) {
                    view.notifyLoadListSuccess(error, null);
                }
            }
        });
    }
}
