package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.setting.doorbell.view.IQuickResponseView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.QuickResponseResult;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.sdk.device.DeviceCmdService;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the quick-response list from the server. The view is optional and is checked in every
 * callback.
 */
public class QuickResponsePresenterImpl implements IQuickResponsePresenter {
    IQuickResponseView view;
    private DeviceCmdService deviceCmdService;
    public QuickResponsePresenterImpl(IQuickResponseView view) {
        this.view = view;
        deviceCmdService = DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    @Override
    public void getQuickResponseList(String deviceId) {
        // Runs on io and delivers on the main thread. A network error shows "ERROR", and a
        // non-success reply shows its numeric code as text.
        DeviceService.getInstance().getQuickResponseList(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<QuickResponseResult>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showResponseError("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<QuickResponseResult>> response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            if (view != null) {
                                view.showResponseList(response.getData());
                            }
                        } else {
                            if (view != null) {
                                view.showResponseError(String.valueOf(response.getCode()));
                            }
                        }
                    }
                });
    }
}
