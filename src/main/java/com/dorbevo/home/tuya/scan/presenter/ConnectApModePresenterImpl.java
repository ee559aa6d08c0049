/*
 * Requests a pairing token for the current home from the SDK and passes it to the view through
 * showErrorMessage. A failed request calls nothing on the view, so the view hears nothing back in
 * that case.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.tuya.scan.view.IConnectApModeView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;

public class ConnectApModePresenterImpl implements IConnectApModePresenter {
    private IConnectApModeView view;

    public ConnectApModePresenterImpl(IConnectApModeView view) {
        this.view = view;
    }

    public void fetchActivatorToken() {
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(
                homeId, new ITuyaActivatorGetToken() {
                    @Override
                    public void onSuccess(String token) {
                        // A null view drops the token.
                        if (view != null) {
                            view.showErrorMessage(token);
                        }
                    }

                    @Override
                    public void onFailure(String s, String s1) {

                    }
                });
    }

}
