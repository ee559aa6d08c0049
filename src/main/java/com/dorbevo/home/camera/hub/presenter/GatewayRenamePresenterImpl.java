/*
 * Renames a gateway on the server and, on success, updates the gateway name held locally through
 * DorbevoDeviceHelper before reporting the result to IGatewayRenameView on the main thread.
 */
package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.home.camera.hub.view.IGatewayRenameView;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.device.DeviceService;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GatewayRenamePresenterImpl implements IGatewayRenamePresenter {
    private IGatewayRenameView view;

    public GatewayRenamePresenterImpl(IGatewayRenameView view) {
        this.view = view;
    }

    /**
     * The view receives "SUCCESS", "ERROR" for a stream error, or the failing response code as
     * text; for example, code 401 becomes "401".
     */
    @Override
    public void renameGateway(String deviceId, String deviceName) {
        DeviceService.getInstance().updateDeviceName(deviceId, deviceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onRenameResult("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            if (view != null) {
                                // The local name is updated only when a view is attached, because
                                // the helper call sits inside the view check.
                                DorbevoDeviceHelper.updateGatewayName(deviceId, deviceName);
                                view.onRenameResult("SUCCESS");
                            }
                        } else {
                            if (view != null) {
                                // Example: a response with code 401 is reported as "401".
                                view.onRenameResult(String.valueOf(baseResponse.getCode()));
                            }
                        }
                    }
                });
    }
}
