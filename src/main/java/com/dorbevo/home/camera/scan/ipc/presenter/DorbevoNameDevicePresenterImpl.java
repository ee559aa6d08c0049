/*
 * Renames a device and then refreshes what the app knows about it, reporting one outcome to the
 * view. The rename request's response is fed through flatMap into a device-info request, which is
 * sent whatever the rename's result was. A successful info response updates the device list cache
 * and the online state, then is passed on unchanged. Work runs on the io scheduler and the
 * observer runs on the main thread. A shared one-element flag carries whether the rename succeeded
 * into the final check.
 */
package com.dorbevo.home.camera.scan.ipc.presenter;

import com.dorbevo.home.camera.scan.ipc.view.IDorbevoNameDeviceView;
import com.dorbevo.home.common.cache.DeviceListCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.device.DeviceService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DorbevoNameDevicePresenterImpl implements IDorbevoNameDevicePresenter {
    private IDorbevoNameDeviceView view;

    public DorbevoNameDevicePresenterImpl(IDorbevoNameDeviceView view) {
        this.view = view;
    }

    @Override
    public void renameDevice(String deviceId, String name) {
        // A one-element array lets the anonymous function set a value that onNext later reads. It
        // is set on the io thread and read on the main thread.
        final boolean[] renamed = new boolean[1];
        DeviceService.getInstance().updateDeviceName(deviceId, name).flatMap(new Func1<BaseResponse, Observable<BaseResponse<BindDevice>>>() {
            @Override
            public Observable<BaseResponse<BindDevice>> call(BaseResponse baseResponse) {
                // The local name is updated only when the rename response's code matches success.
                // When it does not, the flag stays false, but device info is still fetched.
                if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                    DorbevoDeviceHelper.updateDeviceName(1, deviceId, name);
                    renamed[0] = true;
                }
                return DeviceService.getInstance().getDeviceInfo(deviceId);
            }
        }).flatMap(new Func1<BaseResponse<BindDevice>, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> call(BaseResponse<BindDevice> response) {
                // Only a successful response that carries data updates the cache, wrapped as a
                // one-item list. For example, a success response with null data is passed on
                // without touching the cache.
                if(response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
                    List<BindDevice> newDevices = new ArrayList<>();
                    newDevices.add(response.getData());
                    DeviceListCache.getInstance().updateItems(DorbevoDeviceHelper.toListItemsFromBind(newDevices));
                    DorbevoDeviceHelper.updateDeviceOnline(deviceId, response.getData().getOnline());
                }

                // The response is forwarded as is, so onNext sees the device-info code, not the
                // rename code.
                return Observable.just(response);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error in either request or in the cache update ends the chain here,
                        // and the view gets an empty string, meaning failure.
                        if (view != null) {
                            view.showRenameResult("");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The outcome needs both the rename and the device-info response to succeed.
                        if (renamed[0] && response != null && response.getCode() == StateCode.SUCCESS.code && view != null) {
                            // "SUCCESS" is the only string that signals success to the view;
                            // anything else counts as failure.
                            view.showRenameResult("SUCCESS");
                        } else {
                            view.showRenameResult("");
                        }
                    }
                });
    }
}
