/*
 * Loads a device's quick-response list from the server on an io thread, shows it on the main
 * thread, and routes failures to showResponseError. A nested listener handles the device-command
 * reply of message ids: it shows them on success and a loading state otherwise.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.setting.doorbell.view.IQuickResponseView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.QuickResponseResult;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnGetQuickReplyMsgListResultListener;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuickResponsePresenterImpl implements IQuickResponsePresenter {
    IQuickResponseView view;
    private DeviceCmdService deviceCmdService;
    public QuickResponsePresenterImpl(IQuickResponseView view) {
        this.view = view;
        deviceCmdService = DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    @Override
    public void getQuickResponseList(String deviceId) {
        DeviceService.getInstance().getQuickResponseList(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<QuickResponseResult>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error reports the literal ERROR, while a failed response
                        // reports its numeric code as text, so the view can tell the two apart.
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

    /**
     * Static, so it holds no implicit outer reference. presenter and uuid are plain fields that
     * must be set before onResult runs, because presenter is dereferenced without a null check.
     */
    static class QuickReplyMsgListListener implements OnGetQuickReplyMsgListResultListener {
        String uuid;
        QuickResponsePresenterImpl presenter;

        @Override
        public void onResult(int code, String[] ids) {
            DorbevoLog.errorCaller("-->> debug camGetDoorbellQuickReplyMsgList uuid " + uuid + "  code " + code);
            // Every result is logged at error level first. Only code 0 shows the ids; any other
            // code shows the loading state instead, and with no view nothing is shown.
            if (code == 0 && presenter.view != null) {
                presenter.view.showResponses(ids);
                return;
            }
            if (presenter.view != null) {
                presenter.view.showResponseLoading();
            }
        }
    }
}
