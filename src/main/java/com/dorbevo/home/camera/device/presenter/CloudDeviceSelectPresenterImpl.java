/*
 * Loads pack information for all of the user's devices and reports it to the selection view,
 * either as a device list or as an error message. fetchPackInfo runs the request on the IO
 * scheduler and delivers on the main thread; a thrown error, a null response or a non-success code
 * each end in showErrorMessage. The nested classes are RxJava functions and a subscriber: one
 * turns null responses into empty BaseResponse objects, one attaches each pack result to the
 * device whose id matches its uuid, and one passes a device list to the view. The view is
 * null-checked before every callback.
 */
package com.dorbevo.home.camera.device.presenter;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.camera.device.view.ICloudDeviceSelectView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.network.pack.PackService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class CloudDeviceSelectPresenterImpl implements ICloudDeviceSelectPresenter {

    ICloudDeviceSelectView view;

    public CloudDeviceSelectPresenterImpl(ICloudDeviceSelectView view) {
        this.view = view;
    }

    @Override
    public void fetchPackInfo() {
        PackService.getInstance().getAllPackInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<List<PackInfoResult>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null) {
                            // Shows ERROR when no throwable is given, otherwise the throwable's
                            // message, which may itself be null.
                            view.showErrorMessage(e == null ? "ERROR" : e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Success means a response whose code equals StateCode.SUCCESS; its data
                        // is then passed to the view as a raw List without further checks.
                        if(baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && view != null) {
                            view.showDeviceList((List) baseResponse.getData());
                        } else if(view != null) {
                            // On failure the message is the code as text, so a response with code
                            // 500 shows "500"; a null response shows ERROR.
                            view.showErrorMessage(baseResponse == null ? "ERROR" : String.valueOf(baseResponse.getCode()));
                        }
                    }
                });

    }

    /**
     * Turns any error into a null response. NullToEmptyResponses then replaces such nulls
     * with an empty BaseResponse.
     */
    static class ErrorToNullPackInfo implements Func1<Throwable, BaseResponse<PackInfoResult>> {
        ErrorToNullPackInfo() {
        }

        public BaseResponse<PackInfoResult> call(Throwable throwable) {
            return null;
        }
    }

    static class NullToEmptyResponses implements FuncN<List<BaseResponse<PackInfoResult>>> {
        NullToEmptyResponses() {
        }

        /**
         * Keeps input order and length: each null slot becomes a new empty BaseResponse, so (r1,
         * null) yields [r1, empty] and later code reading getCode meets no nulls.
         */
        public List<BaseResponse<PackInfoResult>> call(Object... responses) {
            List result = new ArrayList();
            for(Object item : responses) {
                if(item == null) {
                    result.add(new BaseResponse());
                } else {
                    result.add((BaseResponse)item);
                }
            }

            return result;
        }
    }

    static class SelectableDevicesSubscriber extends Subscriber<List<DeviceInfo>> {
        CloudDeviceSelectPresenterImpl presenter;

        SelectableDevicesSubscriber(CloudDeviceSelectPresenterImpl presenter) {
            this.presenter = presenter;
        }

        public void onCompleted() {
        }

        /**
         * onError does nothing, so a failed upstream leaves the view unchanged.
         */
        public void onError(Throwable e) {
        }

        public void onNext(List<DeviceInfo> filterDevices) {
            if(presenter.view != null) {
                presenter.view.showSelectableDevices(filterDevices);
            }

        }
    }

    static class PackInfoAttacher implements Func2<List<DeviceInfo>, List<BaseResponse<PackInfoResult>>, List<DeviceInfo>> {
        PackInfoAttacher() {
        }

        /**
         * Changes the given devices in place and returns the same list. A response is attached
         * when its code is success, its data is present and the data uuid equals the device id
         * ignoring case, so uuid AB12 matches device ab12; each device is compared with every
         * response, so when several match the last one wins.
         */
        public List<DeviceInfo> call(List<DeviceInfo> deviceInfos, List<BaseResponse<PackInfoResult>> baseResponses) {
            for(Iterator iterator = CollectionUtil.safeFor(deviceInfos).iterator(); iterator.hasNext();) {
                DeviceInfo device = (DeviceInfo)iterator.next();

                for(BaseResponse response : baseResponses) {
                    if(response.getCode() == StateCode.SUCCESS.code && response.getData() != null && ((PackInfoResult)response.getData()).getUuid().equalsIgnoreCase(device.getDeviceId())) {
                        device.setPackInfoResult((PackInfoResult)response.getData());
                    }
                }
            }
            return deviceInfos;
        }
    }
}
