/*
 * Renames a device on the server, then refetches its details to refresh the local device cache and
 * online state, and finally reports "SUCCESS" or an empty string to the view. The two network
 * calls are chained with flatMap so the refetch runs after the rename. The whole chain runs on the
 * io scheduler while the view is called on the Android main thread.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.home.camera.setting.ipc.view.ICustomNameView;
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

public class CustomNamePresenterImpl implements ICustomNamePresenter {
    private ICustomNameView view;

    public CustomNamePresenterImpl(ICustomNameView view) {
        this.view = view;
    }

    @Override
    public void renameDevice(String uuid, String name) {
        // A one-element array lets the anonymous Func1 set a flag that the second stage reads,
        // since captured locals must be effectively final.
        final boolean[] renamed = {false};
        DeviceService.getInstance().updateDeviceName(uuid, name).flatMap(new Func1<BaseResponse, Observable<BaseResponse<BindDevice>>>() {
            @Override
            public Observable call(BaseResponse baseResponse) {
                if(baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                    // The local name is only changed once the server answers SUCCESS.
                    DorbevoDeviceHelper.updateDeviceName(1, uuid, name);
                    renamed[0] = true;
                }

                // The refetch runs whatever the rename result was, so the cache can be refreshed
                // even after a failed rename.
                return DeviceService.getInstance().getDeviceInfo(uuid);
            }
        }).flatMap(new Func1<BaseResponse<BindDevice>, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> call(BaseResponse baseResponse) {
                // Refresh the cached device after the rename
                if(baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && baseResponse.getData() != null) {
                    List<BindDevice> bindDevices = new ArrayList<>();
                    bindDevices.add((BindDevice) baseResponse.getData());
                    // The single device is wrapped in a list because toListItemsFromBind takes a
                    // list.
                    DeviceListCache.getInstance().updateItems(DorbevoDeviceHelper.toListItemsFromBind(bindDevices));
                    DorbevoDeviceHelper.updateDeviceOnline(uuid, ((BindDevice) baseResponse.getData()).getOnline());
                }
                // The getDevice response is passed on only after an accepted rename, so the view's
                // result needs both the rename and the refetch to succeed.
                return Observable.just(renamed[0] ? baseResponse : null);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // An error from either request, including a failed refetch after an
                            // accepted rename, is shown as the empty string.
                            view.showCustomName("");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse resp) {
                        // Example: the rename answers SUCCESS but the refetch returns a
                        // non-success code, so resp is that response, the check fails and the view
                        // gets the empty string.
                        if(resp != null && resp.getCode() == StateCode.SUCCESS.code && view != null) {
                            view.showCustomName("SUCCESS");
                        } else {
                            view.showCustomName("");
                        }
                    }
                });
    }
}
